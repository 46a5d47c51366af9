/*
 * Declares an ARouter provider for the current user: reading and saving UserInfo, storing and
 * reading a token and a refresh token, checking login state, clearing data and starting a login.
 */
package com.cytelor.life.commonservice.login.service;

import android.content.Context;

import com.alibaba.android.arouter.facade.template.IProvider;
import com.cytelor.life.commonservice.login.bean.UserInfo;

public interface UserInfoService extends IProvider {

    void startLogin(Context context, boolean unLogin);

    UserInfo getUserInfo();

    boolean saveUserInfo(UserInfo userInfo, boolean persist, boolean notifyListeners);

    String getRefreshToken();

    boolean isLoggedIn();

    boolean saveToken(String token);

    boolean saveRefreshToken(String refreshToken);

    void clearUserInfo();

    String getToken();
}
