/*
 * Binds CourseBean rows for a RecyclerView: each row is inflated from home_recycle_item_course and
 * handed to a HomeCourseHolder, which also receives the adapter's mInfos list.
 */
package com.cytelor.life.home.mvp.ui.adapter;

import android.view.View;

import androidx.annotation.NonNull;

import com.calvatra.arms.base.BaseHolder;
import com.calvatra.arms.base.DefaultAdapter;
import com.cytelor.life.home.R;
import com.cytelor.life.home.mvp.model.entity.CourseBean;
import com.cytelor.life.home.mvp.ui.holder.HomeCourseHolder;

public class HomeCourseAdapter extends DefaultAdapter<CourseBean> {

    /**
     * Protected, so only this package or subclasses can build it, and it starts without a data
     * list.
     */
    protected HomeCourseAdapter() {
        super(null);
    }

    @NonNull
    @Override
    public BaseHolder<CourseBean> getHolder(@NonNull View view, int viewType) {
        return new HomeCourseHolder(view, mInfos);
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.home_recycle_item_course;
    }
}
