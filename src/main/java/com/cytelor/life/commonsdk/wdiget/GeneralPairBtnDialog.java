/*
 * Builds a two-button message dialog in code. Callers set the text, bold button, position and
 * listener through chained setters, then call showDialog. onCreateView reads those fields to build
 * a white rounded card holding the message, a rule and two equal-width buttons, and onStart sizes
 * and places the window. Setters therefore have to run before the dialog is shown, because the
 * views are built from the fields only when they are created. Clicks go to the listener and do not
 * dismiss the dialog themselves.
 */
package com.cytelor.life.commonsdk.wdiget;

import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

/**
 * A message with two buttons side by side (left and right). One button can be made bold in a
 * colour; the dialog sits in the middle of the screen or at the bottom.
 */
public class GeneralPairBtnDialog extends DialogFragment {

    public interface OnClickListener {
        void leftClick();

        void rightClick();
    }

    private String content;
    private String leftBtnText;
    private String rightBtnText;
    /**
     * -1 leaves both buttons plain, since button() is asked to bold only when this equals 0 or 1.
     */
    private int boldBtn = -1;
    private int boldColor;
    /**
     * Defaults to false, so without setLocation the dialog sits at the bottom.
     */
    private boolean center;
    /**
     * May stay null; each click checks it before calling.
     */
    private OnClickListener onClickListener;

    public GeneralPairBtnDialog setContent(String content) {
        this.content = content;
        return this;
    }

    public GeneralPairBtnDialog setLeftBtnText(String text) {
        this.leftBtnText = text;
        return this;
    }

    public GeneralPairBtnDialog setRightBtnText(String text) {
        this.rightBtnText = text;
        return this;
    }

    /**
     * Shows the button (0 left, 1 right) in bold and in color.
     */
    public GeneralPairBtnDialog setBoldBtn(int which, int color) {
        // A value other than 0 or 1 leaves both buttons plain, and the colour then goes unused.
        this.boldBtn = which;
        this.boldColor = color;
        return this;
    }

    public GeneralPairBtnDialog setOnClickListener(OnClickListener listener) {
        this.onClickListener = listener;
        return this;
    }

    /**
     * true: in the middle of the screen; false: at the bottom.
     */
    public GeneralPairBtnDialog setLocation(boolean center) {
        this.center = center;
        return this;
    }

    public void showDialog(FragmentActivity activity) {
        // Every instance uses the same fixed tag in the activity's fragment manager.
        show(activity.getSupportFragmentManager(), "GeneralPairBtnDialog");
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        LinearLayout root = new LinearLayout(requireContext());
        root.setOrientation(LinearLayout.VERTICAL);
        GradientDrawable background = new GradientDrawable();
        background.setColor(Color.WHITE);
        // The 8dp radius is converted to pixels by dp().
        background.setCornerRadius(dp(8));
        root.setBackground(background);

        TextView contentView = new TextView(requireContext());
        contentView.setText(content);
        contentView.setTextColor(Color.parseColor("#333333"));
        contentView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        contentView.setGravity(Gravity.CENTER);
        contentView.setPadding(dp(20), dp(24), dp(20), dp(24));
        root.addView(contentView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));

        View line = new View(requireContext());
        line.setBackgroundColor(Color.parseColor("#EEEEEE"));
        // The height of 1 is raw pixels, not dp, so the rule stays one pixel thick at any density.
        root.addView(line, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1));

        LinearLayout buttons = new LinearLayout(requireContext());
        buttons.setOrientation(LinearLayout.HORIZONTAL);
        TextView left = button(leftBtnText, boldBtn == 0);
        left.setOnClickListener(v -> {
            if (onClickListener != null) {
                onClickListener.leftClick();
            }
        });
        // Width 0 with weight 1 on both buttons splits the width left after the 1px divider
        // equally between them.
        buttons.addView(left, new LinearLayout.LayoutParams(0, dp(48), 1));
        View divider = new View(requireContext());
        divider.setBackgroundColor(Color.parseColor("#EEEEEE"));
        buttons.addView(divider, new LinearLayout.LayoutParams(1, ViewGroup.LayoutParams.MATCH_PARENT));
        TextView right = button(rightBtnText, boldBtn == 1);
        right.setOnClickListener(v -> {
            if (onClickListener != null) {
                onClickListener.rightClick();
            }
        });
        buttons.addView(right, new LinearLayout.LayoutParams(0, dp(48), 1));
        root.addView(buttons, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        return root;
    }

    @Override
    public void onStart() {
        super.onStart();
        Window window = getDialog().getWindow();
        // A transparent window background lets the card's own rounded background show instead of
        // the default dialog frame.
        window.setBackgroundDrawableResource(android.R.color.transparent);
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.gravity = center ? Gravity.CENTER : Gravity.BOTTOM;
        // The width is the screen width less 60dp; for example, 1080px at density 3 gives 1080 -
        // 180 = 900px.
        layoutParams.width = getResources().getDisplayMetrics().widthPixels - dp(60);
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        window.setAttributes(layoutParams);
    }

    private TextView button(String text, boolean bold) {
        TextView button = new TextView(requireContext());
        button.setText(text);
        button.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        button.setGravity(Gravity.CENTER);
        // Plain buttons use a fixed grey; the bold one takes the colour given to setBoldBtn.
        button.setTextColor(bold ? boldColor : Color.parseColor("#666666"));
        button.setTypeface(bold ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
        return button;
    }

    private int dp(float value) {
        // The cast truncates rather than rounds, so 60dp at density 2.625 gives 157.5, which
        // becomes 157.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                getResources().getDisplayMetrics());
    }
}
