package unnamed;

import android.content.Context;
import android.widget.Toast;

/**
 * Notices about media the app saved.
 */
public final class MediaUtils {

    private MediaUtils() {
    }

    public static void onImageSaved(Context context) {
        // A Toast is shown from a thread with a Looper, normally the main thread.
        Toast.makeText(context, "图片已保存到相册", Toast.LENGTH_SHORT).show();
    }
}
