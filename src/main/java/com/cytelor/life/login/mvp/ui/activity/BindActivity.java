/*
 * Screen that binds a phone number to a third-party login: the user types a phone number, requests
 * an SMS code and submits both with the third-party token taken from the route extra. Text
 * watchers keep phone and msgCode in step with the fields, click handlers call the presenter, and
 * the presenter answers through the view callbacks. When a graphic code is needed, showGraphImage
 * opens a dialog, and a code entered there either retries the SMS request or resubmits the bind,
 * as chosen by the last setSubmitEnabled. A reported send starts a 60-second countdown that locks
 * the send button.
 */
package com.cytelor.life.login.mvp.ui.activity;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.calvatra.arms.di.component.AppComponent;
import com.cytelor.life.commonsdk.base.EbizBaseActivity;
import com.cytelor.life.commonsdk.utils.StatusBarUtils;
import com.cytelor.life.commonsdk.route.RouteExtraModel;
import com.cytelor.life.commonsdk.route.RouteManager;
import com.cytelor.life.login.R;
import com.cytelor.life.login.R2;
import com.cytelor.life.login.contract.login.BindView2;
import com.cytelor.life.login.di.DaggerBindComponent;
import com.cytelor.life.login.mvp.presenter.BindPresenter;
import com.cytelor.life.login.mvp.ui.dialog.GraphicVerifyDialog;

@Route(path = "/login/BindActivity")
public class BindActivity extends EbizBaseActivity<BindPresenter> implements BindView2 {
    /**
     * Created by showGraphImage and reused while non-null; only dismissGraphDialog sets it back to
     * null, so a dialog that dismissLoading merely dismissed is shown again on the next image.
     */
    private GraphicVerifyDialog graphDialog;
    private String phone;
    /**
     * Null before any dialog entry or after dismissGraphDialog, empty after a reported SMS send,
     * otherwise the last non-empty code typed in the dialog; it is passed to the presenter as is.
     */
    private String graphCode;
    private String msgCode;
    private String thirdToken;
    /**
     * Chooses what a graphic code typed in the dialog triggers; it stays false until
     * setSubmitEnabled changes it.
     */
    private boolean needMsgCode = false;
    private CountDownTimer countDownTimer;

    @BindView(R2.id.et_phone)
    EditText mEtPhone;
    @BindView(R2.id.et_msg_code)
    EditText mEtMsg;
    @BindView(R2.id.tv_send_code)
    TextView mTvSend;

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
        // The timer is built only once and is not started here; dismissLoading starts it after the
        // SMS is reported sent, so a click alone does not begin the countdown.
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
                    // Whole seconds left, by integer division: for example, 42,500 ms left shows
                    // 42.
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
        // Uses isAdded, so a dialog that was dismissed but is still referenced counts as not
        // showing.
        return graphDialog != null && graphDialog.isAdded();
    }

    /**
     * 销毁图片验证码
     */
    private void dismissGraphDialog() {
        // After this, a bind or send made without a new dialog entry carries a null graphic code.
        graphCode = null;
        if (graphDialog != null) {
            graphDialog.dismiss();
        }
        graphDialog = null;
    }

    /**
     * 记录图形验证码输入后是提交绑定还是发送短信，并隐藏加载
     *
     * @param needMsgCode 为 true 时提交绑定，否则发送短信验证码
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
        // Server messages are matched as literal text: an exact graphic-code-error message reloads
        // the image in the open dialog, and a message containing the sent-too-often text closes
        // the dialog and drops the code.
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
    public boolean dispatchKeyEvent(KeyEvent event) {
        //图片验证码dialog显示时
        if (!isGraphDialogShowing()) {
            return super.dispatchKeyEvent(event);
        }
        //验证码锁屏
        return false;
    }

    @Override
    public int getLayoutId(@Nullable Bundle savedInstanceState) {
        return R.layout.login_bind;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {

    }

    @Override
    protected void initDataSafe() {

    }

    @Autowired
    RouteExtraModel extra;

    @Override
    public void initView() {
        StatusBarUtils.setLightMode(this, true);
        super.initView();
        // extra may be null, for example when injection was skipped; thirdToken then stays null in
        // every later presenter call.
        if (extra != null) {
            thirdToken = extra.getThirdToken();
        }
    }

    /**
     * 获取短信验证码成功
     */
    @Override
    public void dismissLoading() {
        // Expects countDownTimer to exist, which holds only after onTvSendCodeClicked has run
        // startCountDown. The dialog is dismissed but kept, so showGraphImage can reuse it.
        graphCode = "";
        countDownTimer.start();
        //图形验证码dialog销毁
        if (graphDialog != null) {
            graphDialog.dismiss();
        }
        //直接将焦点转移到短信框
        focusMsgInput();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }

    @OnTextChanged(value = R2.id.et_msg_code, callback=OnTextChanged.Callback.TEXT_CHANGED)
    public void onMsgChange() {
        // Values are cached trimmed on each keystroke, so the click handlers pass them without
        // reading the views.
        msgCode = mEtMsg.getText().toString().trim();
    }

    @OnTextChanged(value = R2.id.et_phone, callback=OnTextChanged.Callback.TEXT_CHANGED)
    public void onPhoneChange() {
        phone = mEtPhone.getText().toString().trim();
    }

    @OnClick({R2.id.tv_bind})
    public void onTvBind() {
        if (mPresenter != null) {
            // Passes the cached values as they stand, which may be null if a field was never
            // edited; nothing is checked here.
            mPresenter.bindPhone(phone, msgCode, graphCode, thirdToken);
        }
    }

    @OnClick(R2.id.tv_send_code)
    public void onTvSendCodeClicked() {
        if (mPresenter == null) {
            return;
        }
        startCountDown();
        // The old dialog and graphic code are cleared before the request, so this first attempt
        // goes out with a null graphic code.
        dismissGraphDialog();
        showToast(null, false);
        mEtMsg.setFocusable(true);
        mPresenter.sendSmsCode(phone, null, thirdToken);
    }

    /**
     * 提示信息后跳转首页并关闭该页面
     */
    @Override
    public void showBindSuccess(String msg) {
        showToast(msg, true);
        // The user is sent to /main/MainActivity and this screen closes.
        RouteManager.getInstance().navigation("/main/MainActivity");
        hideLoading();
        finish();
    }


    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerBindComponent.builder()
                .appComponent(appComponent)
                .bindView(this)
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
                    // An empty entry is ignored, and the dialog stays open with the previous
                    // graphCode.
                    if (TextUtils.isEmpty(code)) {
                        return;
                    }
                    graphCode = code;
                    showToast(null, false);
                    if (mPresenter != null) {
                        // true resubmits the bind with the new graphic code; false retries the SMS
                        // request with it.
                        if (needMsgCode) {
                            mPresenter.bindPhone(phone, msgCode, graphCode, thirdToken);
                        } else {
                            mPresenter.sendSmsCode(phone, graphCode, thirdToken);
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
        // The bytes are set before the branch, so both cases show the new image; an added dialog
        // reloads in place, and otherwise it is shown, which also covers a dialog kept after
        // dismissLoading.
        graphDialog.setGraphBytes(bytes);
        if (graphDialog.isAdded()) {
            graphDialog.loadImage();
        } else {
            graphDialog.showDialog(this);
        }
        timber.log.Timber.tag(TAG).d("getGraphCodeSuccess 1");
    }


    /**
     * 提示信息并销毁图片验证码
     */
    @Override
    public void showBindError(String msg) {
        showToast(msg, true);
        // After a failed bind the dialog and graphCode are cleared, so the next attempt starts
        // without a graphic code.
        dismissGraphDialog();
    }

}
