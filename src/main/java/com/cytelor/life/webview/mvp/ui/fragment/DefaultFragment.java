/*
 * Shows a placeholder page, registered under a router path, whose only content is a loading
 * layout. It inflates its fragment layout, loads no data and injects no dependencies. During view
 * setup it switches the bound LoadingLayout to status 5.
 */
package com.cytelor.life.webview.mvp.ui.fragment;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.calvatra.arms.di.component.AppComponent;
import com.cytelor.life.commonres.loadinglayout.LoadingLayout;
import com.cytelor.life.commonsdk.base.EbizBaseFragment;
import com.cytelor.life.webview.R;
import com.cytelor.life.webview.R2;

@Route(path = "/webview/DefaultFragment")
public class DefaultFragment extends EbizBaseFragment {

    /**
     * Filled by DefaultFragment_ViewBinding from the loading_layout id and set back to null when
     * the binding is unbound.
     */
    @BindView(R2.id.loading_layout)
    LoadingLayout mLoadingLayout;

    @Override
    public int getLayoutId(@Nullable Bundle savedInstanceState) {
        return R.layout.webview_default_fragment;
    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {

    }

    @Override
    protected void initDataSafe() {
    }

    @Override
    public void initView() {
        super.initView();
        mLoadingLayout.setStatus(5);
    }
}
