/*
 * Shows one wallpaper entity passed in the intent and lets the user collect or uncollect it, save
 * it to the gallery and share it. initView reads the entity, asks the presenter to fetch the image
 * as a stream, shows the image with Glide and records it in browse history. getBitmapSuccess then
 * decodes the stream into bitmap, which the download and share handlers save. The collected flag
 * comes from the entity's own flag or a matching collection row and sets the icon through
 * showCollection. saveFileName caches the first saved gallery path so later saves and shares reuse
 * it.
 */
package com.prilania.vtbwallpaperfour.ui.mime.wallpaperDetails;

import android.Manifest;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.blankj.utilcode.util.StringUtils;
import com.bumptech.glide.Glide;
import com.viterbi.basecore.VTBEventMgr;
import com.viterbi.common.base.BaseActivity;
import com.viterbi.common.utils.ToastUtils;
import com.viterbi.common.utils.VtbFileUtil;
import com.viterbi.common.utils.VtbShareUtils;
import com.viterbi.common.utils.XXPermissionManager;
import com.viterbi.common.widget.dialog.ConfirmDialog;
import com.viterbi.common.widget.dialog.DialogUtil;
import com.prilania.vtbwallpaperfour.R;
import com.prilania.vtbwallpaperfour.databinding.ActivityWallpaperDetailsBinding;
import com.prilania.vtbwallpaperfour.entitys.WallpaperEntity;
import com.prilania.vtbwallpaperfour.greendao.daoUtils.WallpaperDao;
import com.prilania.vtbwallpaperfour.ui.mime.collection.CollectionActivity;

import java.io.InputStream;

public class WallpaperDetailsActivity extends BaseActivity<ActivityWallpaperDetailsBinding,WallpaperDetailsContract.Presenter> implements WallpaperDetailsContract.View {
    /**
     * True when the wallpaper counts as collected. It is set from the entity or the database in
     * initView and onResume, and the uncollect confirmation is the only code that changes it back.
     */
    private  boolean collected =  false;
    private WallpaperEntity mWallpaper;
    private WallpaperDao dao;
    /**
     * This is the path returned by the first successful gallery save. While it is non-empty,
     * download and share reuse it instead of saving again.
     */
    private String saveFileName;
    /**
     * Null until getBitmapSuccess decodes the presenter's stream, so a download tapped before then
     * reports failure.
     */
    private Bitmap bitmap;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setDataBindingLayout(R.layout.activity_wallpaper_details);
    }

    @Override
    public void initView() {
        dao = new WallpaperDao(mContext);
        createPresenter(new WallpaperDetailsPresenter(this));
        // The entity arrives serialized under "wallpaperDetails", the key SearchShowFragment uses.
        mWallpaper = (WallpaperEntity) getIntent().getSerializableExtra("wallpaperDetails");
        String vtbType = mWallpaper.getVtbType();
        // scenery and avatar images keep the layout's scale type
        if ("风景".equals(vtbType)||"头像".equals(vtbType)){
        }else if ("壁纸".equals(vtbType)){
            binding.ivDetails.setScaleType(ImageView.ScaleType.CENTER_CROP);
        }

        if (mWallpaper != null){
            // Two loads run here. The presenter fetches a stream that becomes the savable bitmap,
            // while Glide only fills the on-screen image view.
            presenter.getBitmap(mWallpaper.getUrl());
            Glide.with(mContext).load(mWallpaper.getUrl()).into(binding.ivDetails);
            // Each opening of the details screen records the entity in browse history.
            dao.setWallpaperInBrowseRecords(mWallpaper);
        }
        if (mWallpaper.getIsCollection()){
            collected = true;
        }else{
            // When the entity itself is not flagged, a lookup by type, name, classes and url with
            // the true flag decides the state, and any match counts as collected.
            if (dao.getWallpaperInCollection(mWallpaper.getVtbType(),mWallpaper.getName(),mWallpaper.getClasses(),mWallpaper.getUrl(),true).size() > 0){
                collected = true;
            }
        }
        showCollection(vtbType);
        VTBEventMgr.getInstance().statEventBanner(this,binding.container);
    }

    @Override
    public void bindEvent() {
        binding.ivDetailsBack.setOnClickListener(this);
        binding.ivDetailsShare.setOnClickListener(this);
        binding.ivDetailsCollection.setOnClickListener(this);
        binding.ivDetailsDownload.setOnClickListener(this);
    }

    @Override
    public void onClickCallback(View v) {
        switch (v.getId()){
            case R.id.iv_details_back:
                finish();
                break;
            case R.id.iv_details_collection:
                // A collected item is uncollected only after the user confirms. An uncollected
                // item is not added here; it is handed to CollectionActivity in "add" mode, and
                // onResume picks up the result on return.
                if (collected){
                    DialogUtil.showConfirmRreceiptDialog(mContext, "", "是否取消收藏？", new ConfirmDialog.OnDialogClickListener() {
                        @Override
                        public void confirm() {
                            // This handler is reached only when collected was true, so toggling
                            // sets it to false, and the dao gets false with empty strings for its
                            // last two arguments.
                            collected = !collected;
                            dao.setWallpaperInCollection(mWallpaper,collected,"","");
                            showCollection(mWallpaper.getVtbType());
                        }

                        @Override
                        public void cancel() {

                        }
                    });
                }else{
                    Bundle bundle = new Bundle();
                    bundle.putString("startType","add");
                    bundle.putSerializable("wallpaperDetails", mWallpaper);
                    skipAct(CollectionActivity.class,bundle);
                }
                break;
            case R.id.iv_details_download:
                if (mWallpaper == null){
                    ToastUtils.showShort("图片打开出错,请返回重新打开.");
                    return;
                }
                // The permission callback does the saving, and nothing happens when any permission
                // is denied.
                XXPermissionManager.requestPersmissionsWithoutRepeat(this, true, false, new XXPermissionManager.PermissionListener() {
                    @Override
                    public void requestResult(boolean allGranted) {
                        if (allGranted) {
                            if (bitmap != null){
                                // The image is saved only once per screen. For example, the first
                                // tap saves <millis>.jpg and stores the path, and a second tap
                                // finds the path set, skips the save, shows success and records
                                // the download again.
                                if (TextUtils.isEmpty(saveFileName)){
                                    // The file name is built from the current time in
                                    // milliseconds, so each first save gets a distinct name.
                                    saveFileName = VtbFileUtil.saveImageToGalleryJPG(mContext,bitmap, "dearxy", System.currentTimeMillis() + ".jpg",true);
                                }
                                ToastUtils.showShort(StringUtils.isEmpty(saveFileName) ? "图片保存失败" : "图片保存成功");
                                if (!StringUtils.isEmpty(saveFileName)){
                                    dao.setWallpaperInDownLoad(mWallpaper);
                                }
                            }else{
                                ToastUtils.showShort("图片下载失败,请重新打开");
                            }
                        }
                    }
                },Manifest.permission.MANAGE_EXTERNAL_STORAGE);

                break;
            case R.id.iv_details_share:
                if (mWallpaper == null){
                    ToastUtils.showShort("图片打开出错,请返回重新打开.");
                    return;
                }
                XXPermissionManager.requestPersmissionsWithoutRepeat(this, true, false, new XXPermissionManager.PermissionListener() {
                    @Override
                    public void requestResult(boolean allGranted) {
                        if (allGranted) {
                            // Share reuses the path from an earlier download, or saves the image
                            // now if there is none. A failed save leaves saveFileName empty, so
                            // the next tap tries the save again.
                            if (TextUtils.isEmpty(saveFileName)){
                                saveFileName = VtbFileUtil.saveImageToGalleryJPG(mContext,bitmap, "dearxy", System.currentTimeMillis() + ".jpg",true);
                            }
                            if (StringUtils.isEmpty(saveFileName)){
                                ToastUtils.showShort("图片保存失败,请重新分享");
                            }else{
                                // The saved gallery path is shared through a FileProvider
                                // authority given here as a literal string.
                                VtbShareUtils.shareFile(mContext, "com.txjhnsq.wodmbz.fileProvider",saveFileName);
                            }
                        }
                    }
                },Manifest.permission.MANAGE_EXTERNAL_STORAGE);
               break;
        }
    }

    @Override
    public void hideLoading() {
        hideLoadingDialog();
    }

    @Override
    public void getBitmapSuccess(InputStream data) {
        // The stream is decoded only here. A null stream leaves bitmap null and asks the user to
        // reopen the screen.
        if (data != null){
            bitmap = BitmapFactory.decodeStream(data);
        }else{
            ToastUtils.showShort("图片下载失败,请重新打开");
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // This only ever sets collected to true. Clearing it happens only in the confirm handler.
        if (mWallpaper.getIsCollection()){
            collected = true;
        }else{
            if (dao.getWallpaperInCollection(mWallpaper.getVtbType(),mWallpaper.getName(),mWallpaper.getClasses(),mWallpaper.getUrl(),true).size() > 0){
                collected = true;
            }
        }
        // Refreshing on resume covers the return from CollectionActivity, where the item may have
        // just been added.
        showCollection(mWallpaper.getVtbType());
    }

    /**
     * The type argument is not read, and the icon depends on collected alone.
     */
    private void showCollection(String type){
        if (collected){
            binding.ivDetailsCollection.setImageResource(R.mipmap.ic_collection_six);
        }else{
            binding.ivDetailsCollection.setImageResource(R.mipmap.ic_collection_three);
        }
    }
}
