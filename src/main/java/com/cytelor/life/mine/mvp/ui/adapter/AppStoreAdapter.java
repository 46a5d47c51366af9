/*
 * Binds a list of AppInfo entries to RecyclerView rows; every row uses the same app-store item
 * layout and is filled by an AppStoreHolder.
 */
package com.cytelor.life.mine.mvp.ui.adapter;

import android.view.View;

import androidx.annotation.NonNull;

import com.calvatra.arms.base.BaseHolder;
import com.calvatra.arms.base.DefaultAdapter;
import com.cytelor.life.mine.R;
import com.cytelor.life.mine.mvp.model.entity.AppInfo;
import com.cytelor.life.mine.mvp.ui.holder.AppStoreHolder;

import java.util.List;

public class AppStoreAdapter extends DefaultAdapter<AppInfo> {
    public AppStoreAdapter(List<AppInfo> infos) {
        super(infos);
    }

    @NonNull
    @Override
    public BaseHolder<AppInfo> getHolder(@NonNull View v, int viewType) {
        // The holder is handed mInfos, the same list reference the adapter displays, so it can
        // reach entries beyond its own row.
        return new AppStoreHolder(v, mInfos);
    }

    @Override
    public int getLayoutId(int viewType) {
        // viewType is ignored, so every row inflates this one layout.
        return R.layout.mine_dialog_recycler_item_app_store;
    }
}
