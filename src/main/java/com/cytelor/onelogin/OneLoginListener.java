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
    TextView findParamTextView(Activity activity);

    /**
     * click event of back button in AuthActivity
     */
    void onBackButtonClick();

    /**
     * test to request other verify way, like to sms login or wx login
     *
     * @return is can request other verify ways
     */
    boolean onRequestOtherVerify();

    /**
     * click event of login button
     */
    void onLoginButtonClick();

    /**
     * enter 'onLoginLoading' state
     */
    void onLoginLoading();

    /**
     * click event of switch login way button
     */
    void onSwitchButtonClick();

    /**
     * listener of privacy-agreement clicked
     *
     * @param privacyName privacy name
     * @param privacyUrl  privacy url
     */
    void onPrivacyClick(String privacyName, String privacyUrl);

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
    void onAuthWebActivityCreate(Activity activity);

    /**
     * invoked when the auth Activity is created
     *
     * @param activity Activity
     */
    void onAuthActivityCreate(Activity activity);

    /**
     * security phone number passed by requestToken
     *
     * @param phoneNumber phoneNumber
     */
    void onRequestTokenSecurityPhone(String phoneNumber);
}
