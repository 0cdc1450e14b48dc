/*
 * Screen with no layout that marks the wallpaper passed as the "wallpaperDetails" extra as
 * collected, shows a short toast and closes at once. The extra must be present, because the DAO
 * reads the entity's fields to build the row key. The tests rely on this step being what sets
 * collected after the details screen's collect button starts it.
 */
package com.prilania.vtbwallpaperfour.ui.mime.collection;

import android.app.Activity;
import android.os.Bundle;

import com.prilania.vtbwallpaperfour.entitys.WallpaperEntity;
import com.prilania.vtbwallpaperfour.greendao.daoUtils.WallpaperDao;
import com.viterbi.common.utils.ToastUtils;

public class CollectionActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        new WallpaperDao(this).setWallpaperInCollection((WallpaperEntity) getIntent().getSerializableExtra("wallpaperDetails"), true, "", "");
        ToastUtils.showShort("收藏成功");
        finish();
    }
}
