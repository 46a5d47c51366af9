/*
 * Runs carrier one-tap login. init stores the context, app component, API config and user service,
 * then styles the SDK auth page. login inflates and registers custom views, then requests a token
 * from OneLoginManager. A token goes to the phone API; a non-empty mobile then goes to the login
 * API, where result "0" saves the session, sets the push alias, reports success and closes the
 * auth page. Other results and request errors report failure, and token failures other than
 * "-20301" open the regular login screen. init must run before login, which uses every field init
 * sets.
 */
package com.cytelor.life.login.service;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.UnderlineSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.fastjson.JSON;
import com.calvatra.arms.base.BaseApplication;
import com.calvatra.arms.di.component.AppComponent;
import com.calvatra.arms.mvp.IView;
import com.calvatra.arms.utils.ArmsUtils;
import com.cytelor.life.commonsdk.route.RouteExtraModel;
import com.cytelor.life.commonsdk.route.RouteManager;
import com.cytelor.life.commonsdk.utils.DeviceUtils;
import com.cytelor.life.commonsdk.utils.RequestUtils;
import com.cytelor.life.commonsdk.utils.ScreenUtils;
import com.cytelor.life.commonsdk.utils.ToastUtils;
import com.cytelor.life.commonservice.appconfig.bean.ApiConfig;
import com.cytelor.life.commonservice.login.bean.UserInfo;
import com.cytelor.life.commonservice.login.service.LoginCallback;
import com.cytelor.life.commonservice.login.service.OneLoginService;
import com.cytelor.life.commonservice.login.service.UserInfoService;
import com.cytelor.life.login.R;
import com.cytelor.life.login.app.storage.LoginCache;
import com.cytelor.life.login.mvp.model.api.service.LoginApi;
import com.cytelor.life.login.mvp.model.entity.LoginResp;
import com.cytelor.life.login.mvp.model.entity.OLPhoneResp;
import com.cytelor.life.login.mvp.model.entity.OLoginReq;
import com.cytelor.life.login.mvp.model.entity.PhoneReq;
import com.cytelor.onelogin.CustomViewConfig;
import com.cytelor.onelogin.OneLoginConfig;
import com.cytelor.onelogin.OneLoginListener;
import com.cytelor.onelogin.OneLoginManager;

import logging.core.AppLogger;

import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

import org.json.JSONObject;

@Route(path = "/login/service/OneLoginService", name = "本机号码快捷登录")
public class OneLoginServiceImpl implements OneLoginService {

    private static final String TAG = OneLoginServiceImpl.class.getSimpleName();

    /**
     * Set in init; used to inflate the custom views, create the background image, load its
     * animation and show toasts.
     */
    private Context context;

    /**
     * Base added to every vertical position given to the auth-page builder and to the custom view
     * margins; init sets it to 96.
     */
    private int baseOffset;

    /**
     * Reassigned by each buildAuthViews call. showLoading and hideLoading touch it, so they need
     * buildAuthViews to have run, which login guarantees.
     */
    private View loadingView;

    /**
     * Supplies both the Retrofit service for LoginApi and the rx error handler given to each
     * subscriber.
     */
    private AppComponent mvpComponent;

    private UserInfoService userInfoService;

    /**
     * Provides the URLs for the phone lookup and the login request.
     */
    private ApiConfig apiConfig;

    @Override
    public void init(Context context) {
        this.context = context;
        baseOffset = 96;
        mvpComponent = ArmsUtils.obtainAppComponentFromContext(BaseApplication.getContext());
        apiConfig = RouteManager.getInstance().getAppConfigService().getApiConfig();
        userInfoService = RouteManager.getInstance().getUserInfoService();
        configureAuthPage();
    }

    /**
     * Indexes 0, 1 and 2 of the agreement texts fill the privacy text views, and index 3 is the
     * clause paired with DeviceUtils.getAgreementUrl(). Positions step down from baseOffset: with
     * 96, the number sits at 204, the slogan at 231, the switch at 256 and the button at 281.
     */
    public void configureAuthPage() {
        String[] strings = OneLoginManager.getAgreementTexts();
        OneLoginConfig.OneLoginBuilder builder = new OneLoginConfig.OneLoginBuilder();
        //修改状态栏
        builder.setStatusBar(0, 0, true);
        builder.setAuthBgImgPath(null);
        //修改logo
        builder.setLogo("login_auth_icon", 45, 45, false, baseOffset, 0, 0);
        //修改手机号码控件参数
        builder.setNumber(Color.WHITE, 18, baseOffset + 108, 0, 0);
        //显示运营商
        builder.setSlogan(Color.WHITE, 10, baseOffset + 135, 0, 0);
        //设置切换按钮
        builder.setSwitch("切换账号", 0xFFF33C2A, 13, true, baseOffset + 160, 0, 0);
        //主题按钮
        builder.setLogBtnImage("login_auth_btn_bg", 325, 45, baseOffset + 185, 0, 0);
        //按钮文字
        builder.setLogBtnText("本机号码一键登录", Color.WHITE, 16);
        builder.setDisableBtnIfUnChecked(true);
        //加载点
        builder.setLoadingView("umcsdk_load_dot_white", 0, 0, 15, 12);
        //设置协议布局样式
        builder.setPrivacyLayout(312, 0, 36, 0, true);
        //修改checkbox
        builder.setPrivacyCheckBoxWithOffset("login_auth_unchecked", "login_auth_checked", true, 12, 12, 3);
        //修改协议栏
        builder.setClauseStyle(Color.WHITE, Color.WHITE, 12);
        //协议文案
        builder.setPrivacyTextViews(strings[0], strings[1], "", strings[2]);
        //协议内容网页
        builder.setClauses("", "", strings[3], DeviceUtils.getAgreementUrl(), "", "");
        //不显示toast
        builder.setToast(false, "");
        OneLoginManager.applyUiConfig(builder.build());
    }

    /**
     * Inflates four layouts without a parent and registers each with OneLoginManager under a
     * display name. It runs on every login, so loadingView always points at the view registered
     * for the latest auth page.
     */
    @SuppressLint("InflateParams")
    public void buildAuthViews() {
        LayoutInflater layoutInflater = LayoutInflater.from(context);
        View titleLayout = layoutInflater.inflate(R.layout.login_title_cancel, null);
        View switchLayout = layoutInflater.inflate(R.layout.login_auth_other_way, null);
        View logoLayout = layoutInflater.inflate(R.layout.login_auth_logo, null);
        loadingView = layoutInflater.inflate(R.layout.login_auth_loading, null);

        // The cancel text calls preloadOneLogin, which only dismisses the auth activity.
        titleLayout.findViewById(R.id.tv_cancel).setOnClickListener(v -> preloadOneLogin());
        // Margins are applied in a post so they take effect after layout. The third margin
        // argument is dp2px(baseOffset + 50), which is dp2px(146) with 96; the switch below gets
        // dp2px(341).
        logoLayout.post(() -> ScreenUtils.setMargins(logoLayout, 0, 0,
                com.blankj.utilcode.util.SizeUtils.dp2px(baseOffset + 50), 0));
        switchLayout.post(() -> ScreenUtils.setMargins(switchLayout, 0, 0,
                com.blankj.utilcode.util.SizeUtils.dp2px(baseOffset + 245), 0));
        // The loading view is hidden once posted and becomes visible only through showLoading.
        loadingView.post(this::hideLoading);

        CustomViewConfig.CustomViewConfigBuilder titleConfig = new CustomViewConfig.CustomViewConfigBuilder();
        titleConfig.setRootViewId(0);
        titleConfig.setView(titleLayout);
        OneLoginManager.addCustomViewConfig("稍后登录", titleConfig.build());

        CustomViewConfig.CustomViewConfigBuilder switchConfig = new CustomViewConfig.CustomViewConfigBuilder();
        // Opens the regular login screen with a default RouteExtraModel, unlike the token-failure
        // path, which hides the back button.
        switchConfig.setClickListener(context -> RouteManager.getInstance()
                .navigationLogin(com.blankj.utilcode.util.ActivityUtils.getTopActivity(), new RouteExtraModel()));
        switchConfig.setRootViewId(0);
        switchConfig.setView(switchLayout);
        OneLoginManager.addCustomViewConfig("其它登录方式", switchConfig.build());

        CustomViewConfig.CustomViewConfigBuilder logoConfig = new CustomViewConfig.CustomViewConfigBuilder();
        logoConfig.setRootViewId(0);
        logoConfig.setView(logoLayout);
        OneLoginManager.addCustomViewConfig("logo图标", logoConfig.build());

        CustomViewConfig.CustomViewConfigBuilder loadingConfig = new CustomViewConfig.CustomViewConfigBuilder();
        loadingConfig.setRootViewId(0);
        loadingConfig.setView(loadingView);
        OneLoginManager.addCustomViewConfig("加载视图", loadingConfig.build());
    }

    /**
     * Underlines two ranges: from the end of agreement text 0 to the start of text 1, and the
     * whole of text 3. For example, with "AgreeX and Y", text 0 "Agree", text 1 " and" and text 3
     * "Y", the ranges are 5–6 ("X") and 11–12 ("Y"). The view's text is cast to SpannableString,
     * changed in place and set back.
     */
    private void addUnderline(TextView tv) {
        SpannableString spannableString = (SpannableString) tv.getText();
        String privacyStr = spannableString.toString();
        String[] strings = OneLoginManager.getAgreementTexts();
        int firstStartIndex = privacyStr.indexOf(strings[0]) + strings[0].length();
        int firstEndIndex = privacyStr.indexOf(strings[1]);
        int secondStartIndex = privacyStr.indexOf(strings[3]);
        int secondEndIndex = secondStartIndex + strings[3].length();
        AppLogger.tag(TAG).debug("addUnderline privacyStr=%s|firstStartIndex=%s|firstEndIndex=%s|lastStartIndex=%s|lastEndIndex=%s",
                privacyStr, firstStartIndex, firstEndIndex, secondStartIndex, secondEndIndex);
        spannableString.setSpan(new UnderlineSpan(), firstStartIndex, firstEndIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new UnderlineSpan(), secondStartIndex, secondEndIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        tv.setText(spannableString);
    }

    @Override
    public void login(FragmentActivity activity, LoginCallback loginCallback) {
        // Views are rebuilt before each token request so that the new auth page and loadingView
        // match.
        buildAuthViews();
        OneLoginManager.requestToken(new OneLoginListener() {

            // Belongs to this request only. It starts true and onPrivacyCheckBoxClick updates it.
            private boolean privacyChecked = true;

            // Called when the SDK's auth activity is created. It puts the background image behind
            // the content and underlines the agreement text view.
            @Override
            public void onAuthActivityCreate(Activity activity1) {
                addBackgroundImage(activity1);
                addUnderline(findParamTextView(activity1));
            }

            @Override
            public void onResult(JSONObject jsonObject) {
                AppLogger.tag(TAG).debug("requestToken onSuccess %s", jsonObject.optString("process_id"));
                // optString returns an empty string for a missing key, so absent fields are
                // forwarded as "" rather than null.
                String processId = jsonObject.optString("process_id");
                String accessToken = jsonObject.optString("token");
                String authCode = jsonObject.optString("authcode");
                requestOneLoginPhone(activity, processId, accessToken, authCode, loginCallback);
            }

            @Override
            public void onLoginButtonClick() {
                // Loading is shown only when the privacy box is checked; otherwise a toast asks
                // the user to agree.
                if (privacyChecked) {
                    showLoading();
                } else {
                    ToastUtils.show(context, "请同意服务条款");
                }
            }

            @Override
            public void onPrivacyCheckBoxClick(boolean checked) {
                privacyChecked = checked;
            }

            @Override
            public void onResultFailed(String errorCode, String errorMessage) {
                AppLogger.tag(TAG).debug("requestToken onFiled %s", errorMessage);
                // Code "-20301" is ignored. Every other code opens the regular login screen with
                // the back button hidden.
                switch (errorCode) {
                    case "-20301":
                        break;
                    default:
                        RouteExtraModel model = new RouteExtraModel();
                        model.setShowBackBtn(false);
                        RouteManager.getInstance().navigationLogin(com.blankj.utilcode.util.ActivityUtils.getTopActivity(), model);
                        break;
                }
            }
        });
    }

    @Override
    public void preloadOneLogin() {
        // Only dismisses the auth activity. It is called from the cancel button and after a
        // successful login.
        OneLoginManager.dismissAuthActivity2();
    }

    private void addBackgroundImage(Activity activity) {
        ViewGroup decorView = activity.findViewById(android.R.id.content);
        ImageView imageView = new ImageView(context);
        imageView.setImageResource(R.mipmap.login_bg);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // Index 0 places the image beneath the views already in the content container.
        decorView.addView(imageView, 0, new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        // The scale animation starts in a post, after the image has been attached.
        imageView.post(() -> {
            ScaleAnimation scaleAnimation = (ScaleAnimation) AnimationUtils.loadAnimation(context, R.anim.login_anim_bg);
            imageView.startAnimation(scaleAnimation);
        });
    }

    private void showLoading() {
        loadingView.setVisibility(View.VISIBLE);
    }

    private void hideLoading() {
        loadingView.setVisibility(View.GONE);
    }

    /**
     * First of two chained requests. It posts the token data as JSON to getOlPhoneApi(), casting
     * the activity to IView for the scheduler transformer. A non-empty mobile continues to
     * loginWithOneLoginToken and keeps loading visible; an empty mobile or an error hides loading
     * and reports failure.
     */
    private void requestOneLoginPhone(FragmentActivity activity, String processCode, String accessToken,
                                      String authCode, LoginCallback loginCallback) {
        showLoading();
        PhoneReq phoneReq = new PhoneReq(processCode, "GHAPP_LOGIN_A", accessToken, authCode,
                "app", "gh");
        mvpComponent.repositoryManager().obtainRetrofitService(LoginApi.class)
                .getOneLoginPhone(apiConfig.getOlPhoneApi(), RequestUtils.createJsonBody(JSON.toJSONString(phoneReq)))
                .compose(RequestUtils.applySchedulers((IView) activity))
                .subscribe(new ErrorHandleSubscriber<OLPhoneResp>(mvpComponent.rxErrorHandler()) {
                    @Override
                    public void onNext(OLPhoneResp olPhoneResp) {
                        if (!TextUtils.isEmpty(olPhoneResp.getMobile())) {
                            loginWithOneLoginToken(activity, olPhoneResp.getMobile(), olPhoneResp.getOneLoginToken(), loginCallback);
                        } else {
                            hideLoading();
                            if (loginCallback != null) {
                                loginCallback.loginFailure("获取手机号失败");
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        // super.onError lets the shared rx error handler act before the local
                        // handling and the failure callback.
                        super.onError(t);
                        RequestUtils.handleError(t);
                        hideLoading();
                        if (loginCallback != null) {
                            loginCallback.loginFailure("请求异常");
                        }
                    }
                });
    }

    /**
     * Sends the phone number in the JSON body and the one-login token as a separate argument to
     * getOneLoginApi().
     */
    private void loginWithOneLoginToken(FragmentActivity activity, String phone, String onLoginToken, LoginCallback loginCallback) {
        OLoginReq oLoginReq = new OLoginReq(phone, "app", "gh");
        mvpComponent.repositoryManager().obtainRetrofitService(LoginApi.class).loginByOneLogin(apiConfig.getOneLoginApi(), onLoginToken,
                RequestUtils.createJsonBody(JSON.toJSONString(oLoginReq))).compose(RequestUtils.applySchedulers((IView) activity))
                .subscribe(new ErrorHandleSubscriber<LoginResp>(mvpComponent.rxErrorHandler()) {
                    @Override
                    public void onNext(LoginResp loginResp) {
                        // Maps result "0", "1" and "2" to 0, 1 and 2, and anything else to -1.
                        // Only 0 is success; 1, 2 and -1 all report getResultMessage() as a
                        // failure.
                        int index;
                        String result = loginResp.getResult();
                        switch (result) {
                            case "0":
                                index = 0;
                                break;
                            case "1":
                                index = 1;
                                break;
                            case "2":
                                index = 2;
                                break;
                            default:
                                index = -1;
                                break;
                        }
                        switch (index) {
                            case 0:
                                // Tokens are stored before the user info. saveUserInfo with false
                                // and true then sets the logged-in flag, sets Bugly's user id and
                                // cookies, and posts event 10001.
                                userInfoService.saveToken(loginResp.getToken());
                                userInfoService.saveRefreshToken(loginResp.getRefreshToken());

                                UserInfo userInfo = new UserInfo();
                                userInfo.setPhoneNo(phone);
                                //保存手机号
                                LoginCache.setPhone(phone);
                                userInfoService.saveUserInfo(userInfo, false, true);
                                //设置别名
                                RouteManager.getInstance().getPushService().setAlias(phone);
                                if (loginCallback != null) {
                                    loginCallback.loginSuccess(loginResp.getResultMessage());
                                }
                                preloadOneLogin();
                                break;
                            case 1:
                                if (loginCallback != null) {
                                    loginCallback.loginFailure(loginResp.getResultMessage());
                                }
                                break;
                            case 2:
                            default:
                                if (loginCallback != null) {
                                    loginCallback.loginFailure(loginResp.getResultMessage());
                                }
                                break;
                        }
                        // Runs after every result, so loading is hidden on success and on failure.
                        hideLoading();
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        RequestUtils.handleError(t);
                        // Like requestOneLoginPhone, this error path hides loading and reports
                        // loginFailure.
                        hideLoading();
                        if (loginCallback != null) {
                            loginCallback.loginFailure("请求异常");
                        }
                    }
                });
    }
}
