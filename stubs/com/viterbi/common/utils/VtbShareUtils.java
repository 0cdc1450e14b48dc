// Stand-in: the maker's library.
package com.viterbi.common.utils;

import android.content.*;

import androidx.core.content.FileProvider;

import java.io.File;

public class VtbShareUtils {
    public static void shareFile(Context context, String authority, String path) {
        context.startActivity(Intent.createChooser(new Intent(Intent.ACTION_SEND).setType("image/*").addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                .putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(context, authority, new File(path))), null));
    }
}
