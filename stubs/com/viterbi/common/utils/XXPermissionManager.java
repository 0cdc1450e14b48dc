// Stand-in: the maker's library.
package com.viterbi.common.utils;

import android.app.Activity;
import android.content.pm.PackageManager;

public class XXPermissionManager {
    public interface PermissionListener {
        void requestResult(boolean allGranted);
    }

    public static void requestPersmissionsWithoutRepeat(Activity activity, boolean unused1, boolean unused2, PermissionListener listener, String... permissions) {
        boolean granted = true;
        for (String p : permissions) granted &= activity.checkSelfPermission(p) == PackageManager.PERMISSION_GRANTED;
        if (!granted) activity.requestPermissions(permissions, 0);
        listener.requestResult(granted);
    }
}
