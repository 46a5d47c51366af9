/*
 * Shows route items as an image banner in a full-width dialog that cannot be cancelled. Callers
 * must supply the items through setRouteItems before the dialog is shown, because initData hands
 * them to the banner. Tapping a slide opens that item's route and closes the dialog. The close
 * icon is made visible once images are ready, and a load failure closes the dialog.
 */
package com.cytelor.life.home.mvp.ui.dialog;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.calvatra.arms.di.component.AppComponent;
import com.calvatra.arms.base.BaseDialogFragment;
import com.cytelor.life.commonsdk.utils.ImageLoader2;
import com.cytelor.life.commonsdk.model.RouteItemModel;
import com.cytelor.life.commonsdk.route.RouteManager;
import com.cytelor.life.commonsdk.wdiget.EbizBanner;
import com.cytelor.life.home.R;
import com.cytelor.life.home.R2;

import java.util.List;

public class AdDialog extends BaseDialogFragment {

    @BindView(R2.id.banner_ad)
    EbizBanner banner;

    @BindView(R2.id.iv_close)
    ImageView ivClose;

    /**
     * Supplied by setRouteItems and passed to the banner once in initData, so reassigning it later
     * does not change what the banner shows.
     */
    private List<RouteItemModel> routeItems;

    @Override
    public int getLayoutId(@Nullable Bundle savedInstanceState) {
        return R.layout.home_dialog_ad;
    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
    }

    @Override
    public void initData() {
        // Each slide is an ImageView loaded from the item's getImg value; a null item leaves the
        // view as inflated.
        banner.setAdapter((BGABanner.Adapter<ImageView, RouteItemModel>) (banner, itemView,
                                                                  model, position) -> {
            if (model != null) {
                ImageLoader2.loadImage(getContext(), itemView, model.getImg(), false);
            }
        });
        banner.setData(R.layout.home_top_banner_item, routeItems, null, 60, 0);
    }

    @Override
    public void initListener() {
        super.initListener();
        banner.setImageLoadListener(new EbizBanner.ImageLoadListener() {
            @Override
            public void onLoadFailed() {
                dismissAllowingStateLoss();
            }

            @Override
            public void onResourceReady(int childCount) {
                // The view binding's unbind sets ivClose to null, so a load callback arriving
                // after the views are released must not touch it.
                if (ivClose != null) {
                    ivClose.setVisibility(View.VISIBLE);
                }
            }
        });
        banner.setDelegate((BGABanner.Delegate<ImageView, RouteItemModel>) (banner, itemView, model,
                                                                     position) -> {
            if (model != null) {
                RouteManager.getInstance().navigation(getContext(), model.getRoute());
            }
            // Runs even for a null item, so any tap on a slide closes the dialog.
            dismissAllowingStateLoss();

        });
    }

    @Override
    public void initView() {
        super.initView();
        // Together with the outside-touch flag below, this leaves the item tap, a load failure and
        // the close icon as the only ways the dialog dismisses itself.
        setCancelable(false);
        if (getDialog() != null) {
            getDialog().setCanceledOnTouchOutside(false);
        }
    }

    public void setRouteItems(List<RouteItemModel> routeItems) {
        this.routeItems = routeItems;
    }

    @OnClick(R2.id.iv_close)
    void onCloseClick(){
        dismissAllowingStateLoss();
    }

    @Override
    public void onStart() {
        super.onStart();
        if (getDialog() != null) {
            Window dialogWindow = getDialog().getWindow();
            // Stretches the window to the screen width and swaps the default dialog background for
            // a transparent one, so only the layout's own content is drawn.
            WindowManager.LayoutParams lp = dialogWindow.getAttributes();
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            dialogWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialogWindow.setAttributes(lp);
        }
    }
}
