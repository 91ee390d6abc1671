/*
 * Holds the layout state of one ConstraintWidget along one axis: start and end DependencyNodes, a
 * DimensionDependency for the size, and the wiring between them and other widgets' nodes. Helpers
 * link a node to its targets in both directions and map a connected anchor to the matching node of
 * the target widget's run. resolveBetween turns two resolved target nodes into a size and
 * position: match-constraint sizes go through applyMatchConstraint, which may read the parent's
 * run or this widget's other-axis run. Subclasses provide apply, applyToWidget, resetState and
 * supportsWrapComputation.
 */
package unnamed;

/**
 * Represents a solver agnostic logic for {@link ConstraintWidget}
 */
public abstract class WidgetRun implements Dependency {
    public int orientation;

    public RunGroup runGroup;

    public WidgetRun(ConstraintWidget widget) {
        this.widget = widget;
    }

    public ConstraintWidget widget;
    public ConstraintWidget.DimensionBehaviour dimensionBehavior;
    /**
     * Created with this run as owner, so the size node can refer back to the run it measures.
     */
    public DimensionDependency dimension = new DimensionDependency(this);

    public int resolvedOffset = 0;
    public boolean resolved = false;
    public DependencyNode start = new DependencyNode(this);
    public DependencyNode end = new DependencyNode(this);

    public enum RunType {
        NONE,
        START,
        END,
        CENTER
    }

    public RunType runType = RunType.NONE;

    @Override
    public void update(Dependency dependency) {
    }

    public void onDependencyResolved(Dependency dependency) {
    }

    public void onDependencyChanged(Dependency dependency) {
    }

    public abstract void apply();

    public abstract void applyToWidget();

    public abstract void resetState();

    public abstract boolean supportsWrapComputation();

    /**
     * Links both directions: node lists target as something it waits on, and target lists node as
     * a dependent so its resolution can reach node. The margin field holds one value, so a later
     * call on the same node replaces it.
     */
    public final void addTargetWithMargin(DependencyNode node, DependencyNode target, int margin) {
        node.targets.add(target);
        node.margin = margin;
        target.dependencies.add(node);
    }

    /**
     * Stores margin as marginFactor together with dimensionDependency instead of as a fixed
     * margin, and registers node as a dependent of both target and dimensionDependency.
     */
    public final void addTargetWithDimension(DependencyNode node, DependencyNode target,
                                                int margin, DimensionDependency dimensionDependency) {
        node.targets.add(target);
        node.targets.add(dimension);
        node.marginFactor = margin;
        node.marginDependency = dimensionDependency;
        target.dependencies.add(node);
        dimensionDependency.dependencies.add(node);
    }

    /**
     * The minimum is applied first and the maximum only when positive, so a max of 0 means no
     * limit. Example: min 50, max 0, value 30 gives 50; with min 120, max 100 and value 80, the
     * min gives 120 and then the max gives 100.
     */
    public final int clampDimension(int value, int orientation) {
        int dimension = value;
        if (orientation == 0) {
            int max = widget.maxWidth;
            int min = widget.minWidth;
            dimension = Math.max(min, value);
            if (max > 0) dimension = Math.min(max, dimension);
            if (dimension != value) {
                value = dimension;
            }
        } else {
            int max = widget.maxHeight;
            int min = widget.minHeight;
            dimension = Math.max(min, value);
            if (max > 0) dimension = Math.min(max, dimension);
            if (dimension != value) {
                value = dimension;
            }
        }
        return value;
    }

    /**
     * An unresolved size reads as 0, the same as a resolved size of 0.
     */
    public long getResolvedValue() {
        if (dimension.resolved) {
            return dimension.value;
        }
        return 0L;
    }

    public boolean isResolved() {
        return resolved;
    }

    /**
     * Returns null when the anchor has no target or its target type is none of the five sides
     * listed; baseline exists only on the vertical run.
     */
    public final DependencyNode getTargetNode(ConstraintAnchor anchor) {
        ConstraintAnchor targetAnchor = anchor.target;
        if (targetAnchor == null) {
            return null;
        }

        ConstraintWidget targetWidget = targetAnchor.owner;

        switch (targetAnchor.type) {
            case LEFT: {
                DependencyNode node = targetWidget.horizontalRun.start;
                return node;
            }
            case TOP: {
                DependencyNode node = targetWidget.verticalRun.start;
                return node;
            }
            case RIGHT: {
                DependencyNode node = targetWidget.horizontalRun.end;
                return node;
            }
            case BOTTOM: {
                DependencyNode node = targetWidget.verticalRun.end;
                return node;
            }
            case BASELINE: {
                DependencyNode node = targetWidget.verticalRun.baseline;
                return node;
            }
            default:
                return null;
        }
    }

    /**
     * The run is chosen by orientation, not by the anchor's side, so LEFT and TOP both give that
     * run's start; baseline and other types give null.
     */
    public final DependencyNode getTargetNodeForOrientation
            (ConstraintAnchor anchor, int orientation) {
        ConstraintAnchor targetAnchor = anchor.target;
        if (targetAnchor == null) {
            return null;
        }

        ConstraintWidget targetWidget = targetAnchor.owner;
        WidgetRun targetRun = orientation == 0 ? targetWidget.horizontalRun : targetWidget.verticalRun;

        switch (targetAnchor.type) {
            case LEFT:
            case TOP: {
                DependencyNode node = targetRun.start;
                return node;
            }
            case RIGHT:
            case BOTTOM: {
                DependencyNode node = targetRun.end;
                return node;
            }
            default:
                return null;
        }
    }

    public final void applyMatchConstraint(int orientation, int width) {
        // the field switched on holds the match constraint mode: 0 spread, 1 wrap, 2 percent, 3 ratio
        switch (this.orientation) {
            case 0: {
                // Spread mode takes the whole available space, kept within min and max.
                this.dimension.resolve(clampDimension(width, orientation));
            }
            break;
            case 1: {
                int wrapValue = clampDimension(dimension.wrapValue, orientation);
                // Wrap mode uses the wrap size but never more than the space available; for
                // example wrap 120 with 100 available gives 100.
                this.dimension.resolve(Math.min(wrapValue, width));
            }
            break;
            case 2: {
                ConstraintWidget parent = widget.getParent();
                if (parent != null) {
                    WidgetRun parentRun = orientation == 0
                            ? parent.horizontalRun : parent.verticalRun;
                    // If the parent's size along this axis is not resolved yet, the size stays
                    // unresolved here.
                    if (parentRun.dimension.resolved) {
                        float percent = orientation == 0 ? widget.percentWidth : widget.percentHeight;
                        // Rounds half up; for example a parent of 375 at 0.5 gives (int) (187.5 +
                        // 0.5) = 188.
                        int value = (int) (parentRun.dimension.value * percent + 0.5F);
                        this.dimension.resolve(clampDimension(value, orientation));
                    }
                }
            }
            break;
            case 3: {
                WidgetRun run = widget.horizontalRun;
                if (run.dimensionBehavior == ConstraintWidget.DimensionBehaviour.MATCH_CONSTRAINT
                        && run.orientation == 3) {
                    WidgetRun verticalRun = widget.verticalRun;
                    if (verticalRun.dimensionBehavior == ConstraintWidget.DimensionBehaviour.MATCH_CONSTRAINT
                            && verticalRun.orientation == 3) {
                        // When both axes are in ratio mode, neither can be derived from the other
                        // here, so the size is left unresolved.
                        return;
                    }
                }
                if (orientation == 0) {
                    // The width is derived from the vertical run's height, and the height from the
                    // horizontal run's width.
                    run = widget.verticalRun;
                }
                if (run.dimension.resolved) {
                    float ratio = widget.getDimensionRatio();
                    int value = orientation == 1
                            ? (int) (run.dimension.value / ratio + 0.5F)
                            : (int) (ratio * run.dimension.value + 0.5F);
                    this.dimension.resolve(value);
                }
            }
            break;
        }
    }

    /**
     * Both anchors must be connected, since the nodes returned by getTargetNode are dereferenced
     * right away. Example: targets at 0 and 200 with margins 10 give a space of 180 from 10 to
     * 190; a size of 180 fills it, while a size of 100 with bias 0.5 starts at (int) (10.5 + 80 *
     * 0.5) = 50 and ends at 150.
     */
    public void resolveBetween(Dependency parentDependency, ConstraintAnchor anchor1,
                                  ConstraintAnchor anchor2, int orientation) {
        DependencyNode start1 = getTargetNode(anchor1);
        DependencyNode start2 = getTargetNode(anchor2);
        if (!start1.resolved || !start2.resolved) {
            return;
        }
        int margin1 = start1.value + anchor1.getMargin();
        int margin2 = start2.value - anchor2.getMargin();
        int end = margin2 - margin1;
        // Only a match-constraint size is derived from the space between the targets; any other
        // size has to be resolved elsewhere before this can place the run.
        if (!dimension.resolved && dimensionBehavior == ConstraintWidget.DimensionBehaviour.MATCH_CONSTRAINT) {
            applyMatchConstraint(orientation, end);
        }
        if (!dimension.resolved) {
            return;
        }
        if (dimension.value == end) {
            this.start.resolve(margin1);
            this.end.resolve(margin2);
            return;
        }
        float bias = orientation == 0 ?
                widget.getHorizontalBiasPercent() : widget.getVerticalBiasPercent();
        // When both sides point at the same node, the margins are dropped and the run is centered
        // on that point; for example a node at 100 and a size of 40 give start 80 and end 120.
        if (start1 == start2) {
            margin1 = start1.value;
            margin2 = start2.value;
            bias = 0.5f;
        }
        end = (int) (margin1 + 0.5f + (margin2 - margin1 - dimension.value) * bias);
        this.start.resolve(end);
        // The end is placed from the start plus the size, so the two stay exactly one size apart
        // after rounding.
        this.end.resolve(this.start.value + dimension.value);
    }

}
