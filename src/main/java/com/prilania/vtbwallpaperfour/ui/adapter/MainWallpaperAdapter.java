/*
 * Binds each grid cell to the wallpaper at its position by having Glide load the entity's URL into
 * the cell. The item layout's root must itself be an ImageView, because onBind casts the whole
 * item view.
 */
package com.prilania.vtbwallpaperfour.ui.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.prilania.vtbwallpaperfour.entitys.WallpaperEntity;
import com.viterbi.common.base.BaseRecylerAdapter;

import java.util.List;

public class MainWallpaperAdapter extends BaseRecylerAdapter<WallpaperEntity> {
    public MainWallpaperAdapter(Context context, List<WallpaperEntity> list, int itemLayoutId) { super(context, list, itemLayoutId); }

    @Override
    protected void onBind(View item, WallpaperEntity w) { Glide.with(item.getContext()).load(w.getUrl()).into((ImageView) item); }
}
