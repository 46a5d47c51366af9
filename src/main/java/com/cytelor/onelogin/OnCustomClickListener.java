/*
 * Callback run with the SDK-supplied context when a registered custom view is clicked.
 */
package com.cytelor.onelogin;

import android.content.Context;

/**
 * 定义自定义View的点作用效果
 */
public interface OnCustomClickListener {
    void onClick(Context context);
}
