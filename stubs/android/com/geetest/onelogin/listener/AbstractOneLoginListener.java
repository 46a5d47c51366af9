/*
 * Stand-in for the Geetest OneLogin SDK (com.geetest.onelogin), not served by any registry: the
 * result of requestToken and the events of the auth page.
 */
package com.geetest.onelogin.listener;

import android.app.Activity;

import org.json.JSONObject;

public abstract class AbstractOneLoginListener {

    public abstract void onResult(JSONObject response);

    public void onAuthActivityCreate(Activity activity) {
    }

    public void onAuthWebActivityCreate(Activity activity) {
    }

    public boolean onRequestOtherVerify() {
        return false;
    }

    public void onRequestTokenSecurityPhone(String phoneNumber) {
    }

    public void onBackButtonClick() {
    }

    public void onLoginButtonClick() {
    }

    public void onSwitchButtonClick() {
    }

    public void onPrivacyClick(String privacyName, String privacyUrl) {
    }

    public void onPrivacyCheckBoxClick(boolean isChecked) {
    }

    public void onLoginLoading() {
    }
}
