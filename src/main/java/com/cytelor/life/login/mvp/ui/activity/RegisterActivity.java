/*
 * Runs a registration screen. Text-change callbacks copy the trimmed phone, SMS code and both
 * passwords into fields, and clicks pass those fields to the presenter, either to check the
 * account and send an SMS or to register. The presenter answers through the view methods.
 * showGraphImage opens or refreshes a graphic-code dialog, and the code entered there either
 * resubmits registration or requests the SMS, depending on the registerFlow flag that
 * setSubmitEnabled sets. dismissLoading starts the resend countdown, so initCountDown must already
 * have built the timer; onTvSendCodeClicked does that first.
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
import com.cytelor.life.login.R;
import com.cytelor.life.login.R2;
import com.cytelor.life.login.di.DaggerRegisterComponent;
import com.cytelor.life.login.contract.login.RegisterView;
import com.cytelor.life.login.mvp.presenter.RegisterPresenter;
import com.cytelor.life.login.mvp.ui.dialog.GraphicVerifyDialog;
import timber.log.Timber;

/**
 * 注册页面
 */
@Route(path = "/login/RegisterActivity")
public class RegisterActivity extends EbizBaseActivity<RegisterPresenter> implements RegisterView {
    //为true时，图形验证码输入后走注册，否则走发送短信验证码
    private boolean registerFlow = false;
    /**
     * Assigned by RegisterActivity_ViewBinding from the layout, and set back to null when that
     * binding is unbound.
     */
    @BindView(R2.id.et_phone)
    EditText mEtPhone;
    @BindView(R2.id.et_msg_code)
    EditText mEtMsg;
    @BindView(R2.id.et_new_pwd)
    EditText mEtPwdNew;
    @BindView(R2.id.et_verify_pwd)
    EditText mEtPwdVerify;
    @BindView(R2.id.iv_pwd_see)
    ImageView mIvPwdSee;
    @BindView(R2.id.iv_pwd_see_verify)
    ImageView mIvPwdSeeVerify;
    @BindView(R2.id.tv_send_code)
    TextView mTvSend;

    /**
     * Built lazily by initCountDown on the first send-code click. It runs 60 s in 1 s ticks and is
     * cancelled and cleared in onDestroy.
     */
    private CountDownTimer countDownTimer;
    /**
     * Latest trimmed text of the matching field, refreshed on every edit. It stays null until that
     * field first changes, so the presenter can receive null for an untouched field.
     */
    private String phone;
    private String msgCode;
    private String newPwd;
    private String verifyPwd;
    /**
     * Last code typed into the graphic dialog. dismissLoading sets it to "" and dismissGraphDialog
     * sets it to null.
     */
    private String graphCode;
    //控制新密码的可见  初始为false
    private boolean pwdNewVisible;
    //控制确认密码的可见  初始为false
    private boolean pwdVerifyVisible;
    /**
     * Created on the first showGraphImage and reused while kept. dismissGraphDialog drops it, so
     * the next image builds a new dialog and listener.
     */
    private GraphicVerifyDialog graphDialog;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Builds the Dagger component with this activity as the register view, then injects this
        // activity's fields.
        DaggerRegisterComponent.builder()
                .appComponent(appComponent)
                .registerView(this)
                .build()
                .inject(this);
    }

    @Override
    public int getLayoutId(@Nullable Bundle savedInstanceState) {
        return R.layout.login_register;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {

    }

    @Override
    public void initView() {
        StatusBarUtils.setLightMode(this, false);
        super.initView();
    }

    @OnTextChanged(R2.id.et_phone)
    public void onPhoneChange() {
        phone = mEtPhone.getText().toString().trim();
    }

    @OnTextChanged(R2.id.et_msg_code)
    public void onMsgChange() {
        msgCode = mEtMsg.getText().toString().trim();
    }

    @OnTextChanged(R2.id.et_new_pwd)
    public void onNewPwdChange() {
        newPwd = mEtPwdNew.getText().toString().trim();
    }

    @OnTextChanged(R2.id.et_verify_pwd)
    public void onVerifyPwdChange() {
        verifyPwd = mEtPwdVerify.getText().toString().trim();
    }

    @OnClick(R2.id.iv_pwd_see)
    public void onIvPwdSeeClicked() {
        // Each tap flips the flag. true shows plain text through HideReturnsTransformationMethod,
        // false masks it again, and the icon's selected state follows the flag.
        pwdNewVisible = !pwdNewVisible;
        mIvPwdSee.setSelected(pwdNewVisible);
        mEtPwdNew.setTransformationMethod(pwdNewVisible ? HideReturnsTransformationMethod.getInstance() : PasswordTransformationMethod.getInstance());
        // Puts the cursor back at the end of the text after the transformation is swapped.
        mEtPwdNew.setSelection(mEtPwdNew.getText().length());
    }

    @OnClick(R2.id.iv_pwd_see_verify)
    public void onIvPwdSeeVerifyClicked() {
        pwdVerifyVisible = !pwdVerifyVisible;
        mIvPwdSeeVerify.setSelected(pwdVerifyVisible);
        mEtPwdVerify.setTransformationMethod(pwdVerifyVisible ? HideReturnsTransformationMethod.getInstance() : PasswordTransformationMethod.getInstance());
        mEtPwdVerify.setSelection(mEtPwdVerify.getText().length());
    }

    @OnClick(R2.id.tv_send_code)
    public void onTvSendCodeClicked() {
        // Until the presenter has been injected, the click does nothing at all.
        if (mPresenter != null) {
            // Only creates the timer here; it is started later, in dismissLoading.
            initCountDown();
            // Closes and forgets any open graphic dialog, so a new one is built if the presenter
            // asks for a graphic code again.
            dismissGraphDialog();
            showToast(null,false);
            mEtMsg.setFocusable(true);
            mPresenter.checkAccountAndSendSms(phone);
        }
    }

    @Override
    public void setSubmitEnabled(boolean isSubmitEnabled) {
        // true routes the next graphic-code entry to register instead of sendSmsCode.
        registerFlow = isSubmitEnabled;
        hideLoading();
    }

    @Override
    public void showRegisterError(String error) {
        showToast(error,true);
        dismissGraphDialog();
    }

    @Override
    public void showToast2(String message) {
        // An empty message falls back to a string resource. A message exactly equal to the
        // wrong-graphic-code text reloads the image, and one containing the too-frequent-sending
        // text closes the dialog.
        if (TextUtils.isEmpty(message)){
            showToast(getString(R.string.login_send_sms_manage_null),true);
        }else {
            showToast(message,true);
            if ("图形验证码错误".equals(message)){
                if (mPresenter != null) {
                    mPresenter.loadGraphCode();
                }
            }else if (message.contains("验证码发送太频繁")){
                if (graphDialog != null){
                    dismissGraphDialog();
                }
            }
        }
    }

    @Override
    public void showRegisterSuccess(String success) {
        showToast(success,true);
        // A successful registration ends this screen.
        finish();
    }

    @Override
    public void showAccountError(String msg) {
        showToast(msg,true);
    }

    @OnClick(R2.id.tv_register_ok)
    public void onTvRegister() {
        if (mPresenter != null) {
            // Sends whatever the four fields last held, nulls included; no checks are made here.
            mPresenter.register(phone, newPwd, verifyPwd,msgCode);
        }
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // While the graphic dialog is added, every key event, Back included, is kept from the
        // activity's normal handling.
        if (isGraphDialogShowing()) {
            return false;
        }
        return super.dispatchKeyEvent(event);
    }

    @Override
    public void showGraphImage(byte[] data) {
        Timber.tag(TAG).d("getGraphCodeSuccess");
        // The dialog and its listener are built only once and reused until dismissGraphDialog
        // clears the reference.
        if (null == graphDialog) {
            graphDialog = new GraphicVerifyDialog();
            graphDialog.setOnGraphListener(new GraphicVerifyDialog.GraphicCodeListener() {
                @Override
                public void onCodeEntered(String code) {
                    // An empty entry is ignored and leaves the dialog open.
                    if (TextUtils.isEmpty(code))
                        return;
                    graphCode = code;
                    showToast(null,false);
                    if (mPresenter != null) {
                        // registerFlow picks the action: true resubmits registration with the
                        // stored fields, false requests the SMS with the entered graphic code.
                        if (registerFlow){
                            mPresenter.register(phone,newPwd,verifyPwd,msgCode);
                        }else {
                            mPresenter.sendSmsCode(phone, graphCode);
                        }
                    }
                }

                @Override
                public void onImageClick() {
                    //重新获取图形验证码
                    if (mPresenter != null) {
                        mPresenter.loadGraphCode();
                    }
                }
            });
        }

        // The new bytes are set first. An already added dialog only reloads its image; otherwise
        // the dialog is shown.
        graphDialog.setGraphBytes(data);
        if (graphDialog.isAdded()) {
            //如果弹窗显示，重新加载图片
            graphDialog.loadImage();
        } else {
            graphDialog.showDialog(this);
        }
        Timber.tag(TAG).d("getGraphCodeSuccess 1");
    }

    @Override
    public void dismissLoading() {
        // Unlike dismissGraphDialog, this keeps the dialog reference, so the next showGraphImage
        // reuses it and shows it again because it is no longer added. A null countDownTimer here
        // would throw, so initCountDown must have run.
        graphCode = "";
        countDownTimer.start();
        if (graphDialog != null){
            graphDialog.dismiss();
        }
        focusMsgInput();
    }

    private void focusMsgInput() {
        mEtMsg.setFocusable(true);
        mEtMsg.setFocusableInTouchMode(true);
        mEtMsg.requestFocus();
        // The send button is disabled at once rather than on the first tick; onFinish enables it
        // again.
        mTvSend.setEnabled(false);
    }

    private void initCountDown() {
        if (countDownTimer == null) {
            // Runs 60 000 ms with 1 000 ms ticks. The label shows whole seconds by integer
            // division, for example 42 500 ms left shows 42.
            countDownTimer = new CountDownTimer(60 * 1000, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    mTvSend.setEnabled(false);
                    mTvSend.setTextColor(getResources().getColor(R.color.color_bec2cc));
                    mTvSend.setText(getString(R.string.login_verification_code_count, millisUntilFinished / 1000));
                }

                @Override
                public void onFinish() {
                    mTvSend.setEnabled(true);
                    mTvSend.setTextColor(getResources().getColor(R.color.color_Accent));
                    mTvSend.setText(getString(R.string.login_get_verification_code));
                }
            };
        }
    }

    private boolean isGraphDialogShowing() {
        // Treats an added dialog as showing. A dismissed dialog that is still referenced counts as
        // not showing.
        return graphDialog != null && graphDialog.isAdded();
    }

    private void dismissGraphDialog() {
        // Sets the code to null here, while dismissLoading uses "".
        graphCode = null;
        if (graphDialog != null) {
            graphDialog.dismiss();
        }
        graphDialog = null;
    }

    @Override
    protected void initDataSafe() {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops further ticks from touching the views after destruction; nulling lets
        // initCountDown build a new timer.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }
}
