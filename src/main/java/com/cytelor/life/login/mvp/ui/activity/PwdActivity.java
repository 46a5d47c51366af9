/*
 * Screen for setting or changing the login password. Three password fields copy their trimmed text
 * into strings on every change. The submit handler checks those strings in a fixed order and
 * passes the old and new values to the presenter. The presenter's outcome comes back through
 * showPwdError and showPwdSuccess. setLoginEnabled records whether an old password must be entered
 * and shows or hides its row to match.
 */
package com.cytelor.life.login.mvp.ui.activity;

import android.os.Bundle;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.calvatra.arms.di.component.AppComponent;
import com.cytelor.life.commonsdk.base.EbizBaseActivity;
import com.cytelor.life.commonsdk.utils.ToastUtils;
import com.cytelor.life.commonsdk.utils.StatusBarUtils;
import com.cytelor.life.commonsdk.utils.InputFilterUtils;
import com.cytelor.life.commonsdk.route.RouteManager;
import com.cytelor.life.login.R;
import com.cytelor.life.login.di.DaggerPwdComponent;
import com.cytelor.life.login.contract.login.PwdView;
import com.cytelor.life.login.mvp.presenter.PwdPresenter;

@Route(path = "/login/PwdActivity")
public class PwdActivity extends EbizBaseActivity<PwdPresenter> implements PwdView {
    /**
     * These fields are filled by PwdActivity_ViewBinding and set back to null by its unbind.
     */
    @BindView(3821)
    EditText mEtOldPwd;
    @BindView(3820)
    EditText mEtNewPwd;
    @BindView(3826)
    EditText mEtVerifyPwd;
    @BindView(3904)
    ImageView mIvPwdSee;
    @BindView(3905)
    ImageView mIvPwdSeeOld;
    @BindView(3906)
    ImageView mIvPwdSeeVerify;
    @BindView(4115)
    TextView mTvForgetPwd;
    @BindView(3983)
    View mPlaceHolder;
    @BindView(3766)
    ConstraintLayout mClOldPwd;
    @BindView(3765)
    ConstraintLayout mClNewPwd;
    @BindView(3768)
    ConstraintLayout mClVerifyPwd;
    /**
     * Trimmed copies of the three fields, refreshed on each text change. They stay null until the
     * first change, and TextUtils.isEmpty treats null as empty.
     */
    private String oldPwd;
    private String newPwd;
    private String verifyPwd;
    /**
     * Each flag tracks whether its field currently shows plain text. All start false, meaning
     * masked.
     */
    private boolean oldPwdVisible;
    private boolean newPwdVisible;
    private boolean verifyPwdVisible;
    // When set, the old password is neither shown nor checked
    private boolean hasPassword;

    @Override
    public void showPwdError(String msg) {
        showToast(msg, true);
    }

    @Override
    public void showPwdSuccess(String msg) {
        // A null or empty message falls back to a built-in success text. The screen then opens the
        // main activity and finishes, so Back does not return here.
        showToast(TextUtils.isEmpty(msg) ? "设置密码成功" : msg, true);
        RouteManager.getInstance().navigation("/main/MainActivity");
        finish();
    }

    @Override
    public int getLayoutId(@Nullable Bundle savedInstanceState) {
        return R.layout.login_pwd;
    }

    @Override
    protected void initDataSafe() {

    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Asks the presenter whether a login password already exists. Nothing is requested when no
        // presenter was injected.
        if (null != mPresenter) {
            mPresenter.checkHasLoginPwd();
        }
    }

    @Override
    public void initView() {
        StatusBarUtils.setLightMode(this, true);
        super.initView();

        // setFilters replaces any filters from the layout, so these two are the ones in force.
        // LengthFilter cuts input at 16 characters, and onTvPwdSet enforces the lower bound of 6.
        InputFilter inputFilter = InputFilterUtils.getInputFilter();
        InputFilter lengthFilter = new InputFilter.LengthFilter(16);
        mEtOldPwd.setFilters(new InputFilter[]{inputFilter, lengthFilter});
        mEtNewPwd.setFilters(new InputFilter[]{inputFilter, lengthFilter});
        mEtVerifyPwd.setFilters(new InputFilter[]{inputFilter, lengthFilter});
    }

    /**
     * Flips the flag, mirrors it in the icon's selected state, then switches masking on the
     * new-password field. The other two toggles below follow the same steps for their own field.
     */
    @OnClick(3904)
    public void onIvPwdSeeClicked() {
        newPwdVisible = !newPwdVisible;
        mIvPwdSee.setSelected(newPwdVisible);
        togglePasswordVisibility(mEtNewPwd, newPwdVisible);
    }

    @OnClick(3905)
    public void onIvPwdSeeOldClicked() {
        oldPwdVisible = !oldPwdVisible;
        mIvPwdSeeOld.setSelected(oldPwdVisible);
        togglePasswordVisibility(mEtOldPwd, oldPwdVisible);
    }

    @OnClick(3906)
    public void onIvPwdSeeVerifyClicked() {
        verifyPwdVisible = !verifyPwdVisible;
        mIvPwdSeeVerify.setSelected(verifyPwdVisible);
        togglePasswordVisibility(mEtVerifyPwd, verifyPwdVisible);
    }

    /**
     * Called by the watcher on the new-password field. Trimming means spaces at either end don't
     * count toward length: "  abc12 " is stored as "abc12", 5 characters, and later rejected.
     */
    @OnTextChanged(3820)
    public void onNewPwdChange() {
        newPwd = mEtNewPwd.getText().toString().trim();
    }

    @OnTextChanged(3821)
    public void onOldPwdChange() {
        oldPwd = mEtOldPwd.getText().toString().trim();
    }

    @OnClick(4115)
    public void onTvForgetPwd() {
        RouteManager.getInstance().navigation("/login/ForgetActivity");
    }

    /**
     * Checks run in order: old password (skipped when hasPassword is true), new password,
     * confirmation, then equality. The first failure shows a toast and returns. For example, new
     * "abc123" with confirmation "abc124" passes both length checks and stops at the equality
     * check.
     */
    @OnClick(4138)
    public void onTvPwdSet() {
        if (!hasPassword) {
            if (TextUtils.isEmpty(oldPwd)) {
                ToastUtils.show(this, "请输入原始密码");
                return;
            }
            if (oldPwd.length() < 6) {
                ToastUtils.show(this, "请输入6到16位原始密码");
                return;
            }
        }

        if (TextUtils.isEmpty(newPwd)) {
            ToastUtils.show(this, "请输入新登录密码");
            return;
        }
        if (newPwd.length() < 6) {
            ToastUtils.show(this, "请输入6到16位新登录密码");
            return;
        }
        if (TextUtils.isEmpty(verifyPwd)) {
            ToastUtils.show(this, "请输入确认密码");
            return;
        }
        if (verifyPwd.length() < 6) {
            ToastUtils.show(this, "请输入6到16位确认密码");
            return;
        }
        if (!verifyPwd.equals(newPwd)) {
            ToastUtils.show(this, "新密码两次输入不一致");
            return;
        }
        if (null != mPresenter) {
            // verifyPwd equals newPwd here, so the new password is what gets sent. oldPwd may be
            // null when the old-password checks were skipped.
            mPresenter.setPwd(oldPwd, verifyPwd);
        }
    }

    @OnTextChanged(3826)
    public void onVerifyPwdChange() {
        verifyPwd = mEtVerifyPwd.getText().toString().trim();
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Builds the component with this activity as its PwdView and injects this activity's
        // dependencies.
        DaggerPwdComponent.builder()
                .appComponent(appComponent)
                .pwdView(this)
                .build()
                .inject(this);
    }

    @Override
    public void setLoginEnabled(boolean enabled) {
        // true hides the old-password row and the forgot-password link and makes onTvPwdSet skip
        // the old-password checks. false shows both. The placeholder is hidden in either case.
        hasPassword = enabled;
        mClOldPwd.setVisibility(enabled ? View.GONE : View.VISIBLE);
        mTvForgetPwd.setVisibility(enabled ? View.GONE : View.VISIBLE);
        mPlaceHolder.setVisibility(View.GONE);
    }

    /**
     * HideReturnsTransformationMethod shows plain text and PasswordTransformationMethod masks it.
     * The selection is then placed at the end so the cursor stays after the last character.
     */
    private void togglePasswordVisibility(EditText mEtPwd, boolean show) {
        mEtPwd.setTransformationMethod(show ? HideReturnsTransformationMethod.getInstance() : PasswordTransformationMethod.getInstance());
        mEtPwd.setSelection(mEtPwd.getText().length());
    }
}
