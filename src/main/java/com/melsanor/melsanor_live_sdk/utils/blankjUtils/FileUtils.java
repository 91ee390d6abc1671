package com.melsanor.melsanor_live_sdk.utils.blankjUtils;

import java.io.File;

/**
 * File helpers for the offline cache: lookups, folders, sizes and deleting.
 */
public final class FileUtils {

    private FileUtils() {
    }

    public static File getFileByPath(String path) {
        return StringUtils.isTrimEmpty(path) ? null : new File(path);
    }

    public static boolean isFileExists(String path) {
        return isFileExists(getFileByPath(path));
    }

    public static boolean isFileExists(File file) {
        return file != null && file.exists();
    }

    public static boolean createOrExistsDir(String path) {
        File dir = getFileByPath(path);
        return dir != null && (dir.exists() ? dir.isDirectory() : dir.mkdirs());
    }

    /** Whether the file exists now, its folders and itself made where missing. */
    public static boolean createOrExistsFile(String path) {
        File file = getFileByPath(path);
        if (file == null) {
            return false;
        }
        if (file.exists()) {
            return file.isFile();
        }
        File parent = file.getParentFile();
        if (parent != null && !parent.exists() && !parent.mkdirs()) {
            return false;
        }
        try {
            return file.createNewFile();
        } catch (java.io.IOException e) {
            return false;
        }
    }

    /** Whether the file is gone (it did not exist, or it was deleted). */
    public static boolean deleteFile(String path) {
        File file = getFileByPath(path);
        return file == null || !file.exists() || (file.isFile() && file.delete());
    }

    /** Whether the folder and all it held are gone. */
    public static boolean deleteDir(String path) {
        File dir = getFileByPath(path);
        return dir == null || !dir.exists() || deleteAll(dir);
    }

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
        if (bytes < 1024) {
            return bytes + "B";
        }
        if (bytes < 1024 * 1024) {
            return String.format(java.util.Locale.US, "%.1fKB", bytes / 1024.0);
        }
        return String.format(java.util.Locale.US, "%.1fMB", bytes / (1024.0 * 1024));
    }
}
