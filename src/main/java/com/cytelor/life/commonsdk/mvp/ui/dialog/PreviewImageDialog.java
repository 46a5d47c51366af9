/*
 * Shows one image full screen. setData keeps its argument as the url only when it is a String; any
 * other value leaves the earlier url in place. initData then loads that url into the bound
 * ImageView and makes a tap on the image close the dialog. If setData has not run with a String
 * before initData, the load is given a null url.
 */
package com.cytelor.life.commonsdk.mvp.ui.dialog;

import android.os.Bundle;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;

import com.calvatra.arms.base.BaseDialogFragment;
import com.calvatra.arms.di.component.AppComponent;
import com.cytelor.life.commonsdk.R;
import com.cytelor.life.commonsdk.R2;
import com.cytelor.life.commonsdk.utils.ImageLoader2;

/**
 * Shows one image (the url given to setData) full screen; a tap closes it.
 */
public class PreviewImageDialog extends BaseDialogFragment {

    @BindView(R2.id.iv_image)
    ImageView mIvImage;

    private String imageUrl;

    @Override
    public int getLayoutId(@Nullable Bundle savedInstanceState) {
        return R.layout.dialog_preview_image;
    }

    /**
     * Left empty: this dialog takes no injected dependencies.
     */
    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {

    }

    @Override
    public void initData() {
        ImageLoader2.loadImage(getContext(), mIvImage, imageUrl);
        mIvImage.setOnClickListener(v -> dismiss());
    }

    @Override
    public void setData(@Nullable Object data) {
        super.setData(data);
        // The super call comes first, so the base class still receives every value, including
        // non-String ones.
        if (data instanceof String) {
            imageUrl = (String) data;
        }
    }
}
