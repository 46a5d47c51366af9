/*
 * Shows a non-cancelable dialog holding a graphic verification image and a four-box code input,
 * and reports user actions through GraphicCodeListener. The caller sets the image bytes and
 * listener, then calls showDialog. On start the framework binds the views and supplies the image
 * loader, and initData shows the image and connects the input. When four characters are entered,
 * VerifyCodeView hands the code to onCodeEntered. A tap on the image calls onImageClick, and the
 * tap does not reload the image by itself.
 */
package com.cytelor.life.login.mvp.ui.dialog;

import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.calvatra.arms.di.component.AppComponent;
import com.calvatra.arms.http.imageloader.ImageConfig;
import com.calvatra.arms.http.imageloader.ImageLoader;
import com.calvatra.arms.base.BaseActivity;
import com.calvatra.arms.base.BaseDialogFragment;
import com.cytelor.life.commonsdk.utils.ScreenUtils;
import com.cytelor.life.login.R;
import com.cytelor.life.login.R2;
import com.cytelor.life.login.mvp.ui.widget.VerifyCodeView;

/**
 * 图形验证码 dialog
 */

public class GraphicVerifyDialog extends BaseDialogFragment {

    @BindView(R2.id.verify_code)
    VerifyCodeView mVerifyCode;
    @BindView(R2.id.img_code)
    ImageView       mIvGraph;
    /**
     * Raw image data drawn by loadImage; set it with setGraphBytes before the dialog shows, or
     * before calling loadImage again to refresh.
     */
    private byte[] graphBytes;
    /**
     * Supplied in setupFragmentComponent, which runs before initData, so loadImage can use it from
     * there on.
     */
    private ImageLoader imageLoader;

    private GraphicCodeListener listener;

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        imageLoader = appComponent.imageLoader();
    }

    @Override
    public int getLayoutId(@Nullable Bundle savedInstanceState) {
        return R.layout.login_dialog_graph;
    }

    @Override
    public void initView() {
        super.initView();
        setCancelable(false);
        // With back-press and outside-touch dismissal both off, the cancel text calling dismiss is
        // the way out offered inside the dialog.
        getDialog().setCanceledOnTouchOutside(false);
    }

    /**
     * Clearing the input first makes an old partial code never stay next to a new image; the
     * default picture covers both loading and failure.
     */
    public void loadImage() {
        //清除之前的验证码
        mVerifyCode.clear();
        imageLoader.loadImage(
            getContext(), ImageConfig.builder()
                .bytes(graphBytes)
                .imageView(mIvGraph)
                .placeholder(R.mipmap.img_default)
                .errorPic(R.mipmap.img_default)
                .build());
    }

    @Override
    public void initData() {
        loadImage();
        mVerifyCode.setInputCompleteListener(code -> {
            if (listener != null) {
                listener.onCodeEntered(code);
            }
        });
    }

    public void setGraphBytes(byte[] graphBytes) {
        this.graphBytes = graphBytes;
    }

    @OnClick(R2.id.tv_cancel)
    void onCancel() {
        dismiss();
    }

    @OnClick(R2.id.img_code)
    void onImgCode() {
        if (listener != null) {
            listener.onImageClick();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // The width is a fixed fraction of the screen width, truncated by the int cast: a 1080 px
        // wide screen gives 1006 px.
        int width = (int) (ScreenUtils.getScreenWidth(mContext) * 0.9323077f);
        getDialog().getWindow()
            .setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    public void showDialog(BaseActivity activity) {
        // Skips showing when the activity is missing, finishing or destroyed, since a fragment
        // transaction cannot be committed there.
        if (activity == null || activity.isFinishing() || activity.isDestroyed()) {
            return;
        }
        show(activity.getSupportFragmentManager(), "GraphicVerifyDialog");
    }

    public void setOnGraphListener(GraphicCodeListener listener) {
        this.listener = listener;
    }

    /**
     * 图形验证码的回调
     */
    public interface GraphicCodeListener {
        /**
         * 图形验证码输入完成
         */
        void onCodeEntered(String code);

        /**
         * 点击验证码图片
         */
        void onImageClick();
    }
}
