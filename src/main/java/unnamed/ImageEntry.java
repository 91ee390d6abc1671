package unnamed;

import android.graphics.Bitmap;

import java.io.File;

/**
 * A picked picture: where it was read from and its decoded bitmap.
 */
public class ImageEntry {

    private final String filePath;
    private final Bitmap bitmap;

    public ImageEntry(String filePath, Bitmap bitmap) {
        this.filePath = filePath;
        this.bitmap = bitmap;
    }

    /** The file name, or null when the path is unknown (the upload then names the file itself). */
    public String getName() {
        return filePath == null ? null : new File(filePath).getName();
    }

    public Bitmap getBitmap() {
        return bitmap;
    }

    @Override
    public String toString() {
        // A null bitmap prints "no bitmap", otherwise width x height, e.g. "ImageEntry{/a/b.png,
        // 640x480}".
        return "ImageEntry{" + filePath + ", " + (bitmap == null ? "no bitmap" : bitmap.getWidth() + "x" + bitmap.getHeight()) + "}";
    }
}
