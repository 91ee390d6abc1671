package unnamed;

import android.content.ContentValues;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;

import java.io.IOException;
import java.io.OutputStream;

/**
 * Saves pictures to the gallery.
 */
public final class ImageUtils {

    private ImageUtils() {
    }

    /** The last path segment of a URL, or a time-based name when it has none. */
    public static String getFileName(String url) {
        String name = url == null ? null : Uri.parse(url).getLastPathSegment();
        // A null URL, or one with no path, gives the current time in milliseconds plus ".png".
        return name == null || name.isEmpty() ? System.currentTimeMillis() + ".png" : name;
    }

    /** Writes the bitmap as a PNG into the device's pictures; false when it could not be written. */
    public static boolean saveBitmap(Context context, Bitmap bitmap, String fileName) {
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.DISPLAY_NAME, fileName);
        // The MIME type must match the PNG written below.
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/png");
        Uri uri = context.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        // insert returns null when the provider refuses the row, and nothing has been written by
        // then.
        if (uri == null) {
            return false;
        }
        // try-with-resources closes the stream even when compress fails. PNG is lossless, so the
        // quality of 100 has no effect.
        try (OutputStream out = context.getContentResolver().openOutputStream(uri)) {
            return out != null && bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            return false;
        }
    }
}
