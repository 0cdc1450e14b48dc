/*
 * Shows wallpaper search results in a three-column grid and opens a details screen when an item is
 * tapped. newInstance stores the type and search text as arguments, and onSetLayoutId reads them
 * back into fields that initView uses for the WallpaperDao like-query. setList can later replace
 * the contents of the same listAda list that backs the adapter. showWarn keeps the empty-result
 * warning in step with listAda after each load.
 */
package com.prilania.vtbwallpaperfour.ui.mime.search.fra;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import com.viterbi.common.base.BaseFragment;
import com.viterbi.common.base.BasePresenter;
import com.viterbi.common.base.BaseRecylerAdapter;
import com.viterbi.common.widget.view.ItemDecorationPading;
import com.prilania.vtbwallpaperfour.R;
import com.prilania.vtbwallpaperfour.databinding.FraSearchShowBinding;
import com.prilania.vtbwallpaperfour.entitys.WallpaperEntity;
import com.prilania.vtbwallpaperfour.greendao.daoUtils.WallpaperDao;
import com.prilania.vtbwallpaperfour.ui.adapter.MainWallpaperAdapter;
import com.prilania.vtbwallpaperfour.ui.mime.wallpaperDetails.WallpaperDetailsActivity;

import java.util.ArrayList;
import java.util.List;

public class SearchShowFragment extends BaseFragment<FraSearchShowBinding, BasePresenter>{
    private String type,searchStr;
    private MainWallpaperAdapter adapter;
    private List<WallpaperEntity> listAda;

    /**
     * Arguments go into a Bundle under the keys "type" and "searchStr", the same keys
     * onSetLayoutId reads, and either value may be null.
     */
    public static SearchShowFragment newInstance(String type,String searchStr) {
        SearchShowFragment fragment = new SearchShowFragment();
        Bundle bundle = new Bundle();
        bundle.putString("type", type);
        bundle.putString("searchStr", searchStr);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int onSetLayoutId() {
        // getArguments() is assumed non-null, which holds when the fragment is built through
        // newInstance.
        type = getArguments().getString("type");
        searchStr = getArguments().getString("searchStr");
        return R.layout.fra_search_show;
    }

    @Override
    public void initView() {
        binding.rvAll.setLayoutManager(new GridLayoutManager(mContext, 3));
        binding.rvAll.addItemDecoration(new ItemDecorationPading(4));

        // The query runs only when listAda is still null, so results already supplied through
        // setList before the view exists are kept and not overwritten by the database search.
        if (listAda == null){
           listAda =  new ArrayList<>();
            listAda.addAll(new WallpaperDao(mContext).getWallpaperInLike(type,searchStr));
        }
        // Only type "壁纸" uses the item_main_wallpaper row layout; every other type, including
        // null, falls back to item_expression.
        if ("壁纸".equals(type)){
            adapter = new MainWallpaperAdapter(mContext,listAda, R.layout.item_main_wallpaper);
        }else{
            adapter = new MainWallpaperAdapter(mContext,listAda, R.layout.item_expression);
        }
        binding.rvAll.setAdapter(adapter);
        showWarn();
    }

    @Override
    public void bindEvent() {
        adapter.setOnItemClickLitener(new BaseRecylerAdapter.OnItemClickLitener(){

            @Override
            public void onItemClick(View view, int position, Object o) {
                Bundle bundle = new Bundle();
                // The tapped entity is passed under "wallpaperDetails" and its type under
                // "detailsType", with position taken as an index into listAda.
                bundle.putSerializable("wallpaperDetails", listAda.get(position));
                bundle.putString("detailsType",listAda.get(position).getVtbType());
                skipAct(WallpaperDetailsActivity.class,bundle);
            }
        });
    }

    @Override
    public void onClickCallback(View view) {

    }

    /**
     * A non-null list replaces listAda's contents in place, so the list object stays the same; a
     * null list leaves listAda as it was.
     */
    public void setList(List<WallpaperEntity> list){
        if (list != null){
            if (listAda ==  null){
                listAda = new ArrayList<>();
            }else{
                listAda.clear();
            }
            listAda.addAll(list);
            showWarn();
        }
        // The adapter is null until initView runs, so early data stays only in listAda, and
        // initView builds the adapter from it because listAda is then non-null.
        if (adapter != null){
            adapter.addAllAndClear(listAda);
        }
    }

    private void showWarn(){
        if (binding.llSearchWarn != null){
            // The warning shows only when the list is empty, so a search with zero hits makes
            // llSearchWarn visible.
            if (listAda.size() > 0){
                binding.llSearchWarn.setVisibility(View.GONE);
            }else{
                binding.llSearchWarn.setVisibility(View.VISIBLE);
            }
        }
    }

}
