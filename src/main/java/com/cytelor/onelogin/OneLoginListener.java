package com.cytelor.onelogin;

import android.app.Activity;
import android.widget.TextView;

import org.json.JSONObject;

/**
 * Receives the callbacks that OneLoginManager.requestToken forwards from the login SDK. A response
 * decides between onResult and onResultFailed: status 200 goes to onResult, everything else
 * (including no response) goes to onResultFailed. The other methods mirror the auth page's events.
 */
public interface OneLoginListener {
    /**
     * @param data result of requestToken with status 200
     */
    void onResult(JSONObject data);

    /**
     * invoke when can't get results: the response is empty or its status is not 200
     *
     * @param code error code, "-1" when there is no response
     * @param msg  error message
     */
    void onResultFailed(String code, String msg);


    /**
     * @param activity activity
     * @return phone view of AuthActivity in sdk
     */
    default TextView findParamTextView(Activity activity) {
        return OneLoginListenerDefaults.findParamTextView(this, activity);
    }

    /**
     * click event of back button in AuthActivity
     */
    default void onBackButtonClick() {
        OneLoginListenerDefaults.onBackButtonClick(this);
    }

    /**
     * test to request other verify way, like to sms login or wx login
     *
     * @return is can request other verify ways
     */
    default boolean onRequestOtherVerify() {
        return OneLoginListenerDefaults.onRequestOtherVerify(this);
    }

    /**
     * click event of login button
     */
    default void onLoginButtonClick() {
        OneLoginListenerDefaults.onLoginButtonClick(this);
    }

    /**
     * enter 'onLoginLoading' state
     */
    default void onLoginLoading() {
    }

    /**
     * click event of switch login way button
     */
    default void onSwitchButtonClick() {
        OneLoginListenerDefaults.onSwitchButtonClick(this);
    }

    /**
     * listener of privacy-agreement clicked
     *
     * @param privacyName privacy name
     * @param privacyUrl  privacy url
     */
    default void onPrivacyClick(String privacyName, String privacyUrl) {
        OneLoginListenerDefaults.onPrivacyClick(this, privacyName, privacyUrl);
    }

    /**
     * invoked after clicked checkbox
     *
     * @param isChecked isChecked
     */
    void onPrivacyCheckBoxClick(boolean isChecked);

    /**
     * invoked when the privacy web page Activity is created
     *
     * @param activity Activity
     */
    default void onAuthWebActivityCreate(Activity activity) {
    }

    /**
     * invoked when the auth Activity is created
     *
     * @param activity Activity
     */
    default void onAuthActivityCreate(Activity activity) {
        OneLoginListenerDefaults.onAuthActivityCreate(this, activity);
    }

    /**
     * security phone number passed by requestToken
     *
     * @param phoneNumber phoneNumber
     */
    default void onRequestTokenSecurityPhone(String phoneNumber) {
        OneLoginListenerDefaults.onRequestTokenSecurityPhone(this, phoneNumber);
    }
}
