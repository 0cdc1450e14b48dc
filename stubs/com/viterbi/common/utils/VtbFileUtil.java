// Stand-in: the maker's library.
package com.viterbi.common.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Environment;

import java.io.*;

public class VtbFileUtil {
    public static String saveImageToGalleryJPG(Context context, Bitmap bitmap, String folder, String fileName, boolean unused) {
        File file = new File(Environment.getExternalStorageDirectory(), "Pictures/" + folder + "/" + fileName);
        if (bitmap == null) return null;
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            return bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out) ? file.getPath() : null;
        } catch (IOException e) {
            return null;
        }
    }
}
