/*
 * Downloads an image on a new background thread and buffers it fully in memory. It then hands the
 * result to the view on the main thread.
 */
package com.prilania.vtbwallpaperfour.ui.mime.wallpaperDetails;

import android.os.*;

import java.io.*;
import java.net.URL;

public class WallpaperDetailsPresenter implements WallpaperDetailsContract.Presenter {
    private final WallpaperDetailsContract.View view;

    public WallpaperDetailsPresenter(WallpaperDetailsContract.View view) { this.view = view; }

    @Override
    public void getBitmap(String url) {
        new Thread(() -> {
            InputStream data;
            try (InputStream in = new URL(url).openStream()) {
                // The bytes are copied into memory so the connection can close here while the view
                // still receives a readable stream.
                data = new ByteArrayInputStream(in.readAllBytes());
            } catch (IOException e) {
                // Any I/O failure, including a malformed URL, is passed on as a null stream, so
                // getBitmapSuccess must accept null.
                data = null;
            }
            InputStream result = data;
            // Both callbacks run on the main looper in this order, data first and then
            // hideLoading, even when the download failed.
            new Handler(Looper.getMainLooper()).post(() -> {
                view.getBitmapSuccess(result);
                view.hideLoading();
            });
        }).start();
    }
}
