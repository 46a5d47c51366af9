package com.cytelor.life.commonservice.login.service;

import androidx.fragment.app.FragmentActivity;

import com.alibaba.android.arouter.facade.template.IProvider;

/**
 * 登录
 */
public interface OneLoginService extends IProvider {

    /**
     * 预登录
     */
    void preloadOneLogin();

    /**
     * 开始登录
     */
    void login(FragmentActivity activity, LoginCallback callback);
}
