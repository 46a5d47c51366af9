/*
 * Global error listener for the Rx error handler. It logs every throwable under the Catch-Error
 * tag and then reacts by type: a ServerException whose state is 10002 opens the login flow through
 * the user-info service, and an EventBusException has its stack trace printed.
 */
package com.cytelor.life.commonsdk.core;

import android.content.Context;

import com.cytelor.life.commonsdk.model.ServerException;
import com.cytelor.life.commonsdk.route.RouteManager;

import timber.log.Timber;

import me.jessyan.rxerrorhandler.handler.listener.ResponseErrorListener;

import org.greenrobot.eventbus.EventBusException;

public class AppResponseErrorListener implements ResponseErrorListener {
    @Override
    public void handleResponseError(Context context, Throwable t) {
        Timber.tag("Catch-Error").e(t);
        if (t instanceof ServerException) {//服务器返回的错误码
            ServerException exception = (ServerException) t;
            // A ServerException with any other state code gets only the log line above.
            if (exception.getState().equals("10002")) {
                RouteManager.getInstance().getUserInfoService().startLogin(context,true);
            }

        } else if(t instanceof EventBusException){
            t.printStackTrace();
        }
    }
}
