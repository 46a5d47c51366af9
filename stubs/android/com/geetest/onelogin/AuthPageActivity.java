/*
 * Stand-in for the Geetest OneLogin SDK's auth page: the masked number, the operator's slogan, the
 * switch link, the login button, the privacy check with its text (view gt_one_login_param_tv) and
 * the app's registered custom views, styled by the theme that requestToken was given.
 */
package com.geetest.onelogin;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.geetest.onelogin.config.AuthRegisterViewConfig;
import com.geetest.onelogin.config.OneLoginThemeConfig;

public class AuthPageActivity extends Activity {

    private OneLoginHelper helper;
    private CheckBox checkBox;
    private Button loginButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        helper = OneLoginHelper.with();
        helper.authActivity = this;
        OneLoginThemeConfig theme = helper.themeConfig;
        String operatorName = "CUCC".equals(helper.tokenResult.getOperator()) ? "中国联通" : "中国移动";
        FrameLayout root = new FrameLayout(this);

        add(root, text(helper.tokenResult.getSecurityPhone(), theme.numberColor, theme.numberSize), theme.numberOffsetY);
        add(root, text(operatorName + "提供认证服务", theme.sloganColor, theme.sloganSize),
                theme.sloganOffsetY);
        TextView switchView = text(theme.switchText, theme.switchColor, theme.switchSize);
        switchView.setVisibility(theme.switchHidden ? View.GONE : View.VISIBLE);
        switchView.setOnClickListener(v -> {
            helper.listener.onSwitchButtonClick();
            helper.fail("-20302", "switch");
            finish();
        });
        add(root, switchView, theme.switchOffsetY);

        loginButton = new Button(this);
        loginButton.setText(theme.logBtnText);
        loginButton.setTextColor(theme.logBtnColor);
        loginButton.setTextSize(TypedValue.COMPLEX_UNIT_SP, theme.logBtnTextSize);
        int background = theme.logBtnImgPath == null ? 0
                : getResources().getIdentifier(theme.logBtnImgPath, "drawable", getPackageName());
        if (background != 0) {
            loginButton.setBackgroundResource(background);
        } else {
            loginButton.setBackground(new ColorDrawable(0xFF3973FF));
        }
        loginButton.setOnClickListener(v -> login());
        FrameLayout.LayoutParams buttonParams = new FrameLayout.LayoutParams(dp(theme.logBtnWidth), dp(theme.logBtnHeight),
                Gravity.CENTER_HORIZONTAL | Gravity.TOP);
        buttonParams.topMargin = dp(theme.logBtnOffsetY);
        root.addView(loginButton, buttonParams);

        LinearLayout privacy = new LinearLayout(this);
        privacy.setGravity(Gravity.CENTER_VERTICAL);
        checkBox = new CheckBox(this);
        checkBox.setChecked(theme.privacyState);
        checkBox.setOnCheckedChangeListener((button, checked) -> {
            showButtonState();
            helper.listener.onPrivacyCheckBoxClick(checked);
        });
        privacy.addView(checkBox);
        String[] texts = theme.privacyTexts;
        String[] clauses = theme.clauses;
        TextView privacyText = text(nonNull(texts[0]) + "《" + operatorName + "认证服务条款》"
                + nonNull(texts[1]) + nonNull(clauses[0]) + nonNull(clauses[2]) + nonNull(texts[2]) + nonNull(clauses[4]) + nonNull(texts[3]),
                theme.baseClauseColor, theme.clauseTextSize);
        // The text is made spannable but gets no spans, and the theme's clauseColor is never read,
        // so clause names are neither coloured nor clickable and onPrivacyClick is never called;
        // in the SDK, the clause names are links that open their URLs.
        privacyText.setText(new SpannableString(privacyText.getText()), TextView.BufferType.SPANNABLE);
        privacyText.setId(getResources().getIdentifier("gt_one_login_param_tv", "id", getPackageName()));
        privacy.addView(privacyText);
        FrameLayout.LayoutParams privacyParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM);
        privacyParams.bottomMargin = dp(theme.privacyOffsetY_B);
        root.addView(privacy, privacyParams);
        showButtonState();

        for (AuthRegisterViewConfig config : helper.registerViewConfigs.values()) {
            View view = config.getView();
            if (view.getParent() != null) {
                ((ViewGroup) view.getParent()).removeView(view);
            }
            view.setOnClickListener(v -> config.getCustomInterface().onClick(this));
            // Every registered view is stacked at the top of the root at full width, and its root
            // view id is never read; the SDK places the view in the part of the page that id
            // names.
            root.addView(view, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        setContentView(root);
        helper.listener.onAuthActivityCreate(this);
        helper.listener.onRequestTokenSecurityPhone(helper.tokenResult.getSecurityPhone());
    }

    private void login() {
        helper.listener.onLoginButtonClick();
        if (!checkBox.isChecked()) {
            OneLoginThemeConfig theme = helper.themeConfig;
            if (theme.enableToast && !TextUtils.isEmpty(theme.unCheckedToastText)) {
                Toast.makeText(this, theme.unCheckedToastText, Toast.LENGTH_SHORT).show();
            }
            return;
        }
        helper.listener.onLoginLoading();
        helper.verify();
    }

    @Override
    public void onBackPressed() {
        helper.listener.onBackButtonClick();
        helper.fail("-20301", "the user left the auth page");
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        if (helper.authActivity == this) {
            helper.authActivity = null;
        }
        super.onDestroy();
    }

    private void showButtonState() {
        loginButton.setAlpha(helper.themeConfig.disableBtnIfUnChecked && !checkBox.isChecked() ? 0.5f : 1f);
    }

    private TextView text(String text, int color, int sizeSp) {
        TextView view = new TextView(this);
        view.setText(text);
        view.setTextColor(color);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, sizeSp);
        return view;
    }

    private void add(FrameLayout root, View view, int offsetY) {
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER_HORIZONTAL | Gravity.TOP);
        params.topMargin = dp(offsetY);
        root.addView(view, params);
    }

    private int dp(int value) {
        return Math.round(value * getResources().getDisplayMetrics().density);
    }

    private static String nonNull(String text) {
        return text == null ? "" : text;
    }
}
