package com.calsatro.utils;

import android.content.Context;

import java.io.File;

/**
 * Where voice recordings are saved: the app's record folder, one file per recording.
 */
public class ZJYPathUtils {

    /**
     * A new file path named after the current time, in the record folder (created if needed).
     */
    public static String getRecordPathByCurrentTime(Context context) {
        File dir = new File(context.getFilesDir(), "record");
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return new File(dir, System.currentTimeMillis() + ".m4a").getAbsolutePath();
    }
}
