/*
 * Drives the login screen, where the user signs in with phone plus SMS code, with account plus
 * password, or through WeChat; the presenter reports back through the LoginView callbacks
 * implemented here. Text-change handlers keep phoneNo, password and smsCode current, and the
 * picture verification dialog supplies graphCode. setSubmitEnabled records whether the next
 * entered picture code retries the login or requests an SMS. On success a web view loads the
 * server page, and when it finishes the push alias is set and the main screen opens. Typing
 * certain account numbers switches the server environment instead of logging in.
 */
package com.cytelor.life.login.mvp.ui.activity;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.text.method.DigitsKeyListener;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.ScaleAnimation;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.KeyboardUtils;
import com.calvatra.arms.di.component.AppComponent;
import com.calvatra.arms.utils.DisplayUtils;
import com.cytelor.life.commonsdk.base.EbizBaseActivity;
import com.cytelor.life.commonsdk.core.TabConfigStore;
import com.cytelor.life.commonsdk.event.EventMessage;
import com.cytelor.life.commonsdk.route.RouteExtraModel;
import com.cytelor.life.commonsdk.route.RouteManager;
import com.cytelor.life.commonsdk.utils.DeviceUtils;
import com.cytelor.life.commonsdk.utils.InputFilterUtils;
import com.cytelor.life.commonsdk.utils.InputMethodUtils;
import com.cytelor.life.commonsdk.utils.StatusBarUtils;
import com.cytelor.life.commonsdk.webview.x5_core.EbizWebView;
import com.cytelor.life.commonsdk.webview.x5_core.EbizWebViewClient;
import com.cytelor.life.commonservice.appconfig.service.AppConfigService;
import com.cytelor.life.commonservice.appparameter.bean.Environment;
import com.cytelor.life.commonservice.appparameter.service.EnvironmentService;
import com.cytelor.life.commonservice.login.service.UserInfoService;
import com.cytelor.life.login.R;
import com.cytelor.life.login.R2;
import com.cytelor.life.login.app.storage.LoginCache;
import com.cytelor.life.login.contract.login.LoginView;
import com.cytelor.life.login.di.DaggerLoginComponent;
import com.cytelor.life.login.di.LoginComponent;
import com.cytelor.life.login.keyboard.KeyboardVisibilityObserver;
import com.cytelor.life.login.mvp.presenter.LoginPresenter;
import com.cytelor.life.login.mvp.ui.dialog.GraphicVerifyDialog;
import com.tencent.smtt.sdk.WebView;
import logging.core.AppLogger;
import social.wechat.auth.login.helper.WxLoginHelper;

/**
 * 登录页面
 */
@Route(path = "/login/LoginActivity")
public class LoginActivity extends EbizBaseActivity<LoginPresenter> implements LoginView {

    /**
     * Filled by route path through ARouter injection; only its WeChat app id is read here.
     */
    @Autowired(name = "/debug/service/AppConfigService")
    AppConfigService appConfigService;
    @Autowired(name = "/login/service/UserInfoService")
    UserInfoService userInfoService;
    /**
     * Route extras parsed from the launching Intent; when null, the back button keeps the
     * visibility the layout gives it.
     */
    @Autowired
    RouteExtraModel extra;

    @BindView(R2.id.tv_welcome)
    TextView mTvWelcome;
    @BindView(R2.id.et_phone_num)
    EditText mEtPhoneNum;
    @BindView(R2.id.tv_login_msg)
    TextView mTvLoginMsg;
    @BindView(R2.id.tv_login_pwd)
    TextView mTvLoginPwd;
    @BindView(R2.id.tv_forget_pwd)
    TextView mTvForgetPwd;
    @BindView(R2.id.rl_msg_code)
    RelativeLayout mRlMsgCode;
    @BindView(R2.id.et_verification_code)
    EditText mEtVerificationCode;
    @BindView(R2.id.tv_send_code)
    TextView mTvSendCode;
    @BindView(R2.id.rl_pwd)
    RelativeLayout mRlPwd;
    @BindView(R2.id.et_pwd)
    EditText mEtPwd;
    @BindView(R2.id.iv_pwd_see)
    ImageView mIvPwdSee;
    @BindView(R2.id.iv_wx_login)
    ImageView mIvWxLogin;
    @BindView(R2.id.tv_register)
    TextView mTvRegister;
    @BindView(R2.id.iv_bg)
    ImageView mIvBg;
    @BindView(R2.id.tv_back)
    TextView mTvBack;
    @BindView(R2.id.cl_view)
    ConstraintLayout mClView;


    /**
     * Created on the first send-code click and reused afterwards; it is started only from
     * dismissLoading.
     */
    private CountDownTimer countDownTimer;
    /**
     * These mirror the input fields, trimmed on every text change; each is null until its field
     * first changes.
     */
    private String phoneNo;
    private String password;
    private String smsCode;
    /**
     * Code typed into the picture dialog; dismissGraphDialog sets it back to null.
     */
    private String graphCode;

    private boolean pwdVisible;
    private boolean pwdLogin;
    private boolean softInputShown;

    private KeyboardVisibilityObserver softInputHelper;
    /**
     * Distance in pixels that the welcome text and the form slide up while the keyboard is open.
     */
    private int keyboardOffset;
    /**
     * Guards the page-finished callback so the post-login navigation runs once, even if several
     * pages finish loading.
     */
    private boolean loginPending = true;

    private int animDuration = 500;
    /**
     * Set by setSubmitEnabled; decides whether an entered picture code retries the login or goes
     * out with an SMS request.
     */
    private boolean needGraphCode = false;
    private EbizWebView webView;

    @Override
    public int getLayoutId(@Nullable Bundle savedInstanceState) {
        return R.layout.login_activity;
    }

    @Override
    protected void initDataSafe() {
        // 80 dp minus the status bar height. For example, 80 dp at 3x density is 240 px; minus a
        // 72 px status bar, that gives 168 px of lift.
        keyboardOffset = SizeUtils.dp2px(80.0F) - com.blankj.utilcode.util.BarUtils.getStatusBarHeight();
        // Created up front so loginSuccess can use it; released in onDestroy.
        webView = new EbizWebView(this);

        // Prefills the cached phone and places the cursor after its last digit.
        String phone = LoginCache.getPhone();
        if (!TextUtils.isEmpty(phone)) {
            mEtPhoneNum.setText(phone);
            mEtPhoneNum.setSelection(phone.length());
        }

        if (mProgressHUD != null) {
            mProgressHUD.setLayoutContentView(R.layout.login_loading);
        }

    }

    @Override
    public void initListener() {
        // softInputHelper is created in initView, so this must run after it. While the picture
        // dialog is attached, keyboard changes leave the layout untouched.
        softInputHelper.setVisibilityListener(keyboardVisible -> {
            AppLogger.tag(TAG).debug("onSoftInputChanged keyboardVisible=%s", keyboardVisible);
            if (isGraphDialogShowing()) {
                return;
            }
            if (keyboardVisible) {
                softInputShown = false;
                // Both views move by the same negative offset, so the form stays aligned with the
                // welcome text.
                mTvWelcome.animate().setDuration(animDuration).translationY(-keyboardOffset).start();
                mClView.animate().setDuration(animDuration).translationY(-keyboardOffset).start();
            } else {
                if (softInputShown) {
                    return;
                }
                // Returns both views to their resting position of 0 dp.
                mTvWelcome.animate().setDuration(animDuration).translationY(DisplayUtils.dp2px(getContext(), 0.0F)).start();
                mClView.animate().setDuration(animDuration).translationY(DisplayUtils.dp2px(getContext(), 0.0F)).start();
            }
        });
    }

    @Override
    public void initView() {
        StatusBarUtils.setLightMode(this, false);
        StatusBarUtils.setTranslucent(this);

        // The status bar is styled before the base class sets up its views.
        super.initView();

        if (extra != null) {
            mTvBack.setVisibility(extra.isShowBackBtn() ? View.VISIBLE : View.GONE);
        }

        mIvWxLogin.setVisibility(DeviceUtils.isWxLoginAvailable() ? View.VISIBLE : View.GONE);
        // Cached for switchEnvironment; while it is null, no account number triggers an
        // environment switch.
        environment = environmentService.getEnvironment();

        setSwipeBackEnable(false);
        softInputHelper = new KeyboardVisibilityObserver(this);
        // Posted so the scale animation starts only after the background image is attached and
        // laid out.
        mIvBg.post(() -> {
            Animation loginAnimBg = AnimationUtils.loadAnimation(LoginActivity.this, R.anim.login_anim_bg);
            mIvBg.startAnimation((ScaleAnimation) loginAnimBg);
        });
    }

    @OnClick(R2.id.tv_back)
    public void onBackClicked() {
        finish();
    }

    @OnClick(R2.id.tv_cancel)
    public void onCancelClicked() {
        // Unlike the back button, cancelling preloads one-tap login before closing.
        RouteManager.getInstance().getOneLoginService().preloadOneLogin();
        finish();
    }

    @Override // 第三方登录需绑定账号，跳转绑定页
    public void setLoadingMessage(String message) {
        // The message is passed on as the third-party token in the route extras; navigation errors
        // are only printed.
        try {
            RouteExtraModel routeExtraModel = new RouteExtraModel();
            routeExtraModel.setThirdToken(message);
            RouteManager.getInstance().navigation("/login/BindActivity", routeExtraModel);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @OnTextChanged(R2.id.et_phone_num)
    public void onPhoneChange() {
        phoneNo = mEtPhoneNum.getText().toString().trim();
    }

    @OnTextChanged(R2.id.et_pwd)
    public void onPwdChange() {
        password = mEtPwd.getText().toString().trim();
    }

    @OnTextChanged(R2.id.et_verification_code)
    public void onSmsChange() {
        smsCode = mEtVerificationCode.getText().toString().trim();
    }

    @OnClick(R2.id.iv_pwd_see)
    public void onIvPwdSeeClicked() {
        // Flips the flag and the eye icon in one step, then swaps the transformation and keeps the
        // cursor at the end of the text.
        mIvPwdSee.setSelected(pwdVisible = !pwdVisible);
        mEtPwd.setTransformationMethod(pwdVisible ?
                HideReturnsTransformationMethod.getInstance()
                : PasswordTransformationMethod.getInstance());
        mEtPwd.setSelection(mEtPwd.getText().length());
    }

    @OnClick(R2.id.tv_login_msg)
    public void onTvMsgLoginClicked() {
        pwdLogin = false;
        switchLoginMode(false);
    }

    @OnClick(R2.id.tv_login_pwd)
    public void onTvPwdLoginClicked() {
        pwdLogin = true;
        switchLoginMode(true);
        if (countDownTimer != null)
            countDownTimer.cancel();//取消倒计时
    }

    /**
     * Moves focus to the code field and keeps the send button disabled while the countdown runs.
     */
    private void focusSmsCode() {
        mEtVerificationCode.setFocusable(true);
        mEtVerificationCode.setFocusableInTouchMode(true);
        mEtVerificationCode.requestFocus();
        mTvSendCode.setEnabled(false);
    }

    @OnClick(R2.id.tv_send_code)
    public void onTvSendCodeClicked() {
        if (mPresenter != null) {
            // The button is disabled before the request and enabled again only when sendSmsCode
            // returns false, so the user can retry at once.
            mTvSendCode.setEnabled(false);
            // Only creates the timer if needed; it is started in dismissLoading.
            initCountDownTimer();
            // Dismissing the dialog sets graphCode to null, so the sendSmsCode call below always
            // passes null as the picture code.
            dismissGraphDialog();
            // Per the dialog listener's own steps, null with false hides the current toast.
            showToast(null, false);
            mEtVerificationCode.setFocusable(true);
            mEtVerificationCode.setFocusableInTouchMode(true);
            mEtVerificationCode.requestFocus();
            InputMethodUtils.showSoftInput(getContext(), mEtVerificationCode);
            if (!mPresenter.sendSmsCode(phoneNo, graphCode)) {
                mTvSendCode.setEnabled(true);
            }
        }

    }

    @OnClick(R2.id.iv_wx_login)
    public void onMIvWXLoginClicked() {
        // 微信登录
        String wxAppId = appConfigService.getApiConfig().getWxAppId();
        // The outcome arrives later through onEvent as code 10026 or 10027.
        WxLoginHelper.getInstance().login(this, wxAppId);
    }

    @Autowired(name = "/splash/service/EnvironmentService")
    EnvironmentService environmentService;
    @Override
    public void onEvent(EventMessage event) {
        super.onEvent(event);
        switch (event.getCode()) {
            // 微信登录成功
            case 10026:
                String data = (String) event.getData();
                // View.post runs the presenter call on the main thread; data is the event's string
                // payload.
                mIvWxLogin.post(() -> {
                    if (mPresenter != null)
                        mPresenter.loginWithThirdParty(data);
                });
                break;
            // 登录失败
            case 10027:
                showToast("微信登录失败", true);
                break;
            default:
                break;
        }
    }

    @OnClick(R2.id.tv_register)
    public void onTvRegisterClicked() {
        // 注册
        RouteManager.getInstance().navigation("/login/RegisterActivity");
    }

    @OnClick(R2.id.tv_forget_pwd)
    public void onTvForgetPwdClicked() {
        // 忘记密码
        RouteManager.getInstance().navigation("/login/ForgetActivity");
    }

    @OnClick(R2.id.tv_login)
    public void onMTvLoginClicked() {
        // Environment account numbers are consumed here and never sent as a login.
        if (switchEnvironment(phoneNo)) {
            return;
        }
        if (mPresenter != null) {
            // Codes are logged only as asterisks, and only when they are non-empty.
            AppLogger.tag(TAG).debug("phoneNo=%s|smsCode=%s|mGraphCode=%s", phoneNo,
                    TextUtils.isEmpty(smsCode) ? "" : "******",
                    TextUtils.isEmpty(graphCode) ? "" : "******");

            // This clears graphCode, so a login from this button always passes a null picture
            // code; only the dialog listener sends a real one.
            dismissGraphDialog();
            showToast(null, false);
            if (pwdLogin) {
                mPresenter.loginWithPassword(phoneNo, password, graphCode);
            } else {
                mPresenter.loginWithSmsCode(phoneNo, smsCode, graphCode);
            }
        }

    }

    private Environment environment;

    @Override
    public void showGraphImage(byte[] bitmap) {
        AppLogger.tag(TAG).debug("getGraphCodeSuccess");
        // Enables again the send button that onTvSendCodeClicked disabled.
        mTvSendCode.setEnabled((true));

        // 展示图形验证码
        if (graphicVerifyDialog == null) {
            graphicVerifyDialog = new GraphicVerifyDialog();
            graphicVerifyDialog.setOnGraphListener(new GraphicVerifyDialog.GraphicCodeListener() {

                @Override
                public void onCodeEntered(String code) {
                    // An empty entry is ignored and the dialog stays open.
                    if (TextUtils.isEmpty(code)) {
                        return;
                    }
                    LoginActivity.this.graphCode = code;

                    // 1.隐藏toast
                    showToast(null, false);
                    // 2.回调登录
                    if (mPresenter == null) {
                        return;
                    }
                    // When setSubmitEnabled last passed true, the code retries the login in the
                    // current mode, and environment numbers are still intercepted. Otherwise it
                    // goes out with a new SMS request.
                    if (needGraphCode) {
                        if (switchEnvironment(phoneNo)) {
                            return;
                        }
                        if (pwdLogin) {
                            mPresenter.loginWithPassword(phoneNo, password, graphCode);
                        } else {
                            mPresenter.loginWithSmsCode(phoneNo, smsCode, graphCode);
                        }
                    } else {
                        mPresenter.sendSmsCode(phoneNo, code);
                    }
                }

                @Override
                public void onImageClick() {
                    if (mPresenter != null) {
                        // A fresh image comes back through showGraphImage, which reloads it into
                        // the attached dialog.
                        mPresenter.loadGraphCode();
                    }
                }
            });
        }
        graphicVerifyDialog.setGraphBytes(bitmap);
        // An attached dialog only reloads its image; otherwise the dialog is shown.
        if (graphicVerifyDialog.isAdded()) {
            graphicVerifyDialog.loadImage();
        } else {
            graphicVerifyDialog.showDialog(this);
        }
        AppLogger.tag(TAG).debug("getGraphCodeSuccess 1");
    }

    private GraphicVerifyDialog graphicVerifyDialog;

    @Override // 设置是否需要图形验证码，并隐藏加载框
    public void setSubmitEnabled(boolean enabled) {
        // The flag is read by the dialog listener when the next picture code is entered.
        this.needGraphCode = enabled;
        hideLoading();
    }

    private boolean isGraphDialogShowing() {
        return graphicVerifyDialog != null && graphicVerifyDialog.isAdded();
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // While the picture dialog is attached, key events are not dispatched and back presses do
        // nothing at the activity level.
        if (isGraphDialogShowing()) {
            return false;
        }
        return super.dispatchKeyEvent(event);
    }

    @Override
    public void onBackPressed() {
        if (isGraphDialogShowing()) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    public void finish() {
        super.finish();
        // Called after super.finish so the slide-down replaces the default exit animation.
        overridePendingTransition(R.anim.anim_null, R.anim.bottom_close);
    }

    private void switchLoginMode(boolean pwLogin) {
        mRlMsgCode.setVisibility(pwLogin ? View.GONE : View.VISIBLE);
        mRlPwd.setVisibility(pwLogin ? View.VISIBLE : View.GONE);
        mTvLoginPwd.setVisibility(pwLogin ? View.GONE : View.VISIBLE);
        mTvLoginMsg.setVisibility(pwLogin ? View.VISIBLE : View.GONE);
        mTvForgetPwd.setVisibility(pwLogin ? View.VISIBLE : View.GONE);

        // Password mode shows the cached job number when one exists and otherwise the phone; SMS
        // mode always shows the phone.
        String phone = pwLogin
                ? TextUtils.isEmpty(LoginCache.getJobNum()) ? LoginCache.getPhone() : LoginCache.getJobNum()
                : LoginCache.getPhone();
        mEtPhoneNum.setText(phone);
        mEtPhoneNum.setHint(pwLogin ? R.string.login_et_account_hint : R.string.login_et_phone_hint);
        mEtPhoneNum.setInputType(pwLogin ? InputType.TYPE_CLASS_TEXT : InputType.TYPE_CLASS_PHONE);
        if (pwLogin) {
            // In password mode, account input is limited to the characters in
            // login_filter_graph_code.
            mEtPhoneNum.setKeyListener(DigitsKeyListener.getInstance(getString(R.string.login_filter_graph_code)));
        }

        InputFilter inputFilter = InputFilterUtils.getInputFilter();
        // The length limit is 11 characters for a phone number and 16 for an account.
        mEtPhoneNum.setFilters(new InputFilter[]{inputFilter, new InputFilter.LengthFilter(pwLogin ? 16 : 11)});

        // Leaving password mode clears the password and leaves it in plain-text state for the next
        // switch.
        if (!pwLogin) {
            mEtPwd.setText("");
            mIvPwdSee.setSelected(this.pwdVisible = true);
            mEtPwd.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
        }
        // Entering password mode clears the SMS code and resets the send button, because
        // onTvPwdLoginClicked cancels the countdown.
        if (pwLogin) {
            mEtVerificationCode.setText("");
            mTvSendCode.setEnabled(true);
            mTvSendCode.setTextColor(getResources().getColor(R.color.white));
            mTvSendCode.setText(getString(R.string.login_verification_code));
        }

    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Dagger builds the login component from the app component and this view, and injects the
        // presenter.
        LoginComponent.Builder builder = DaggerLoginComponent.builder();
        builder.appComponent(appComponent);
        builder.loginView(this);
        builder.build().inject(this);
    }

    // 处理toast
    @Override
    public void showToast2(String message) {
        // Every message enables sending again; an empty message shows the default text instead.
        mTvSendCode.setEnabled(true);
        if (TextUtils.isEmpty(message)) {
            showToast(getString(R.string.login_send_sms_manage_null), true); //默认txt
            return;
        }

        showToast(message, true);
        // An exact picture-code error fetches a new image. A message containing the too-frequent
        // warning closes the dialog.
        if (ErrConsts.GRAPH_IMAGE_ERROR.equals(message)) {
            if (mPresenter != null) {
                mPresenter.loadGraphCode();
            }
        } else if (message.contains(ErrConsts.MORE_REQUEST_WARN)) {
            if (graphicVerifyDialog != null) {
                dismissGraphDialog();
            }
        }
    }

    //回调登录
    @Override
    public void loginSuccess(String message) {
        showToast(message, true);

        // Navigation waits for the server page to finish; loginPending lets only the first
        // finished page set the push alias, open the main screen and close this one.
        webView.setWebViewClient(new EbizWebViewClient(webView, null) {
            @Override
            protected void onCustomPageFinished(WebView webView, String s) {
                super.onCustomPageFinished(webView, s);
                if (loginPending) {
                    loginPending = false;
                    // 绑定推送账号
                    RouteManager.getInstance().getPushService().setAlias(phoneNo);

                    RouteManager.getInstance()
                            .navigation("/main/MainActivity");

                    LoginActivity.this.hideLoading();
                    LoginActivity.this.finish();
                }
            }
        });
        webView.loadUrl(TabConfigStore.buildServerUrl(""));

    }

    //登录失败
    @Override
    public void loginFailure(String message) {
        showToast(message, true);

        // A wrong picture code keeps the dialog and loads a fresh image; any other failure closes
        // it and clears graphCode.
        if (ErrConsts.GRAPH_IMAGE_ERROR.equals(message)) {
            if (mPresenter != null) {
                mPresenter.loadGraphCode();
            }
        } else {
            dismissGraphDialog();
        }
    }

    private void dismissGraphDialog() {
        // Dropping the reference makes the next showGraphImage build a new dialog.
        this.graphCode = null;
        if (graphicVerifyDialog != null)
            graphicVerifyDialog.dismiss();
        graphicVerifyDialog = null;
    }

    @Override
    public void dismissLoading() {
        // Relies on initCountDownTimer having run in onTvSendCodeClicked. The dialog is dismissed
        // but still referenced, so graphCode keeps its value.
        countDownTimer.start(); //开启倒计时
        // 关闭对话框
        if (graphicVerifyDialog != null) {
            graphicVerifyDialog.dismiss();
        }
        focusSmsCode();
    }

    private void initCountDownTimer() {
        if (countDownTimer == null) {
            // Runs 60 s with 1 s ticks. The label shows the remaining milliseconds divided by 1000
            // and truncated, so 59 400 ms shows 59.
            countDownTimer = new CountDownTimer(60000, 1000) {
                @Override
                public void onTick(long l) {
                    mTvSendCode.setEnabled(false);
                    mTvSendCode.setTextColor(getResources().getColor(R.color.white));
                    mTvSendCode.setText(getString(R.string.login_verification_code_count, l / 1000));
                }

                @Override
                public void onFinish() {
                    mTvSendCode.setEnabled(true);
                    mTvSendCode.setTextColor(getResources().getColor(R.color.white));
                    mTvSendCode.setText(getString(R.string.login_get_verification_code));
                }
            };
        }
    }

    @OnClick(R2.id.tv_welcome)
    public void onViewClicked() {
        KeyboardUtils.hideSoftInput(this);
    }

    @Override
    protected void onDestroy() {
        // Releases the web view, stops the countdown so it no longer updates the button, and
        // detaches the keyboard observer.
        super.onDestroy();
        if (this.webView != null) {
            this.webView.release();
            this.webView = null;
        }

        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        if (softInputHelper != null) {
            softInputHelper.unregisterListener();
            softInputHelper = null;
        }
    }

    /**
     * Compared with presenter messages: the picture error by exact match, the frequency warning by
     * substring.
     */
    private static final class ErrConsts {
        public static final String GRAPH_IMAGE_ERROR = "图形验证码错误";
        public static final String MORE_REQUEST_WARN = "验证码发送太频繁";
    }

    // 输入特定账号时用于查看或切换服务环境
    private boolean switchEnvironment(String phoneNo) {
        // Returns true when the input is taken as an environment command. The show number reports
        // the current mode. The prd or pre number sets that mode, then every activity is finished
        // and the app restarts at the splash screen. A valid number that matches none of the three
        // still restarts the app without changing the mode.
        if (TextUtils.isEmpty(phoneNo)) {
            return false;
        }

        if (environment == null) {
            return false;
        }
        if (environmentService.isEnvironmentValid(phoneNo)) {
            if (phoneNo.equals(environment.getShow())) {
                showToast(getString(environmentService.isTestMode() ?
                        R.string.login_environment_pre
                        : R.string.login_environment_prd), true);
            } else {
                if (phoneNo.equals(environment.getPrd())) {
                    environmentService.setTestMode(false);
                    showToast(getString(R.string.login_set_prd_environment), true);
                } else if (phoneNo.equals(environment.getPre())) {
                    environmentService.setTestMode(true);
                    showToast(getString(R.string.login_set_pre_environment), true);
                }

                ActivityUtils.finishAllActivities();
                RouteManager.getInstance().navigation("/splash/SplashActivity");
            }
            return true;
        }

        return false;
    }
}
