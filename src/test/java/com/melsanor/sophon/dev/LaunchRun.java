/*
 * Runs the manifest's launcher activity under Robolectric and records what the first screen shows.
 * The activity class is found by resolving a launcher intent for the app's package and loading the
 * resolved name by reflection. The activity is set up, the main looper runs, and then the decor
 * view is drawn into a bitmap of the same size. If the latest dialog is showing, the bitmap is
 * dimmed, the dialog is drawn centred over it, and its visible texts are gathered by a depth-first
 * walk. The PNG is written under basedir, or under the working directory if basedir is not set.
 */
package com.melsanor.sophon.dev;

import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/**
 * Not a *Test class (surefire skips it): launched by dev.Start to run the app under Robolectric.
 * Starts the manifest's launcher activity, lets the main looper run, prints which activity and
 * dialog show, and writes the screen (the dialog drawn over the activity) to target/launch.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LaunchRun {
    @Test
    public void launchLauncherActivity() throws Exception {
        String pkg = RuntimeEnvironment.getApplication().getPackageName();
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(pkg);
        // resolveActivity returns null when no activity matches, which the next line turns into a
        // failure with a message.
        ResolveInfo ri = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(intent, 0);
        assertNotNull("no launcher activity in the manifest", ri);
        @SuppressWarnings("unchecked")
        Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(ri.activityInfo.name);
        // setClassName makes the intent explicit, so the built activity receives the same launcher
        // intent that was resolved.
        Activity activity = Robolectric.buildActivity(cls, intent.setClassName(pkg, cls.getName())).setup().get();
        // Runs the pending main-looper tasks before drawing, so work posted during startup, such
        // as showing a dialog, appears in the screenshot.
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        View decor = activity.getWindow().getDecorView();
        // createBitmap throws when the decor's width or height is 0, so the decor must have been
        // laid out by then.
        Bitmap bmp = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bmp);
        decor.draw(canvas);
        Dialog dialog = ShadowDialog.getLatestDialog();
        String dialogText = "none";
        if (dialog != null && dialog.isShowing()) {
            View dialogView = dialog.getWindow().getDecorView();
            dialogText = describe(dialogView);
            // An alpha of 0x99 black over the whole bitmap dims the activity behind the dialog.
            canvas.drawARGB(0x99, 0, 0, 0);
            canvas.save();
            // Centring example: a 1080-wide bitmap and a 900-wide dialog give an x offset of (1080
            // - 900) / 2 = 90.
            canvas.translate((bmp.getWidth() - dialogView.getWidth()) / 2f, (bmp.getHeight() - dialogView.getHeight()) / 2f);
            dialogView.draw(canvas);
            canvas.restore();
        }
        // A relative path resolves against basedir if that property is set, otherwise against the
        // working directory.
        File out = new File(System.getProperty("basedir", "."), "target/launch.png");
        try (FileOutputStream fos = new FileOutputStream(out)) {
            bmp.compress(Bitmap.CompressFormat.PNG, 100, fos);
        }
        System.out.println("Launched " + cls.getName() + " (application " + activity.getApplication().getClass().getName() + ")");
        System.out.println("Dialog: " + dialogText);
        System.out.println("Screenshot: " + out.getAbsolutePath());
    }

    /** The texts a view tree shows, in order. */
    private static String describe(View view) {
        StringBuilder sb = new StringBuilder();
        collect(view, sb);
        return sb.toString().trim();
    }

    private static void collect(View view, StringBuilder sb) {
        // A view that is not VISIBLE is skipped together with its whole subtree, so hidden text
        // never appears in the output.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Only non-empty texts are added, each in brackets and followed by a space; describe trims
        // the final space.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            sb.append('[').append(((TextView) view).getText()).append("] ");
        }
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            // Children are visited in index order, so texts come out in depth-first tree order.
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), sb);
            }
        }
    }
}
