/*
 * Wraps the one-click login SDK behind static calls that share one theme configuration. initSdk
 * starts and registers the SDK, and applyUiConfig optionally rebuilds the shared theme from a
 * UIConfig. addCustomViewConfig registers extra views. requestToken opens the auth flow with the
 * current theme, relays every SDK callback to the caller's OneLoginListener, and turns the raw
 * result into success or failure. dismissAuthActivity2 closes the auth page on request.
 */
package com.cytelor.onelogin;

import android.app.Activity;
import android.content.Context;

import com.geetest.onelogin.OneLoginHelper;
import com.geetest.onelogin.config.AuthRegisterViewConfig;
import com.geetest.onelogin.config.OneLoginThemeConfig;
import com.geetest.onelogin.listener.AbstractOneLoginListener;

import org.json.JSONObject;

/**
 * 封装一键登录
 */
public final class OneLoginManager {

    /**
     * Shared between applyUiConfig, which replaces it, and requestToken, which reads it. A request
     * made before any applyUiConfig call uses the default theme built in the static block.
     */
    private static OneLoginThemeConfig themeConfig;

    static {
        OneLoginThemeConfig.Builder builder = new OneLoginThemeConfig.Builder();

        // Built from an untouched builder, so requestToken never receives a null theme.
        themeConfig = builder.build();
    }

    public static void initSdk(Context appContext, String appId, boolean em) {
        // The em flag only controls SDK logging. register receives the same app id and 1000 * 5 =
        // 5000 as its second argument.
        OneLoginHelper.with()
                .setLogEnable(em)
                .init(appContext, appId)
                .register(appId, 1000 * 5);
    }

    /**
     * 应用Ui配置
     *
     * @param oneLoginConfig
     */
    public static void applyUiConfig(OneLoginConfig oneLoginConfig) {
        // Each builder call below copies one group of UIConfig fields straight through, so their
        // units and meanings are those of the SDK methods. The theme built here is used from the
        // next requestToken call on.
        UIConfig uiConfig = oneLoginConfig.getUiConfig();
        OneLoginThemeConfig.Builder builder = new OneLoginThemeConfig.Builder();
        // 设置授权页背景图
        builder.setAuthBGImgPath(uiConfig.authBGImgPath);

        // 状态栏默认的设置
        builder.setStatusBar(uiConfig.statusBarColor, uiConfig.navigationBarColor,
                uiConfig.isLightColor);

        // 授权页导航栏
        builder.setAuthNavLayout(uiConfig.navColor, uiConfig.authNavHeight,
                uiConfig.authNavTransparent, uiConfig.authNavGone);

        // 导航栏标题标题与协议页导航栏标题
        builder.setAuthNavTextView(uiConfig.navText, uiConfig.navTextColor, uiConfig.navTextSize,
                uiConfig.navWebTextNormal, uiConfig.navWebText, uiConfig.navWebTextColor,
                uiConfig.navWebTextSize);

        // 导航栏返回按键
        builder.setAuthNavReturnImgView(uiConfig.returnImgPath, uiConfig.returnImgWidth,
                uiConfig.returnImgHeight, uiConfig.returnImgHidden, uiConfig.returnImgOffsetX,
                uiConfig.returnImgOffsetY);

        builder.setAuthNavTextViewTypeface(uiConfig.navTextTypeface, uiConfig.navWebTextTypeface);

        // 设置LOGO
        builder.setLogoImgView(uiConfig.logoImgPath, uiConfig.logoWidth, uiConfig.logoHeight,
                uiConfig.logoHidden, uiConfig.logoOffsetY, uiConfig.logoOffsetY_B,
                uiConfig.logoOffsetX);

        // 本机号码显示
        builder.setNumberView(uiConfig.numberColor, uiConfig.numberSize,
                uiConfig.numberOffsetY, uiConfig.numberOffsetY_B, uiConfig.numberOffsetX)
                .setNumberViewTypeface(uiConfig.numberTypeface);

        // 其他号码登录
        builder.setSwitchView(uiConfig.switchText, uiConfig.switchColor, uiConfig.switchSize,
                uiConfig.switchHidden, uiConfig.switchOffsetY, uiConfig.switchOffsetY_B,
                uiConfig.switchOffsetX);
        // 其他号码登录样式
        builder.setSwitchViewLayout(uiConfig.switchImgPath, uiConfig.switchWidth,
                uiConfig.switchHeight)
                .setSwitchViewTypeface(uiConfig.switchTypeface);

        // 登录按钮
        builder.setLogBtnLayout(uiConfig.logBtnImgPath, uiConfig.logBtnWidth, uiConfig.logBtnHeight,
                uiConfig.logBtnOffsetY, uiConfig.logBtnOffsetY_B, uiConfig.logBtnOffsetX)
                .setLogBtnTextView(uiConfig.logBtnText, uiConfig.logBtnColor, uiConfig.logBtnTextSize)
                .setLogBtnTextViewTypeface(uiConfig.logBtnTextTypeface)
                .setLogBtnDisableIfUnChecked(uiConfig.disableBtnIfUnChecked)
                .setLogBtnLoadingView(uiConfig.loadingView, uiConfig.loadingViewWidth,
                        uiConfig.loadingViewHeight, uiConfig.loadingViewOffsetRight,
                        uiConfig.loadingViewOffsetY);

        // 品牌

        builder.setSloganView(uiConfig.sloganColor, uiConfig.sloganSize,
                uiConfig.sloganOffsetY, uiConfig.sloganOffsetY_B, uiConfig.sloganOffsetX)
                .setSloganViewTypeface(uiConfig.sloganTypeface);

        // 协议页
        builder.setPrivacyLayout(uiConfig.privacyLayoutWidth, uiConfig.privacyOffsetY,
                uiConfig.privacyOffsetY_B, uiConfig.privacyOffsetX, uiConfig.isUseNormalWebActivity)
                .setPrivacyCheckBox(uiConfig.unCheckedImgPath, uiConfig.checkedImgPath,
                        uiConfig.privacyState, uiConfig.privacyCheckBoxWidth,
                        uiConfig.privacyCheckBoxHeight, uiConfig.privacyCheckBoxOffsetY,
                        uiConfig.privacyCheckBoxMarginRight)
                .setPrivacyClauseView(uiConfig.baseClauseColor, uiConfig.clauseColor,
                        uiConfig.privacyClauseTextSize)
                .setPrivacyClauseText(uiConfig.clauseNameOne, uiConfig.clauseUrlOne,
                        uiConfig.clauseNameTwo, uiConfig.clauseUrlTwo,
                        uiConfig.clauseNameThree, uiConfig.clauseUrlThree)
                .setPrivacyClauseViewTypeface(uiConfig.privacyClauseBaseTypeface,
                        uiConfig.privacyClauseTypeface)
                .setPrivacyAddFrenchQuotes(uiConfig.privacyAddFrenchQuotes)
                .setPrivacyTextView(uiConfig.privacyTextViewTv1, uiConfig.privacyTextViewTv2,
                        uiConfig.privacyTextViewTv3, uiConfig.privacyTextViewTv4)
                .setPrivacyUnCheckedToastText(uiConfig.privacyUnCheckedToastText);

        // 协议页提示未点击toast
        builder.setPrivacyUnCheckedToastText(uiConfig.enableToast, uiConfig.privacyUnCheckedToastText);

        themeConfig = builder.build();
    }

    /**
     * Returns a fresh four-element array on each call, so a caller may modify it without affecting
     * later calls.
     */
    public static String[] getAgreementTexts() {
        return new String[]{"\u767b\u5f55\u5373\u540c\u610f", "\u548c",
                "\u5e76\u4f7f\u7528\u672c\u673a\u53f7\u7801\u767b\u5f55",
                "\u793a\u4f8b\u516c\u53f8\u7528\u6237\u534f\u8bae\u53ca\u9690\u79c1\u653f\u7b56"};
    }

    /**
     * 添加页面自定义View
     *
     * @param key              自定义View注册的key
     * @param customViewConfig 自定义View 配置对象@see #{CustomViewConfig}
     */
    public static void addCustomViewConfig(String key, CustomViewConfig customViewConfig) {
        // The config forwards the SDK's custom-view click to the caller's listener, passing the
        // context the SDK supplies. Because of the check inside the lambda, a config built without
        // a listener gives a view whose clicks do nothing.
        AuthRegisterViewConfig config = new AuthRegisterViewConfig.Builder()
                .setCustomInterface(context -> {
                    if (customViewConfig != null
                            && customViewConfig.getClickListener() != null) {
                        customViewConfig.getClickListener().onClick(context);
                    }
                }).setRootViewId(customViewConfig.getRootViewId())
                .setView(customViewConfig.getView())
                .build();
        OneLoginHelper.with().addOneLoginRegisterViewConfig(key, config);
    }

    /**
     * 一键登录
     *
     * @param oneLoginListener 一键登录回调
     */
    public static void requestToken(OneLoginListener oneLoginListener) {
        // A null listener makes the call a no-op: no auth page is opened and nothing is reported.
        if (oneLoginListener == null) {
            return;
        }
        // The anonymous adapter captures oneLoginListener and forwards each SDK callback to it.
        // Most overrides call the SDK's own implementation first, but onAuthActivityCreate and
        // onRequestOtherVerify go to the caller alone. For onRequestOtherVerify, the caller's
        // return value is what the SDK gets.
        OneLoginHelper.with().requestToken(themeConfig, new AbstractOneLoginListener() {

            @Override
            public void onAuthActivityCreate(Activity activity) {
                oneLoginListener.onAuthActivityCreate(activity);
            }

            @Override
            public boolean onRequestOtherVerify() {
                return oneLoginListener.onRequestOtherVerify();
            }

            @Override
            public void onRequestTokenSecurityPhone(String phoneNumber) {
                super.onRequestTokenSecurityPhone(phoneNumber);
                oneLoginListener.onRequestTokenSecurityPhone(phoneNumber);
            }

            @Override
            public void onAuthWebActivityCreate(Activity activity) {
                super.onAuthWebActivityCreate(activity);
                oneLoginListener.onAuthWebActivityCreate(activity);
            }

            @Override
            public void onBackButtonClick() {
                super.onBackButtonClick();
                oneLoginListener.onBackButtonClick();
            }

            @Override
            public void onLoginButtonClick() {
                super.onLoginButtonClick();
                oneLoginListener.onLoginButtonClick();
            }

            @Override
            public void onSwitchButtonClick() {
                super.onSwitchButtonClick();
                oneLoginListener.onSwitchButtonClick();
            }

            @Override
            public void onPrivacyClick(String privacyName, String privacyUrl) {
                super.onPrivacyClick(privacyName, privacyUrl);
                oneLoginListener.onPrivacyClick(privacyName, privacyUrl);
            }

            @Override
            public void onPrivacyCheckBoxClick(boolean isChecked) {
                super.onPrivacyCheckBoxClick(isChecked);
                oneLoginListener.onPrivacyCheckBoxClick(isChecked);
            }

            @Override
            public void onLoginLoading() {
                super.onLoginLoading();
                oneLoginListener.onLoginLoading();
            }

            @Override
            public void onResult(JSONObject response) {
                // A null response is reported as failure code "-1" with a fixed message.
                if (response == null) {
                    oneLoginListener.onResultFailed("-1", "not results");
                    return;
                }
                // optInt gives 0 when status is missing or not numeric, so such a response falls
                // through to the failure branch.
                int code = response.optInt("status");
                // Only status 200 counts as success, and the whole response object is passed on
                // unchanged.
                if (code == 200) {
                    oneLoginListener.onResult(response);
                    return;
                }
                // optString gives an empty string for absent keys. For example,
                // {"status":500,"errorCode":"E1","msg":"busy"} yields onResultFailed("E1",
                // "[requestToken|| errorCode=E1;msg=busy;metadata=]").
                String msg = String.format("[requestToken|| errorCode=%s;msg=%s;metadata=%s]",
                        response.optString("errorCode"), response.optString("msg"), response.optString("metadata"));
                oneLoginListener.onResultFailed(response.optString("errorCode"), msg);
            }
        });
    }

    /**
     * Asks the SDK to close its auth page. Nothing in requestToken closes it, so the caller
     * decides when.
     */
    public static void dismissAuthActivity2() {
        OneLoginHelper.with().dismissAuthActivity();
    }
}
