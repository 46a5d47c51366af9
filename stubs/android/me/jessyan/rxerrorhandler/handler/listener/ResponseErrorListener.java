/*
 * Stand-in for RxErrorHandler (me.jessyan.rxerrorhandler), not served by any registry: written from
 * the app's callers. Errors go to the app's ResponseErrorListener.
 */
package me.jessyan.rxerrorhandler.handler.listener;

import android.content.Context;

public interface ResponseErrorListener {
    void handleResponseError(Context context, Throwable t);
}
