/*
 * Attaches PreviewImageDialog's mIvImage field to the iv_image view of the given layout; unbind
 * clears it once, and a second call throws IllegalStateException.
 */
package com.cytelor.life.commonsdk.mvp.ui.dialog;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cytelor.life.commonsdk.R;

public class PreviewImageDialog_ViewBinding implements Unbinder {
    private PreviewImageDialog target;

    @UiThread
    public PreviewImageDialog_ViewBinding(PreviewImageDialog target, View source) {
        this.target = target;

        // Throws if iv_image is missing from the layout or is not an ImageView.
        target.mIvImage = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'mIvImage'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PreviewImageDialog target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mIvImage = null;
    }
}
