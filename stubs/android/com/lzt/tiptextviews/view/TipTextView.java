/*
 * Stand-in for the TipTextView library (com.lzt.tiptextviews), not served by any registry: a
 * TextView with a small tip (badge) at its top right, written from the app's callers.
 */
package com.lzt.tiptextviews.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class TipTextView extends AppCompatTextView {

    private final Paint tipPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private String tipText = "";

    public TipTextView(Context context) {
        this(context, null);
    }

    public TipTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        tipPaint.setColor(Color.RED);
    }

    /**
     * Shows the tip; empty text hides it.
     */
    public void setTipText(String text) {
        tipText = text == null ? "" : text;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (!TextUtils.isEmpty(tipText)) {
            float radius = getResources().getDisplayMetrics().density * 4;
            canvas.drawCircle(getWidth() / 2f + radius * 4, radius * 2, radius, tipPaint);
        }
    }
}
