/*
 * Runs the callback on the main thread with a message whose what is the given value, using a new
 * Handler each time.
 */
package com.geetest.onelogin.operator.internal.jiyan.vm;

import android.os.Handler;
import android.os.Looper;

final class MainThreadPoster {
    static void post(int what, Handler.Callback callback) {
        new Handler(Looper.getMainLooper(), callback).sendEmptyMessage(what);
    }
}
