/*
 * Contract between the details screen and its presenter: the presenter fetches image bytes for a
 * URL and hands them to the view.
 */
package com.prilania.vtbwallpaperfour.ui.mime.wallpaperDetails;

import com.viterbi.common.base.BasePresenter;

import java.io.InputStream;

public interface WallpaperDetailsContract {
    interface View {
        void hideLoading();
        void getBitmapSuccess(InputStream data);
    }

    interface Presenter extends BasePresenter {
        void getBitmap(String url);
    }
}
