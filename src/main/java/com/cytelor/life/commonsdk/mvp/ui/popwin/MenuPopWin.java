/*
 * Builds the toolbar menu popup entirely in code. createContentView makes a dimmed full-size
 * FrameLayout that closes on tap, with a white rounded RecyclerView pinned top-right.
 * initContentView then creates the entry list and adapter and attaches them to that RecyclerView.
 * newInstance, the only way to create one, copies the caller's entries into that list and
 * refreshes the adapter. An entry tap dismisses the popup before passing the entry's position to
 * the listener, if one is set.
 */
package com.cytelor.life.commonsdk.mvp.ui.popwin;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cytelor.life.commonsdk.base.BasePopupWindow;
import com.cytelor.life.commonsdk.model.RouteItemModel;
import com.cytelor.life.commonsdk.mvp.ui.adapter.PopMenuAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * The web view's toolbar menu: the sub-buttons listed below the toolbar at the right edge over a
 * dimmed page. Tapping an entry closes the menu and reports its index; tapping the dimmed part
 * closes it.
 */
public class MenuPopWin extends BasePopupWindow {

    public interface OnItemClickListener {
        void onItemClick(int index);
    }

    // No initialisers: these are set while the super constructor builds the content view.
    private List<RouteItemModel> menus;
    /**
     * An initialiser here, even "= null", would run after the super constructor returns. It would
     * then wipe the list and adapter that initContentView has just made.
     */
    private PopMenuAdapter adapter;
    private OnItemClickListener onItemClickListener;

    private MenuPopWin(Context context) {
        super(context, null);
    }

    public static MenuPopWin newInstance(Activity activity, List<RouteItemModel> menus) {
        MenuPopWin popWin = new MenuPopWin(activity);
        // The entries are copied into the adapter's own list, so later changes to the caller's
        // list do not reach the menu; notifyDataSetChanged then redraws the rows.
        popWin.menus.addAll(menus);
        popWin.adapter.notifyDataSetChanged();
        return popWin;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    @Override
    protected int getLayoutId() {
        // Returns 0 because there is no layout resource: the view is built in createContentView
        // instead.
        return 0;
    }

    @Override
    protected View createContentView() {
        FrameLayout root = new FrameLayout(context);
        root.setBackgroundColor(Color.parseColor("#66000000"));
        root.setOnClickListener(v -> dismiss());

        RecyclerView list = new RecyclerView(context);
        list.setLayoutManager(new LinearLayoutManager(context));
        GradientDrawable background = new GradientDrawable();
        background.setColor(Color.WHITE);
        background.setCornerRadius(dp(4));
        list.setBackground(background);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END);
        params.rightMargin = dp(8);
        root.addView(list, params);
        return root;
    }

    @Override
    protected void initContentView(View contentView) {
        menus = new ArrayList<>();
        adapter = new PopMenuAdapter(menus);
        // The popup is dismissed before the listener runs, so whatever the listener opens appears
        // after this menu is gone. The position reported equals the entry's index in the list
        // given to newInstance.
        adapter.setOnItemClickListener((view, viewType, data, position) -> {
            dismiss();
            if (onItemClickListener != null) {
                onItemClickListener.onItemClick(position);
            }
        });
        ((RecyclerView) ((ViewGroup) contentView).getChildAt(0)).setAdapter(adapter);
    }

    /**
     * Converts dp to pixels for this screen and truncates the result. For example, at density
     * 2.75, dp(8) gives 22 and dp(4) gives 11.
     */
    private int dp(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                context.getResources().getDisplayMetrics());
    }
}
