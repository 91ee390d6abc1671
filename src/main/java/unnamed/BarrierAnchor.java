/*
 * Positions a barrier's single start node from the edges of the widgets it groups. First, apply
 * links each counted child's matching start or end node into start.dependencies and makes the
 * barrier's own start and end nodes depend on start. Next, update resolves start to the smallest
 * or largest of those child values plus the margin. Finally, applyToWidget writes that value back
 * as the barrier's horizontal or vertical dimension. apply has to run before update, because
 * update reads only the links apply added.
 */
package unnamed;

public class BarrierAnchor extends WidgetRun {
    public BarrierAnchor(ConstraintWidget widget) {
        super(widget);
    }

    @Override
    public boolean supportsWrapComputation() {
        return false;
    }

    @Override
    public void update(Dependency dependency) {
        Barrier barrier = (Barrier) widget;
        int barrierType = barrier.getBarrierType();
        // min = -1 marks "nothing seen yet" and max starts at 0, so with no dependencies types 0
        // and 2 resolve to margin - 1 and types 1 and 3 resolve to margin.
        int min = -1;
        int max = 0;
        for (DependencyNode node : start.dependencies) {
            int value = node.value;
            if (min == -1 || value < min) {
                min = value;
            }
            if (max < value) {
                max = value;
            }
        }
        // Types 0 and 2 (LEFT, TOP) take the minimum, and 1 and 3 (RIGHT, BOTTOM) take the
        // maximum: values 10, 40 and 25 with margin 5 resolve to 15 for type 0 and to 45 for type
        // 1.
        if (barrierType == 0 || barrierType == 2) {
            start.resolve(min + barrier.getMargin());
        } else {
            start.resolve(max + barrier.getMargin());
        }
    }

    @Override
    public void apply() {
        if (widget instanceof Barrier) {
            start.ready = true;
            Barrier barrier = (Barrier) widget;
            int barrierType = barrier.getBarrierType();
            boolean allowsGoneWidget = barrier.allowsGoneWidgets();
            for (int i = 0; i < barrier.widgetCount; ++i) {
                // This local shadows the field only inside the loop; after the loop, widget is the
                // barrier again.
                ConstraintWidget widget = barrier.widgets[i];
                // 8 is the gone visibility
                if (allowsGoneWidget || widget.getVisibility() != 8) {
                    // Types 0 to 3 pick the child's horizontal start, horizontal end, vertical
                    // start or vertical end; any other type value links nothing.
                    switch (barrierType) {
                        case 0:
                            DependencyNode depend = widget.horizontalRun.start;
                            depend.targets.add(start);
                            start.dependencies.add(depend);
                            break;
                        case 1:
                            depend = widget.horizontalRun.end;
                            depend.targets.add(start);
                            start.dependencies.add(depend);
                            break;
                        case 2:
                            depend = widget.verticalRun.start;
                            depend.targets.add(start);
                            start.dependencies.add(depend);
                            break;
                        case 3:
                            depend = widget.verticalRun.end;
                            depend.targets.add(start);
                            start.dependencies.add(depend);
                            break;
                    }
                }
            }
            // Here widget is the barrier itself, so its own run's start and end nodes become
            // targets of start and follow its resolved value.
            switch (barrierType) {
                case 0: {
                    start.side = DependencyNode.Side.LEFT;
                    addDependency(widget.horizontalRun.start);
                    addDependency(widget.horizontalRun.end);
                    break;
                }
                case 1: {
                    start.side = DependencyNode.Side.RIGHT;
                    addDependency(widget.horizontalRun.start);
                    addDependency(widget.horizontalRun.end);
                    break;
                }
                case 2: {
                    start.side = DependencyNode.Side.TOP;
                    addDependency(widget.verticalRun.start);
                    addDependency(widget.verticalRun.end);
                    break;
                }
                case 3: {
                    start.side = DependencyNode.Side.BOTTOM;
                    addDependency(widget.verticalRun.start);
                    addDependency(widget.verticalRun.end);
                    break;
                }
            }
        }
    }

    @Override
    public void applyToWidget() {
        if (widget instanceof Barrier) {
            Barrier barrier = (Barrier) widget;
            int type = barrier.getBarrierType();
            // Types 0 and 1 are horizontal; every other type value goes to the vertical dimension.
            if (type == 0 || type == 1) {
                widget.setHorizontalDimension(start.value);
            } else {
                widget.setVerticalDimension(start.value);
            }
        }
    }

    @Override
    public void resetState() {
        runGroup = null;
        start.invalidate();
    }

    /**
     * Records both directions of the edge, so start can reach node and node knows what it waits
     * on.
     */
    public final void addDependency(DependencyNode node) {
        start.targets.add(node);
        node.dependencies.add(start);
    }
}
