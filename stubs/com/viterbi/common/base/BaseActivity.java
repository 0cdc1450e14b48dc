// Stand-in: the maker's library.
package com.viterbi.common.base;

import android.app.Activity;
import android.content.*;
import android.os.Bundle;
import android.view.View;

import java.lang.reflect.*;

public abstract class BaseActivity<VDB, P extends BasePresenter> extends Activity implements View.OnClickListener {
    protected Context mContext = this;
    protected VDB binding;
    protected P presenter;

    static <B> B bind(Object owner, View root) {
        try {
            Class<?> type = (Class<?>) ((ParameterizedType) owner.getClass().getGenericSuperclass()).getActualTypeArguments()[0];
            B binding = (B) type.newInstance();
            for (Field f : type.getFields())
                f.set(binding, root.findViewById(root.getResources().getIdentifier(
                        f.getName().replaceAll("([A-Z])", "_$1").toLowerCase(), "id", root.getContext().getPackageName())));
            return binding;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    public abstract void initView();
    public abstract void bindEvent();
    public abstract void onClickCallback(View v);

    @Override
    public void onClick(View v) { onClickCallback(v); }

    public void setDataBindingLayout(int layoutId) {
        setContentView(layoutId);
        binding = bind(this, getWindow().getDecorView());
        initView();
        bindEvent();
    }

    public void createPresenter(P presenter) { this.presenter = presenter; }

    public void skipAct(Class<?> activity, Bundle bundle) { startActivity(new Intent(this, activity).putExtras(bundle)); }

    public void hideLoadingDialog() {}
}
