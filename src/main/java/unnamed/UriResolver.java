/*
 * Resolves a picked Uri in one of two ways. A file-scheme Uri is read directly from the file
 * system, and any other Uri is queried through the content resolver, reading only its first row.
 * Instances are immutable and are made only by from.
 */
package unnamed;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.provider.OpenableColumns;

/**
 * What the content resolver knows of a picked file: its path and its size in bytes (-1 unknown).
 */
public class UriResolver {

    private final String filePath;
    private final long size;

    private UriResolver(String filePath, long size) {
        this.filePath = filePath;
        this.size = size;
    }

    public static UriResolver from(Context context, Uri uri) {
        if ("file".equals(uri.getScheme())) {
            java.io.File file = new java.io.File(uri.getPath());
            // For file Uris the size is -1 when the file does not exist.
            return new UriResolver(file.getPath(), file.exists() ? file.length() : -1);
        }
        String path = null;
        long size = -1;
        // Try-with-resources closes the cursor; a null cursor is allowed and leaves the path null
        // and the size -1.
        try (Cursor cursor = context.getContentResolver().query(uri, null, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                // getColumnIndex returns -1 for a missing column, hence the checks against 0
                // below.
                int data = cursor.getColumnIndex(MediaStore.MediaColumns.DATA);
                int name = cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME);
                int bytes = cursor.getColumnIndex(OpenableColumns.SIZE);
                // The DATA path is preferred. When it is absent or null, the display name is used
                // instead, so filePath may be only a file name, or null if neither column exists.
                if (data >= 0 && cursor.getString(data) != null) {
                    path = cursor.getString(data);
                } else if (name >= 0) {
                    path = cursor.getString(name);
                }
                // A null SIZE value keeps -1.
                if (bytes >= 0 && !cursor.isNull(bytes)) {
                    size = cursor.getLong(bytes);
                }
            }
        }
        return new UriResolver(path, size);
    }

    public String getFilePath() {
        return filePath;
    }

    public long getSize() {
        return size;
    }
}
