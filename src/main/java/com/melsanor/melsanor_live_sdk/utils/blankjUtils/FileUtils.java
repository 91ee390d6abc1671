package com.melsanor.melsanor_live_sdk.utils.blankjUtils;

import java.io.File;

/**
 * File helpers for the offline cache: lookups, folders, sizes and deleting. The calls Blankj's
 * utilcodex has as the SDK makes them go to it; deleting and the size text are the SDK's own.
 */
public final class FileUtils {

    private FileUtils() {
    }

    public static File getFileByPath(String path) {
        return com.blankj.utilcode.util.FileUtils.getFileByPath(path);
    }

    public static boolean isFileExists(String path) {
        return com.blankj.utilcode.util.FileUtils.isFileExists(path);
    }

    public static boolean isFileExists(File file) {
        return com.blankj.utilcode.util.FileUtils.isFileExists(file);
    }

    public static boolean createOrExistsDir(String path) {
        return com.blankj.utilcode.util.FileUtils.createOrExistsDir(path);
    }

    /** Whether the file exists now, its folders and itself made where missing. */
    public static boolean createOrExistsFile(String path) {
        return com.blankj.utilcode.util.FileUtils.createOrExistsFile(path);
    }

    /** Whether the file is gone (it did not exist, or it was deleted). */
    public static boolean deleteFile(String path) {
        File file = getFileByPath(path);
        // A folder at the path is not deleted and gives false.
        return file == null || !file.exists() || (file.isFile() && file.delete());
    }

    /** Whether the folder and all it held are gone. */
    public static boolean deleteDir(String path) {
        File dir = getFileByPath(path);
        return dir == null || !dir.exists() || deleteAll(dir);
    }

    /**
     * Children go first because a folder must be empty to delete. The first failure stops the walk
     * and leaves the rest.
     */
    private static boolean deleteAll(File file) {
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                if (!deleteAll(child)) {
                    return false;
                }
            }
        }
        return file.delete();
    }

    /** The file's size for reading, such as "1.5KB". */
    public static String getFileSize(String path) {
        File file = getFileByPath(path);
        if (file == null || !file.exists()) {
            return "";
        }
        long bytes = file.length();
        // Units of 1024: 1536 bytes gives 1.5KB and 1048576 gives 1.0MB.
        if (bytes < 1024) {
            return bytes + "B";
        }
        if (bytes < 1024 * 1024) {
            // Locale.US keeps the decimal point a dot on every device.
            return String.format(java.util.Locale.US, "%.1fKB", bytes / 1024.0);
        }
        return String.format(java.util.Locale.US, "%.1fMB", bytes / (1024.0 * 1024));
    }
}
