/*
 * Shows a menu of strings as a sheet along the bottom of the screen, with a cancel button under
 * it. The caller passes a List through setData and a listener through setOnMenuClickListenerr
 * before the view is built; initView wraps that list in a DialogBottomAdapter and initListener
 * hooks the adapter's item clicks. Tapping a row dismisses the dialog and then reports the row's
 * position and text, while cancel only dismisses. onStart styles the window each time the dialog
 * starts, and onDestroyView releases the row holders.
 */
package com.cytelor.life.commonsdk.mvp.ui.dialog;

import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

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
import com.cytelor.life.commonsdk.R;
import com.cytelor.life.commonsdk.R2;
import com.cytelor.life.commonsdk.mvp.ui.adapter.DialogBottomAdapter;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

import java.util.List;

/**
 * 底部弹出框
 */
public class BottomDialog extends BaseDialogFragment {

    public interface OnMenuClickListener {
        void onItemClick(int position, String item);
    }

    @BindView(R2.id.rv_menu)
    RecyclerView mRvMenu;
    @BindView(R2.id.tv_cancel)
    TextView mTvCancel;

    /**
     * Created in initView from menuItems and null before that.
     */
    private DialogBottomAdapter adapter;
    private List<String> menuItems;
    private OnMenuClickListener menuClickListener;

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {

    }

    @Override
    public int getLayoutId(@Nullable Bundle savedInstanceState) {
        return R.layout.dialog_bottom_recycler;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initListener() {
        // adapter is assigned only in initView, so this needs initView to have run first.
        adapter.setOnItemClickListener(new DefaultAdapter.OnItemClickListener<String>() {
            @Override
            public void onItemClick(@NonNull View view, int viewType, @NonNull String data, int position) {
                // Dismisses before notifying, and dismisses even when no listener is set.
                BottomDialog.this.dismiss();
                if (menuClickListener != null) {
                    menuClickListener.onItemClick(position, data);
                }
            }
        });
    }

    @OnClick(R2.id.tv_cancel)
    public void onViewClicked() {
        dismiss();
    }

    @Override
    public void initView() {
        super.initView();
        HorizontalDividerItemDecoration itemDecoration = new HorizontalDividerItemDecoration.Builder(mContext)
                .sizeResId(R.dimen.divide_line).colorResId(R.color.divider).build();
        mRvMenu.addItemDecoration(itemDecoration);

        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(mContext);
        ArmsUtils.configRecyclerView(mRvMenu, layoutManager);
        // menuItems is read here, so setData must come before the view is built; a later setData
        // reassigns the field but never reaches this adapter.
        adapter = new DialogBottomAdapter(menuItems);
        mRvMenu.setAdapter(adapter);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Styled in onStart, after super.onStart(), when the dialog and its window exist; the
        // transparent background lets the layout draw its own backdrop.
        Window window = getDialog().getWindow();
        window.setBackgroundDrawableResource(android.R.color.transparent);
        window.setWindowAnimations(R.style.Bottom_Dialog_Anim);

        // 设置宽度
        DisplayMetrics dm = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        // Bottom gravity, full width and wrapped height lay the dialog across the screen's lower
        // edge, only as tall as its rows and cancel button.
        layoutParams.gravity = Gravity.BOTTOM;
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;

        window.setAttributes(layoutParams);
    }

    @Override
    public void onDestroyView() {
        DefaultAdapter.releaseAllHolder(mRvMenu);//释放资源
        super.onDestroyView();
    }

    public void setOnMenuClickListenerr(OnMenuClickListener listener) {
        this.menuClickListener = listener;
    }

    @Override
    public void setData(@Nullable Object data) {
        // Any non-List value is ignored and leaves menuItems as it was; the cast is unchecked, so
        // the element types are not verified here.
        if (data instanceof List) menuItems = (List<String>) data;
    }
}
