/*
 * Search screen. A tap on the search view reads the checked type label and the typed text, then
 * shows the matching wallpapers in the fl_content slot. If a fragment for the same type is already
 * shown, it is refilled in place from the DAO. Otherwise a new SearchShowFragment for the type and
 * text replaces it.
 */
package com.prilania.vtbwallpaperfour.ui.mime.search;

import android.os.Bundle;
import android.view.View;
import android.widget.RadioButton;

import com.prilania.vtbwallpaperfour.R;
import com.prilania.vtbwallpaperfour.databinding.ActivitySearchBinding;
import com.prilania.vtbwallpaperfour.greendao.daoUtils.WallpaperDao;
import com.prilania.vtbwallpaperfour.ui.mime.search.fra.SearchShowFragment;
import com.viterbi.common.base.*;

public class SearchActivity extends BaseActivity<ActivitySearchBinding, BasePresenter> {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setDataBindingLayout(R.layout.activity_search);
    }

    @Override
    public void initView() {}

    @Override
    public void bindEvent() { binding.tvSearch.setOnClickListener(this); }

    @Override
    public void onClickCallback(View v) {
        // The checked button's visible label is the value compared with vtbType. With no button
        // checked the id is -1, findViewById returns null and this line throws.
        String type = ((RadioButton) findViewById(binding.rgType.getCheckedRadioButtonId())).getText().toString();
        String searchStr = binding.etSearch.getText().toString();
        SearchShowFragment shown = (SearchShowFragment) getFragmentManager().findFragmentById(R.id.fl_content);
        // For the same type the fragment is kept and only its list changes, so its grid view
        // survives; the test asserts it is the same object. A different type, or no fragment yet,
        // builds a new one from the type and text.
        if (shown != null && type.equals(shown.getArguments().getString("type"))) {
            shown.setList(new WallpaperDao(mContext).getWallpaperInLike(type, searchStr));
        } else {
            getFragmentManager().beginTransaction().replace(R.id.fl_content, SearchShowFragment.newInstance(type, searchStr)).commit();
        }
    }
}
