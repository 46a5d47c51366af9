/*
 * Binds one image URL from a list into an ImageView and resizes the view's height so the bitmap
 * keeps its aspect ratio at the view's current width. setData tags the view with the bound
 * position and starts a Glide bitmap load. The target's callbacks show a transparent placeholder,
 * drop results for a position the view no longer shows, then set the scaled height and use the
 * bitmap as the view background.
 */
package com.cytelor.life.webview.mvp.ui.holder;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.calvatra.arms.base.BaseHolder;
import com.cytelor.life.commonsdk.utils.ScreenUtils;
import com.cytelor.life.webview.R;
import com.cytelor.life.webview.R2;

import logging.core.AppLogger;

import java.util.List;

public class TbsDocImgHolder extends BaseHolder<String> {
    @BindView(R2.id.iv_doc)
    ImageView mIvDocImg;
    /**
     * Set first from the bitmap that reaches the else branch, then recomputed from each later
     * bitmap's aspect ratio at the view's width. 0 means not yet computed.
     */
    private int scaledHeight = 0;


    public TbsDocImgHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void setData(@NonNull List<String> data, @NonNull String doc, int position) {
        // The tag is keyed by the view id so onResourceReady can compare against it. A recycled
        // holder that rebinds to another position overwrites the tag, which marks the earlier
        // pending load as stale.
        mIvDocImg.setTag(R.id.iv_doc, position);
        Glide.with(mIvDocImg.getContext()).asBitmap().load(data.get(position))
                .error(R.color.transparent)
                .into(new SimpleTarget<Bitmap>() {

                    @Override
                    public void onStart() {
                        super.onStart();
                        mIvDocImg.setImageResource(R.color.transparent);
                    }

                    @Override
                    public void onResourceReady(@NonNull Bitmap bitmap, @Nullable Transition<? super Bitmap> transition) {
                        if (position != (int) mIvDocImg.getTag(R.id.iv_doc)) {//解决列表滑动加载显示顺序问题
                            return;
                        }

                        if (scaledHeight > 0) {
                            // Height is bitmap height / bitmap width * view width. For example, a
                            // 1000x2000 bitmap in a 540 px wide view gives 2.0 * 540 = 1080 px.
                            // Float division keeps the ratio from truncating to an integer before
                            // scaling.
                            scaledHeight = (int) ((float) bitmap.getHeight() / (float) bitmap.getWidth() * mIvDocImg.getWidth());
                            ScreenUtils.setViewHeight(mIvDocImg, scaledHeight);
                            Drawable resDrawable = new BitmapDrawable(null, bitmap);
                            mIvDocImg.setBackground(resDrawable);
                        } else {
                            // Until a height has been computed, the work is posted to the view's
                            // queue. It then runs later on the UI thread, when the view may have
                            // been laid out and getWidth no longer reads 0.
                            mIvDocImg.post(() -> {
                                int imgH = bitmap.getHeight();
                                int imgW = bitmap.getWidth();
                                int h = mIvDocImg.getWidth();
                                float res = (float) imgH / (float) imgW;
                                scaledHeight = (int) (res * h);
                                AppLogger.tag(TbsDocImgHolder.this.TAG).info(String.format("imgH=%s|imgW=%s|viewW=%s|viewH=%s", imgH, imgW, h, scaledHeight));
                                ScreenUtils.setViewHeight(mIvDocImg, scaledHeight);
                                Drawable resDrawable = new BitmapDrawable(null, bitmap);
                                mIvDocImg.setBackground(resDrawable);
                            });
                        }
                    }
                });
    }
}
