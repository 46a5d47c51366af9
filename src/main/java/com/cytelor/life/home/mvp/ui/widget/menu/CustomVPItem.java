package com.cytelor.life.home.mvp.ui.widget.menu;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.alibaba.fastjson.JSON;
import com.cytelor.life.commonsdk.utils.ImageLoader2;
import com.cytelor.life.commonsdk.route.EbizRoute;
import com.cytelor.life.commonsdk.route.RouteManager;
import com.cytelor.life.home.R;

import logging.core.AppLogger;

import java.util.ArrayList;
import java.util.List;

/**
 * A horizontal row of mItemNum equal-width menu cells. setData fills the cells in order and skips
 * items beyond the cell count.
 */
public class CustomVPItem<T extends VPItemData> extends LinearLayout {

    private static final String TAG = CustomVPItem.class.getSimpleName();
    private int mItemNum = 4;
    private List<T> mData = new ArrayList<>();

    public CustomVPItem(Context context) {
        this(context, null);
    }

    public CustomVPItem(Context context,
                        @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CustomVPItem(Context context,
                        @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttrs(context, attrs);
        initView();

    }

    /**
     * This constructor reads no XML attributes, so the given count replaces the default of 4.
     */
    public CustomVPItem(Context context, int iteNum) {
        super(context);
        mItemNum = iteNum;
        initView();

    }

    private View createChildView() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.home_item_menu, null);

        ViewParent parent = view.getParent();
        if (parent != null) {
            ViewGroup parent1 = (ViewGroup) parent;
            parent1.removeView(view);
        }
        return view;
    }

    private void initAttrs(Context context, @Nullable AttributeSet attrs) {
        final TypedArray typedArray = context.obtainStyledAttributes(attrs,
                R.styleable.CustomVPItem);
        // Falls back to 4 cells when the layout XML leaves item_num unset.
        mItemNum = typedArray.getInteger(R.styleable.CustomVPItem_item_num, 4);

        typedArray.recycle();
    }

    private void initView() {
        setOrientation(LinearLayout.HORIZONTAL);
        // Width 0 with weight 1 splits the row evenly among the cells. All children share this one
        // params object.
        LayoutParams layoutParams = new LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f);
        for (int i = 0; i < mItemNum; i++) {
            AppLogger.tag(TAG).debug("i = %s", i);
            this.addView(createChildView(), layoutParams);
        }
    }

    public int getItemNum() {
        return mItemNum;
    }

    /**
     * 数据显示在每个item
     */
    public void setData(List<T> data) {
        if (data == null) {
            return;
        }

        // Items from earlier calls are replaced, and binding always restarts at index 0.
        // The cells therefore show the items from the latest call.
        mData.clear();
        mData.addAll(data);
        for (int i = 0; i < mData.size(); i++) {
            itemView(i, mData.get(i));
        }
    }

    private void itemView(int position, VPItemData data) {
        View childAt = getChildAt(position);
        AppLogger.tag(TAG).debug("itemView position=%s| data= %s", position, data);
        // Positions past the last child are skipped, for example a fifth item in a four-cell row.
        if (childAt == null) {
            return;
        }
        ImageView ivIcon = childAt.findViewById(R.id.iv_menu);
        ImageView ivIconTip = childAt.findViewById(R.id.iv_menu_tip);
        TextView tvText = childAt.findViewById(R.id.tv_menu);

        ImageLoader2.loadImage(getContext(), ivIcon, data.getImg());
        ImageLoader2.loadTipImage(getContext(), ivIconTip, data.getTipImg());
        tvText.setText(data.getText());

        // The route is read when clicked. An empty route makes the click do nothing; otherwise it
        // is parsed as JSON into an EbizRoute.
        childAt.setOnClickListener(v -> {
            String route = data.getRoute();

            if (TextUtils.isEmpty(route)) {
                return;
            }
            EbizRoute ebizRoute = JSON.parseObject(route, EbizRoute.class);
            RouteManager.getInstance().navigation(getContext(), ebizRoute);
        });
    }
}
