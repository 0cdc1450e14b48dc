// Stand-in: the maker's library.
package com.viterbi.common.base;

import android.app.Fragment;
import android.content.*;
import android.os.Bundle;
import android.view.*;

public abstract class BaseFragment<VDB, P extends BasePresenter> extends Fragment {
    protected Context mContext;
    protected VDB binding;

    public abstract int onSetLayoutId();
    public abstract void initView();
    public abstract void bindEvent();
    public abstract void onClickCallback(View v);

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mContext = getActivity();
        View root = inflater.inflate(onSetLayoutId(), container, false);
        binding = BaseActivity.bind(this, root);
        initView();
        bindEvent();
        return root;
    }

    public void skipAct(Class<?> activity, Bundle bundle) { startActivity(new Intent(mContext, activity).putExtras(bundle)); }
}
