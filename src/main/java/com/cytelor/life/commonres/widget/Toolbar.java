/*
 * Builds a fixed title bar entirely in code inside a FrameLayout: a 44dp back arrow at the start
 * edge, a text at that same edge hidden by default, a title centred with equal side margins, and
 * at the end a horizontal row of four hidden views. Taps on the back arrow and on the right views
 * reach two listener fields, read at tap time and possibly null. Pages configure the bar through
 * the setters and getters, showing the right views they need by setting their visibility.
 */
package com.cytelor.life.commonres.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;

/**
 * The app's title bar: a back arrow on the left (or a text in its place), a centred title, and on
 * the right two buttons, each an image or a text (button 0 at the edge, button 1 beside it; both
 * hidden until a page sets them).
 */
public class Toolbar extends FrameLayout {

    public interface OnBackClickListener {
        void onBackClick();
    }

    /**
     * position 1 is right button 0, position 2 right button 1.
     */
    public interface OnRightViewClickListener {
        /**
         * Both the image and the text of a button report the same position, whichever of them was
         * tapped.
         */
        void onRightViewClick(View view, int position);
    }

    private final ImageView backIv;
    private final TextView leftTv;
    private final TextView titleTv;
    private final LinearLayout rightLayout;
    private final ImageView rightIv0;
    private final TextView rightTv0;
    private final ImageView rightIv1;
    private final TextView rightTv1;
    private OnBackClickListener onBackClickListener;
    private OnRightViewClickListener onRightViewClickListener;

    public Toolbar(Context context) {
        this(context, null);
    }

    public Toolbar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.WHITE);
        // At least 44dp tall, matching the 44dp height given to every child below.
        setMinimumHeight(dp(44));

        backIv = new ImageView(context);
        backIv.setImageDrawable(AppCompatResources.getDrawable(context,
                androidx.appcompat.R.drawable.abc_ic_ab_back_material));
        backIv.setColorFilter(Color.parseColor("#333333"));
        backIv.setScaleType(ImageView.ScaleType.CENTER);
        backIv.setOnClickListener(v -> {
            if (onBackClickListener != null) {
                onBackClickListener.onBackClick();
            }
        });
        addView(backIv, new LayoutParams(dp(44), dp(44), Gravity.START | Gravity.CENTER_VERTICAL));

        titleTv = new TextView(context);
        titleTv.setTextColor(Color.parseColor("#333333"));
        titleTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
        titleTv.setSingleLine(true);
        titleTv.setGravity(Gravity.CENTER);
        LayoutParams titleParams = new LayoutParams(LayoutParams.WRAP_CONTENT, dp(44), Gravity.CENTER);
        // The 56dp margins keep the title clear of the 44dp back arrow; being equal on both sides,
        // they keep the title centred.
        titleParams.leftMargin = dp(56);
        titleParams.rightMargin = dp(56);
        addView(titleTv, titleParams);

        leftTv = newTextView(context);
        // Hidden until a page shows it through getLeftTv; it sits 12dp in from the start edge,
        // over the back arrow's area.
        leftTv.setVisibility(GONE);
        LayoutParams leftParams = new LayoutParams(LayoutParams.WRAP_CONTENT, dp(44), Gravity.START | Gravity.CENTER_VERTICAL);
        leftParams.leftMargin = dp(12);
        addView(leftTv, leftParams);

        rightLayout = new LinearLayout(context);
        rightLayout.setOrientation(LinearLayout.HORIZONTAL);
        // The 0 views get position 1 and the 1 views position 2; the images take their click
        // listener in newImageView, the texts on the next lines.
        rightIv1 = newImageView(context, 2);
        rightTv1 = newTextView(context);
        rightIv0 = newImageView(context, 1);
        rightTv0 = newTextView(context);
        rightTv1.setOnClickListener(v -> onRightClick(v, 2));
        rightTv0.setOnClickListener(v -> onRightClick(v, 1));
        // Order of addition sets left-to-right order in the row, so rightTv0 ends nearest the
        // edge, then rightIv0, with the 1 views further in.
        rightLayout.addView(rightIv1, new LinearLayout.LayoutParams(dp(44), dp(44)));
        rightLayout.addView(rightTv1, new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, dp(44)));
        rightLayout.addView(rightIv0, new LinearLayout.LayoutParams(dp(44), dp(44)));
        rightLayout.addView(rightTv0, new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, dp(44)));
        LayoutParams rightParams = new LayoutParams(LayoutParams.WRAP_CONTENT, dp(44), Gravity.END | Gravity.CENTER_VERTICAL);
        rightParams.rightMargin = dp(8);
        addView(rightLayout, rightParams);
    }

    private TextView newTextView(Context context) {
        TextView textView = new TextView(context);
        textView.setTextColor(Color.parseColor("#333333"));
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        textView.setGravity(Gravity.CENTER);
        textView.setPadding(dp(6), 0, dp(6), 0);
        // Every text view built here starts hidden, so only those a page shows take up space in
        // its row.
        textView.setVisibility(GONE);
        return textView;
    }

    private ImageView newImageView(Context context, int position) {
        ImageView imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        imageView.setPadding(dp(10), dp(10), dp(10), dp(10));
        imageView.setVisibility(GONE);
        // Captures the position passed in, so a tap on this image reports 1 or 2.
        imageView.setOnClickListener(v -> onRightClick(v, position));
        return imageView;
    }

    private void onRightClick(View view, int position) {
        // With no listener set, taps on the right views do nothing.
        if (onRightViewClickListener != null) {
            onRightViewClickListener.onRightViewClick(view, position);
        }
    }

    public void setOnRightViewClickListener(OnRightViewClickListener listener) {
        this.onRightViewClickListener = listener;
    }

    public ImageView getBackIv() {
        return backIv;
    }

    public TextView getLeftTv() {
        return leftTv;
    }

    public TextView getTitleTv() {
        return titleTv;
    }

    public ImageView getRightIv0() {
        return rightIv0;
    }

    public TextView getRightTv0() {
        return rightTv0;
    }

    public ImageView getRightIv1() {
        return rightIv1;
    }

    public TextView getRightTv1() {
        return rightTv1;
    }

    /**
     * Replaces the back arrow's image (its tint is dropped so the image shows as drawn).
     */
    public void setBackIvResource(int resId) {
        backIv.clearColorFilter();
        backIv.setImageResource(resId);
    }

    public void setBackIvVisibility(boolean visible) {
        backIv.setVisibility(visible ? VISIBLE : GONE);
    }

    public void setRightBtnVisibility(boolean visible) {
        // Hides or shows the whole right row at once; showing it does not make the hidden views
        // inside it visible.
        rightLayout.setVisibility(visible ? VISIBLE : GONE);
    }

    public void setTitleText(String title) {
        titleTv.setText(title);
    }

    /**
     * Called when the back arrow is tapped.
     */
    public void setOnBackClickListener(OnBackClickListener listener) {
        this.onBackClickListener = listener;
    }

    private int dp(float value) {
        // Converts dp to pixels and truncates; e.g. 44dp at density 2.75 gives 121 and 6dp at
        // density 1.5 gives 9.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                getResources().getDisplayMetrics());
    }
}
