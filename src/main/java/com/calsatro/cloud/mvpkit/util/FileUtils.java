package com.calsatro.cloud.mvpkit.util;

import java.io.File;

/**
 * Folder size and clean-up helpers.
 */
public class FileUtils {

    /**
     * Deletes everything inside the folder, keeping the folder itself.
     */
    public static void delFilesFromPath(File dir) {
        File[] files = dir.listFiles();
        if (files == null) {
            return;
        }
        for (File file : files) {
            if (file.isDirectory()) {
                delFilesFromPath(file);
            }
            file.delete();
        }
    }

    /**
     * The total size in bytes of the files in the folder and its subfolders.
     */
    public static long getFolderSize(File dir) {
        long size = 0;
        File[] files = dir.listFiles();
        if (files == null) {
            return 0;
        }
        for (File file : files) {
            size += file.isDirectory() ? getFolderSize(file) : file.length();
        }
        return size;
    }
}
