/*
 * Dialog fragment listing app stores and sending the user to this app's details page in the chosen
 * store. The list must arrive through setData before initView runs, because initView builds the
 * AppStoreAdapter from appList at that moment. initListener dereferences adapter, so it must run
 * after initView. Tapping a row builds a market details intent for the host app's package, pins it
 * to the row's store package when one is given, starts it and dismisses the dialog; the tv_single
 * button only dismisses.
 */
package com.cytelor.life.mine.mvp.ui.dialog;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.calvatra.arms.base.BaseDialogFragment;
import com.calvatra.arms.base.DefaultAdapter;
import com.calvatra.arms.di.component.AppComponent;
import com.calvatra.arms.utils.ArmsUtils;
import com.cytelor.life.mine.R;
import com.cytelor.life.mine.R2;
import com.cytelor.life.mine.mvp.model.entity.AppInfo;
import com.cytelor.life.mine.mvp.ui.adapter.AppStoreAdapter;
import com.yqritc.recyclerviewflexibledivider.FlexibleDividerDecoration;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

import java.util.List;

public class AppStoreDialog extends BaseDialogFragment{

    @BindView(R2.id.rv_app_list)
    RecyclerView mRvAppList;
    private List<AppInfo> appList;
    private AppStoreAdapter adapter;

    @Override
    public int getLayoutId(@Nullable Bundle savedInstanceState) {
        return R.layout.mine_dialog_app_store;
    }

    @Override
    public void initView() {
        super.initView();
        Dialog dialog = getDialog();
        // A transparent window background lets only the layout's own background show.
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        // Back press and outside taps cannot close the dialog, so it closes only through a row tap
        // or the tv_single button.
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);

        FlexibleDividerDecoration itemDecoration = new HorizontalDividerItemDecoration
                .Builder(mContext)
                .sizeResId(R.dimen.divide_line)
                .colorResId(R.color.divider)
                .build();
        mRvAppList.addItemDecoration(itemDecoration);
        ArmsUtils.configRecyclerView(mRvAppList, new LinearLayoutManager(mContext));

        // appList holds whatever setData stored earlier, and is null if setData was never called
        // with a List.
        adapter = new AppStoreAdapter(appList);
        mRvAppList.setAdapter(adapter);
    }

    @Override
    public void initData() {

    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {

    }

    @Override
    public void initListener() {
        adapter.setOnItemClickListener(new DefaultAdapter.OnItemClickListener<AppInfo>() {
            @Override
            public void onItemClick(@NonNull View v, int viewType, @NonNull AppInfo data, int position) {
                try {
                    String myPackageName = mContext.getPackageName();
                    String packageName = data.getPackageName();
                    // Without the host package name the click returns early; dismiss below is then
                    // skipped, so the dialog stays open.
                    if(TextUtils.isEmpty(myPackageName)) return;

                    // Open this app's page in the chosen store
                    Uri uri = Uri.parse("market://details?id=" + myPackageName);
                    Intent it = new Intent(Intent.ACTION_VIEW, uri);
                    // An empty store package leaves the intent unpinned, so the system may offer
                    // any app that handles market URIs.
                    if (!TextUtils.isEmpty(packageName)) {
                        it.setPackage(packageName);
                    }
                    // The store activity is started in its own task.
                    it.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

                    startActivity(it);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                dismiss();
            }
        });
    }

    @Override
    public void onDestroyView() {
        // Releases the list's holders before the base class tears the view down.
        DefaultAdapter.releaseAllHolder(mRvAppList);
        super.onDestroyView();
    }

    @Override
    public void setData(@Nullable Object data) {
        // Data that is not a List is ignored and leaves appList unchanged.
        if(data instanceof List){
            appList = (List<AppInfo>) data;
        }
    }

    @OnClick(R2.id.tv_single)
    public void onViewClicked() {
        dismiss();
    }
}
