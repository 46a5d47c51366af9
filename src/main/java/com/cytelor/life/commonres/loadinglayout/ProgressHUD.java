/*
 * Wraps a title-less Dialog holding a centred 40dp ProgressBar inside a padded, rounded box.
 * builder() creates that dialog and must run before any other method, since each of them calls
 * into the dialog field. The window background is made transparent and the dim removed, so only
 * the rounded box shows over the unchanged screen. Setters return this for chaining, and show,
 * dismiss and isShowing pass straight through to the dialog.
 */
package com.cytelor.life.commonres.loadinglayout;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

/**
 * A small modal spinner shown while a request runs. {@link #builder()} creates it; cancelling it
 * (back key) calls the cancel listener.
 */
public class ProgressHUD {

    private final Context context;
    private Dialog dialog;

    public ProgressHUD(Context context) {
        this.context = context;
    }

    public ProgressHUD builder() {
        // Each call makes a fresh dialog and drops the reference to any earlier one, which is then
        // no longer reachable through show or dismiss.
        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        FrameLayout root = new FrameLayout(context);
        GradientDrawable background = new GradientDrawable();
        background.setColor(Color.parseColor("#99000000"));
        background.setCornerRadius(dp(8));
        root.setBackground(background);
        int padding = dp(20);
        root.setPadding(padding, padding, padding, padding);
        root.addView(new ProgressBar(context), new FrameLayout.LayoutParams(dp(40), dp(40), Gravity.CENTER));
        dialog.setContentView(root);
        // Touches outside the box never cancel; whether the back key does is left to
        // setProgressCancelable.
        dialog.setCanceledOnTouchOutside(false);
        if (dialog.getWindow() != null) {
            dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
            dialog.getWindow().setDimAmount(0f);
        }
        return this;
    }

    public ProgressHUD setProgressCancelable(boolean cancelable) {
        dialog.setCancelable(cancelable);
        return this;
    }

    public ProgressHUD setOnProgressCancelListener(DialogInterface.OnCancelListener listener) {
        dialog.setOnCancelListener(listener);
        return this;
    }

    /**
     * Shows the given layout in place of the spinner.
     */
    public ProgressHUD setLayoutContentView(int layoutId) {
        // Replaces the dialog's whole content, including the rounded, padded box built in
        // builder().
        dialog.setContentView(layoutId);
        return this;
    }

    public void show() {
        dialog.show();
    }

    public void dismiss() {
        dialog.dismiss();
    }

    public boolean isShowing() {
        return dialog.isShowing();
    }

    private int dp(float value) {
        // Converts dp to pixels and truncates; e.g. 8dp at density 2.625 is 21px.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                context.getResources().getDisplayMetrics());
    }
}
