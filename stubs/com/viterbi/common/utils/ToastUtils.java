// Stand-in: the maker's library.
package com.viterbi.common.utils;

import android.app.ActivityThread;
import android.widget.Toast;

public class ToastUtils {
    public static void showShort(String text) {
        Toast.makeText(ActivityThread.currentApplication(), text, Toast.LENGTH_SHORT).show();
    }
}
