/*
 * Declares an ARouter-discoverable push provider for foreground notice, payload-driven navigation
 * that returns a Dialog, clearing notifications and setting an alias.
 */
package com.cytelor.life.commonservice.push;

import android.app.Dialog;
import android.content.Context;

import com.alibaba.android.arouter.facade.template.IProvider;

public interface PushService extends IProvider{
    void onAppForeground();
    Dialog jumpToModule(Context context, Object data);
    void clearNotifications();
    void setAlias(String alias);
}
