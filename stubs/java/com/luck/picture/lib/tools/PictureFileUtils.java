// Stand-in for PictureSelector 2.x (com.luck.picture.lib): file helpers.
package com.luck.picture.lib.tools;

import android.graphics.Bitmap;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public final class PictureFileUtils {

    private PictureFileUtils() {
    }

    /**
     * Writes the bitmap to the file as a JPEG; a write error is printed and leaves the file incomplete.
     */
    public static void saveBitmapFile(Bitmap bitmap, File file) {
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
            out.flush();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
