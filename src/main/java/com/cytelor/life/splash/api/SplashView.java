/*
 * Screen callbacks for splash: besides the refresh contract it extends, it shows an error, privacy
 * content, splash data and user info.
 */
package com.cytelor.life.splash.api;

import com.cytelor.life.commonsdk.base.RefreshableView;
import com.cytelor.life.commonsdk.model.MineBean;
import com.cytelor.life.commonsdk.model.launch.SplashBean;
import com.cytelor.life.splash.mvp.model.entity.PrivacyResp;

public interface SplashView extends RefreshableView {

    void showError(Throwable throwable);

    void showPrivacy(PrivacyResp privacyResp);

    void showSplash(SplashBean splash);

    void showUserInfo(MineBean userInfo);
}
