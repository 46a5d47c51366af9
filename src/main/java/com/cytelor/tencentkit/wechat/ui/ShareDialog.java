/*
 * Shows a bottom-anchored dialog with three choices. Friend and moments each pass a scene number
 * to ShareManager along with the params from setData, then tell the listener, then close the
 * dialog. Cancel only closes it. onStart restyles the window every time the dialog starts, so it
 * spans the screen width at the bottom with a transparent background and the bottom animation.
 */
package com.cytelor.tencentkit.wechat.ui;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.calvatra.tencentkit.R;

import share.kit.wechat.core.ShareParams;
import share.kit.wechat.core.manager.ShareManager;

/**
 * Bottom sheet to share to WeChat: friend (0), moments (1) or cancel. The listener is told the
 * chosen way after the share has been sent.
 */
public class ShareDialog extends DialogFragment {

    /**
     * Called with the scene number, 0 or 1, only after ShareManager.share has been called, and
     * only when params were set.
     */
    public interface OnShareListener {
        void onShare(int shareToType);
    }

    private ShareParams shareParams;
    private OnShareListener onShareListener;

    public void setData(ShareParams shareParams) {
        this.shareParams = shareParams;
    }

    public void setOnShareListener(OnShareListener listener) {
        this.onShareListener = listener;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the DialogFragment adds the returned view to its dialog
        // itself.
        View view = inflater.inflate(R.layout.dialog_share2, container, false);
        view.findViewById(R.id.tv_share_friend).setOnClickListener(v -> share(0));
        view.findViewById(R.id.tv_share_friend_circle).setOnClickListener(v -> share(1));
        view.findViewById(R.id.tv_share_cancel).setOnClickListener(v -> dismiss());
        return view;
    }

    /**
     * With no params set, nothing is shared and the listener is not called, but the dialog still
     * closes.
     */
    private void share(int scene) {
        if (shareParams != null) {
            ShareManager.getInstance().share(requireContext(), shareParams, scene);
            if (onShareListener != null) {
                onShareListener.onShare(scene);
            }
        }
        dismiss();
    }

    @Override
    public void onStart() {
        super.onStart();
        // The window is styled here, after the dialog has been created, rather than in
        // onCreateView.
        Window window = getDialog().getWindow();
        window.setBackgroundDrawableResource(android.R.color.transparent);
        window.setWindowAnimations(R.style.WeChat_Bottom_Dialog_Anim);
        // MATCH_PARENT width with BOTTOM gravity makes the sheet run edge to edge at the bottom.
        // WRAP_CONTENT lets its height follow the layout.
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.gravity = Gravity.BOTTOM;
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        window.setAttributes(layoutParams);
    }
}
