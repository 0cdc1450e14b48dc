/*
 * Plain holder for the details screen's main image, its four action buttons and a frame container.
 */
package com.prilania.vtbwallpaperfour.databinding;

import android.widget.*;

public class ActivityWallpaperDetailsBinding {
    public ImageView ivDetails, ivDetailsBack, ivDetailsShare, ivDetailsCollection, ivDetailsDownload;
    public FrameLayout container;
}
