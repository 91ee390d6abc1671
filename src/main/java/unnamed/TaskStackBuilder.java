/*
 * Builds an ordered list of intents that represents a back stack and launches it as a new task.
 * Intents are appended directly or derived from an activity's declared parent chain through
 * ParentActivityResolver, with ancestors inserted so that the list runs from the root to the top
 * activity. Launching copies the first intent with new-task and clear-task flags; if starting the
 * whole array fails, only the top intent is started.
 */
package unnamed;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.Iterator;

public final class TaskStackBuilder implements Iterable<Intent> {

    public interface SupportParentProvider {

        Intent getSupportParentActivityIntent();
    }

    /**
     * Order matters: index 0 becomes the root of the new task and the last entry is the activity
     * shown on top.
     */
    public final ArrayList<Intent> intents = new ArrayList<>();

    public final Context context;

    public TaskStackBuilder(Context context) {
        this.context = context;
    }

    public static TaskStackBuilder create(Context context) {
        return new TaskStackBuilder(context);
    }


    public TaskStackBuilder addNextIntent(Intent nextIntent) {
        intents.add(nextIntent);
        return this;
    }


    public TaskStackBuilder addParentIntents(Activity sourceActivity) {
        Intent parent = null;
        // A parent intent supplied by the activity itself takes precedence; the resolver is used
        // only when that intent is absent or null.
        if (sourceActivity instanceof SupportParentProvider) {
            parent = ((SupportParentProvider) sourceActivity).getSupportParentActivityIntent();
        }
        if (parent == null) {
            parent = ParentActivityResolver.getParentActivityIntent(sourceActivity);
        }
        if (parent != null) {
            // Build the rest of the task from the parent's component
            ComponentName target = parent.getComponent();
            if (target == null) {
                target = parent.resolveActivity(context.getPackageManager());
            }
            addComponentChain(target);
            addNextIntent(parent);
        }
        return this;
    }

    /**
     * @param sourceActivityName The name of the current parent Activity; its chain will be added to the builder
     * @return This TaskStackBuilder for method chaining
     */
    public TaskStackBuilder addComponentChain(ComponentName sourceActivityName) {
        // Every ancestor is inserted at the same index, so each more distant one lands before the
        // nearer one. Example: with [X] present and chain C to B to A, B goes in at 1 and then A
        // at 1, giving [X, A, B].
        final int insertAt = intents.size();
        try {
            Intent parent = ParentActivityResolver.getParentActivityIntent(context, sourceActivityName);
            while (parent != null) {
                intents.add(insertAt, parent);
                parent = ParentActivityResolver.getParentActivityIntent(context, parent.getComponent());
            }
        } catch (PackageManager.NameNotFoundException e) {
            // A component that cannot be found in the package is reported as an
            // IllegalArgumentException that wraps the lookup failure.
            throw new IllegalArgumentException(e);
        }
        return this;
    }

    public void startActivities() {
        startActivitiesWithOptions(null);
    }


    @Override
    @Deprecated
    public Iterator<Intent> iterator() {
        return intents.iterator();
    }

    public void startActivitiesWithOptions(Bundle options) {
        if (intents.isEmpty()) {
            throw new IllegalStateException("No intents added to TaskStackBuilder; cannot startActivities");
        }

        Intent[] intentArray = intents.toArray(new Intent[intents.size()]);
        // Only a copy of the first intent gets the flags, so the stored intent is unchanged;
        // NEW_TASK together with CLEAR_TASK makes this stack replace any existing task.
        intentArray[0] = new Intent(intentArray[0])
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        // When the helper reports that it could not start the whole array, only the top intent is
        // started, in a new task.
        if (!DrawableHelper.startActivities(context, intentArray, options)) {
            Intent topIntent = new Intent(intentArray[intentArray.length - 1]);
            topIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(topIntent);
        }
    }
}
