/*
 * Builds the app's alert dialog in code rather than from a layout. Builder collects the texts and
 * listeners. create lays out a rounded white vertical panel with the title, the message, a divider
 * line and a button row. Each button either calls its listener or dismisses the dialog.
 */
package com.cytelor.life.commonres.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * The app's plain alert: an optional title, a message and up to two buttons (negative on the
 * left, positive on the right). Built with {@link Builder}.
 */
public class CommonDialog extends Dialog {

    public CommonDialog(Context context) {
        super(context);
    }

    /**
     * Each setter returns the builder for chaining, and nothing is built until create is called.
     */
    public static class Builder {
        private final Context context;
        private String title;
        private String message;
        private String positiveText;
        private String negativeText;
        private DialogInterface.OnClickListener positiveListener;
        private DialogInterface.OnClickListener negativeListener;

        /**
         * The context is used for every view and for the dp conversion.
         */
        public Builder(Context context) {
            this.context = context;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setMessage(String message) {
            this.message = message;
            return this;
        }

        public Builder setPositiveButton(String text, DialogInterface.OnClickListener listener) {
            this.positiveText = text;
            this.positiveListener = listener;
            return this;
        }

        public Builder setNegativeButton(String text, DialogInterface.OnClickListener listener) {
            this.negativeText = text;
            this.negativeListener = listener;
            return this;
        }

        /**
         * Builds the dialog; a button calls its listener with the dialog and
         * {@link DialogInterface#BUTTON_POSITIVE} / {@link DialogInterface#BUTTON_NEGATIVE}.
         */
        public CommonDialog create() {
            CommonDialog dialog = new CommonDialog(context);
            // Removes the built-in title bar, because the title is drawn as a TextView inside the
            // panel.
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

            LinearLayout root = new LinearLayout(context);
            root.setOrientation(LinearLayout.VERTICAL);
            GradientDrawable background = new GradientDrawable();
            background.setColor(Color.WHITE);
            // The rounded corners only show because the window background is made transparent
            // below.
            background.setCornerRadius(dp(8));
            root.setBackground(background);
            // Keeps a short message from shrinking the dialog below 280 dp.
            root.setMinimumWidth(dp(280));

            // A null or empty title adds no view, so the message then sits at the top.
            if (!TextUtils.isEmpty(title)) {
                TextView titleView = new TextView(context);
                titleView.setText(title);
                titleView.setTextColor(Color.parseColor("#333333"));
                titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
                titleView.setGravity(Gravity.CENTER);
                titleView.setPadding(dp(20), dp(20), dp(20), 0);
                root.addView(titleView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT));
            }

            // The message view is always added, even when the message is null.
            TextView messageView = new TextView(context);
            messageView.setText(message);
            messageView.setTextColor(Color.parseColor("#666666"));
            messageView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
            messageView.setGravity(Gravity.CENTER);
            messageView.setPadding(dp(20), dp(16), dp(20), dp(20));
            root.addView(messageView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));

            View line = new View(context);
            line.setBackgroundColor(Color.parseColor("#EEEEEE"));
            // A 1-pixel line separates the text from the buttons.
            root.addView(line, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1));

            LinearLayout buttons = new LinearLayout(context);
            buttons.setOrientation(LinearLayout.HORIZONTAL);
            // Buttons use width 0 with weight 1, so a single button spans the row and two buttons
            // split it evenly. Only null text hides a button; an empty string still adds a blank
            // one.
            if (negativeText != null) {
                buttons.addView(button(dialog, negativeText, Color.parseColor("#666666"), negativeListener,
                        DialogInterface.BUTTON_NEGATIVE), new LinearLayout.LayoutParams(0, dp(48), 1));
            }
            // The vertical 1-pixel divider appears only when both buttons are present.
            if (negativeText != null && positiveText != null) {
                View divider = new View(context);
                divider.setBackgroundColor(Color.parseColor("#EEEEEE"));
                buttons.addView(divider, new LinearLayout.LayoutParams(1, ViewGroup.LayoutParams.MATCH_PARENT));
            }
            // The positive button is added last, so it sits on the right in a left-to-right
            // layout.
            if (positiveText != null) {
                buttons.addView(button(dialog, positiveText, Color.parseColor("#F33C2A"), positiveListener,
                        DialogInterface.BUTTON_POSITIVE), new LinearLayout.LayoutParams(0, dp(48), 1));
            }
            root.addView(buttons, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));

            dialog.setContentView(root);
            if (dialog.getWindow() != null) {
                dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
            }
            return dialog;
        }

        /**
         * Makes one button and passes which to the listener, so a single listener can tell the
         * buttons apart.
         */
        private TextView button(CommonDialog dialog, String text, int color,
                                DialogInterface.OnClickListener listener, int which) {
            TextView button = new TextView(context);
            button.setText(text);
            button.setTextColor(color);
            button.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
            button.setGravity(Gravity.CENTER);
            // A set listener replaces dismissal, so the listener must dismiss the dialog itself if
            // it should close.
            button.setOnClickListener(v -> {
                if (listener != null) {
                    listener.onClick(dialog, which);
                } else {
                    dialog.dismiss();
                }
            });
            return button;
        }

        /**
         * Converts dp to pixels with the display density and truncates the result; for example, 8
         * dp at density 1.5 gives 12 px, and 1 dp at 2.75 gives 2 px.
         */
        private int dp(float value) {
            return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                    context.getResources().getDisplayMetrics());
        }
    }
}
