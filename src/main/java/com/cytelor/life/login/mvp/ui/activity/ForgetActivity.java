/*
 * Screen for resetting or setting a password by phone and SMS code, with a graphic code dialog
 * when the presenter sends an image. initView picks the mode from the stored user token: without
 * one the user types the phone number, and with one the phone is filled from the user info and
 * locked. Sending starts with an account check, text watchers cache the typed fields for
 * resetPassword, and the presenter replies through the view callbacks. After success a logged-in
 * user goes to the main screen, while anyone else just leaves this screen.
 */
package com.cytelor.life.login.mvp.ui.activity;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.KeyEvent;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.calvatra.arms.di.component.AppComponent;
import com.cytelor.life.commonsdk.base.EbizBaseActivity;
import com.cytelor.life.commonsdk.utils.StatusBarUtils;
import com.cytelor.life.commonsdk.route.RouteManager;
import com.cytelor.life.login.R;
import com.cytelor.life.login.R2;
import com.cytelor.life.login.contract.login.ForgetView;
import com.cytelor.life.login.di.DaggerForgetComponent;
import com.cytelor.life.login.mvp.presenter.ForgetPresenter;
import com.cytelor.life.login.mvp.ui.dialog.GraphicVerifyDialog;

/**
 * 忘记密码
 */
@Route(path = "/login/ForgetActivity")
public class ForgetActivity extends EbizBaseActivity<ForgetPresenter> implements ForgetView {
    private String phone;
    private String newPwd;
    private String verifyPwd;
    private String msgCode;
    private String graphCode;
    /**
     * Null or empty means not logged in; it is read once in initView and reused by
     * showResetSuccess.
     */
    private String userToken;
    private GraphicVerifyDialog graphDialog;
    /**
     * Visibility state of the new and confirm password fields; both start hidden.
     */
    private boolean pwdNewVisible, pwdVerifyVisible;
    /**
     * Chooses what a graphic code typed in the dialog triggers, as last set by setSubmitEnabled.
     */
    private boolean needMsgCode = false;
    private CountDownTimer countDownTimer;

    @BindView(R2.id.et_phone)
    EditText mEtPhone;
    @BindView(R2.id.et_msg_code)
    EditText mEtMsg;
    @BindView(R2.id.tv_send_code)
    TextView mTvSend;
    @BindView(R2.id.et_pwd_new)
    EditText mEtPwdNew;
    @BindView(R2.id.et_pwd_verify)
    EditText mEtPwdVerify;
    @BindView(R2.id.tv_pwd_set)
    TextView mTvPwdSet;
    @BindView(R2.id.iv_pwd_see)
    ImageView mIvPwdSee;
    @BindView(R2.id.iv_pwd_see_verify)
    ImageView mIvPwdSeeVerify;

    /**
     * 让短信输入框获取焦点，并禁用发送按钮
     */
    private void focusMsgInput() {
        mEtMsg.setFocusable(true);
        mEtMsg.setFocusableInTouchMode(true);
        mEtMsg.requestFocus();
        mTvSend.setEnabled(false);
    }

    /**
     * 短信验证码倒计时
     */
    private void startCountDown() {//点击获取验证码
        // The timer is built once and only started in dismissLoading, after the SMS is reported
        // sent.
        if (countDownTimer == null) {
            countDownTimer = new CountDownTimer(60_000, 1_000) {//内部参数为总时间和获取回调间隔
                @Override
                public void onFinish() {//倒计时结束
                    mTvSend.setEnabled(true);
                    mTvSend.setTextColor(getResources().getColor(R.color.color_Accent));
                    mTvSend.setText(getString(R.string.login_get_verification_code));
                }

                @Override
                public void onTick(long millisUntilFinished) {//每秒回调结果
                    mTvSend.setEnabled(false);
                    mTvSend.setTextColor(getResources().getColor(R.color.color_bec2cc));
                    // Seconds left, by integer division: for example, 30,900 ms shows 30.
                    mTvSend.setText(getString(R.string.login_verification_code_count, millisUntilFinished / 1000));
                }
            };
        }
    }

    /**
     * 获取图片验证码Dialog是否显示
     *
     * @return 是否显示
     */
    private boolean isGraphDialogShowing() {
        return graphDialog != null && graphDialog.isAdded();
    }

    /**
     * 销毁图片验证码
     */
    private void dismissGraphDialog() {
        // After this, a reset or send goes out with a null graphic code until the dialog is filled
        // again.
        graphCode = null;
        if (graphDialog != null) {
            graphDialog.dismiss();
        }
        graphDialog = null;
    }

    /**
     * 记录图形验证码输入后是提交重置密码还是发送短信，并隐藏加载
     *
     * @param needMsgCode 为 true 时提交重置密码，否则发送短信验证码
     */
    @Override
    public void setSubmitEnabled(boolean needMsgCode) {
        this.needMsgCode = needMsgCode;
        this.hideLoading();
    }

    /**
     * toast服务器信息显示
     *
     * @param message 错误信息
     */
    @Override
    public void showToast2(String message) {
        //没有返回信息
        if (TextUtils.isEmpty(message)) {
            showToast(getString(R.string.login_send_sms_manage_null), true);
            return;
        }
        showToast(message, true);
        // Literal server texts drive the dialog: an exact graphic-code-error message reloads the
        // image, and a message containing the sent-too-often text closes the dialog.
        if ("图形验证码错误".equals(message)) {
            //刷新图片验证码
            if (mPresenter != null) {
                mPresenter.loadGraphCode();
            }
        } else if (message.contains("验证码发送太频繁") && graphDialog != null) {
            //需要销毁图片验证码
            dismissGraphDialog();
        }
    }

    @Override
    public void showAccountError(String msg) {
        // Only shows the toast; the dialog and the countdown are left as they are.
        showToast(msg, true);
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        //图片验证码dialog显示时
        if (!isGraphDialogShowing()) {
            return super.dispatchKeyEvent(event);
        }
        //验证码锁屏
        return false;
    }


    @Override
    public void showResetError(String msg) {
        showToast(msg, true);
        //销毁图片验证码
        dismissGraphDialog();
    }

    @Override
    public int getLayoutId(@Nullable Bundle savedInstanceState) {
        return R.layout.login_forget;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {

    }

    @Override
    protected void initDataSafe() {

    }

    @Override
    public void initView() {
        StatusBarUtils.setLightMode(this, true);
        super.initView();
        // A null or empty token gives phone entry with the login_pwd_ok label; a stored token
        // fills the phone from getUserInfo().getPhoneNo(), disables the field, focuses the SMS
        // field and uses the login_pwd_setting label.
        userToken = RouteManager.getInstance().getUserInfoService().getToken();
        if (TextUtils.isEmpty(userToken)) {
            mEtPhone.requestFocus();
            mTvPwdSet.setText(R.string.login_pwd_ok);
        } else {
            // setText goes through the text watcher, so phone is cached just as if it had been
            // typed.
            mEtPhone.setText(RouteManager.getInstance().getUserInfoService().getUserInfo().getPhoneNo());
            mEtPhone.setEnabled(false);
            mEtMsg.requestFocus();
            mTvPwdSet.setText(R.string.login_pwd_setting);
        }
    }

    /**
     * 获取短信验证码成功
     */
    @Override
    public void dismissLoading() {
        // Expects countDownTimer to have been made by startCountDown in onTvSendCodeClicked; the
        // dialog is dismissed but kept for reuse by showGraphImage.
        graphCode = "";
        countDownTimer.start();
        //图形验证码dialog销毁
        if (graphDialog != null) {
            graphDialog.dismiss();
        }
        //直接将焦点转移到短信框
        focusMsgInput();
    }

    @OnClick(R2.id.tv_pwd_set)
    public void onAmendPwd() {
        if (mPresenter != null) {
            // Sends the cached, trimmed values as they are; nothing here checks that the fields
            // are filled or that the two passwords match.
            mPresenter.resetPassword(phone, newPwd, verifyPwd, msgCode, graphCode);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }

    @OnClick(R2.id.iv_pwd_see)
    public void onIvPwdSeeClicked() {
        pwdNewVisible = !pwdNewVisible;
        mIvPwdSee.setSelected(pwdNewVisible);
        // HideReturnsTransformationMethod shows plain text, while PasswordTransformationMethod
        // masks it.
        mEtPwdNew.setTransformationMethod(pwdNewVisible ? HideReturnsTransformationMethod.getInstance()
                : PasswordTransformationMethod.getInstance());
        // Swapping the transformation method can move the cursor, so it is put back at the end of
        // the text.
        mEtPwdNew.setSelection(mEtPwdNew.getText().length());
    }

    @OnClick(R2.id.iv_pwd_see_verify)
    public void onIvPwdSeeVerifyClicked() {
        pwdVerifyVisible = !pwdVerifyVisible;
        mIvPwdSeeVerify.setSelected(pwdVerifyVisible);
        mEtPwdVerify.setTransformationMethod(pwdVerifyVisible ? HideReturnsTransformationMethod.getInstance()
                : PasswordTransformationMethod.getInstance());
        mEtPwdVerify.setSelection(mEtPwdVerify.getText().length());
    }

    @OnTextChanged(value = R2.id.et_msg_code, callback = OnTextChanged.Callback.TEXT_CHANGED)
    public void onMsgChange() {
        msgCode = mEtMsg.getText().toString().trim();
    }

    @OnTextChanged(value = R2.id.et_pwd_new, callback = OnTextChanged.Callback.TEXT_CHANGED)
    public void onNewPwdChange() {
        // Passwords are trimmed too, so leading or trailing spaces are never sent.
        newPwd = mEtPwdNew.getText().toString().trim();
    }

    @OnTextChanged(value = R2.id.et_phone, callback = OnTextChanged.Callback.TEXT_CHANGED)
    public void onPhoneChange() {
        phone = mEtPhone.getText().toString().trim();
    }

    @OnClick(R2.id.tv_send_code)
    public void onTvSendCodeClicked() {
        if (mPresenter == null) {
            return;
        }
        startCountDown();
        // Any old dialog and graphic code are cleared first, and checkAccount then starts the flow
        // instead of an SMS request.
        dismissGraphDialog();
        showToast(null, false);
        mEtMsg.setFocusable(true);
        mPresenter.checkAccount(phone);
    }

    @OnTextChanged(value = R2.id.et_pwd_verify, callback = OnTextChanged.Callback.TEXT_CHANGED)
    public void onVerifyPwdChange() {
        verifyPwd = mEtPwdVerify.getText().toString().trim();
    }

    @Override
    public void showResetSuccess(String msg) {
        showToast(msg, true);
        // Only a logged-in user is routed to the main screen; otherwise finish just returns to the
        // previous screen.
        if (!TextUtils.isEmpty(userToken)) {
            RouteManager.getInstance().navigation("/main/MainActivity");
        }
        finish();
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerForgetComponent.builder()
                .appComponent(appComponent)
                .forgetView(this)
                .build()
                .inject(this);
    }

    /**
     * 获取图片验证码
     */
    @Override
    public void showGraphImage(byte[] bytes) {
        timber.log.Timber.tag(TAG).d("getGraphCodeSuccess");
        if (graphDialog == null) {
            graphDialog = new GraphicVerifyDialog();
            graphDialog.setOnGraphListener(new GraphicVerifyDialog.GraphicCodeListener() {
                /**
                 * 图片验证码输入完毕
                 *
                 * @param code 用户输入值
                 */
                @Override
                public void onCodeEntered(String code) {
                    // An empty entry is ignored, and the dialog stays open.
                    if (TextUtils.isEmpty(code)) {
                        return;
                    }
                    graphCode = code;
                    showToast(null, false);
                    if (mPresenter != null) {
                        // true retries resetPassword with the new graphic code; false retries the
                        // SMS request with it.
                        if (needMsgCode) {
                            mPresenter.resetPassword(phone, newPwd, verifyPwd, msgCode, graphCode);
                        } else {
                            mPresenter.sendSmsCode(phone, graphCode);
                        }
                    }
                }


                @Override
                public void onImageClick() {
                    if (mPresenter != null) {
                        mPresenter.loadGraphCode();
                    }
                }
            });
        }
        // The bytes are set before the branch: an added dialog reloads in place, and otherwise it
        // is shown, which also covers a dialog kept after dismissLoading.
        graphDialog.setGraphBytes(bytes);
        if (graphDialog.isAdded()) {
            graphDialog.loadImage();
        } else {
            graphDialog.showDialog(this);
        }
        timber.log.Timber.tag(TAG).d("getGraphCodeSuccess 1");
    }
}
