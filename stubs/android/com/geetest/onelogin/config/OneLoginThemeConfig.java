/*
 * Stand-in for the Geetest OneLogin SDK (com.geetest.onelogin), not served by any registry: the
 * look of the auth page. The stand-in opens no auth page, so the builder only chains.
 */
package com.geetest.onelogin.config;

import android.graphics.Typeface;

public class OneLoginThemeConfig {

    private OneLoginThemeConfig() {
    }

    public static class Builder {

        public Builder setAuthBGImgPath(String authBGImgPath) {
            return this;
        }

        public Builder setStatusBar(int statusBarColor, int navigationBarColor, boolean isLightColor) {
            return this;
        }

        public Builder setAuthNavLayout(int navColor, int authNavHeight, boolean authNavTransparent, boolean authNavGone) {
            return this;
        }

        public Builder setAuthNavTextView(String navText, int navTextColor, int navTextSize, boolean navWebTextNormal,
                                          String navWebText, int navWebTextColor, int navWebTextSize) {
            return this;
        }

        public Builder setAuthNavReturnImgView(String returnImgPath, int returnImgWidth, int returnImgHeight,
                                               boolean returnImgHidden, int returnImgOffsetX, int returnImgOffsetY) {
            return this;
        }

        public Builder setAuthNavTextViewTypeface(Typeface navTextTypeface, Typeface navWebTextTypeface) {
            return this;
        }

        public Builder setLogoImgView(String logoImgPath, int logoWidth, int logoHeight, boolean logoHidden,
                                      int logoOffsetY, int logoOffsetY_B, int logoOffsetX) {
            return this;
        }

        public Builder setNumberView(int numberColor, int numberSize, int numberOffsetY, int numberOffsetY_B,
                                     int numberOffsetX) {
            return this;
        }

        public Builder setNumberViewTypeface(Typeface numberTypeface) {
            return this;
        }

        public Builder setSwitchView(String switchText, int switchColor, int switchSize, boolean switchHidden,
                                     int switchOffsetY, int switchOffsetY_B, int switchOffsetX) {
            return this;
        }

        public Builder setSwitchViewLayout(String switchImgPath, int switchWidth, int switchHeight) {
            return this;
        }

        public Builder setSwitchViewTypeface(Typeface switchTypeface) {
            return this;
        }

        public Builder setLogBtnLayout(String logBtnImgPath, int logBtnWidth, int logBtnHeight, int logBtnOffsetY,
                                       int logBtnOffsetY_B, int logBtnOffsetX) {
            return this;
        }

        public Builder setLogBtnTextView(String logBtnText, int logBtnColor, int logBtnTextSize) {
            return this;
        }

        public Builder setLogBtnTextViewTypeface(Typeface logBtnTextTypeface) {
            return this;
        }

        public Builder setLogBtnLoadingView(String loadingView, int loadingViewWidth, int loadingViewHeight,
                                            int loadingViewOffsetRight, int loadingViewOffsetY) {
            return this;
        }

        public Builder setSloganView(int sloganColor, int sloganSize, int sloganOffsetY, int sloganOffsetY_B,
                                     int sloganOffsetX) {
            return this;
        }

        public Builder setSloganViewTypeface(Typeface sloganTypeface) {
            return this;
        }

        public Builder setPrivacyLayout(int privacyLayoutWidth, int privacyOffsetY, int privacyOffsetY_B,
                                        int privacyOffsetX, boolean isUseNormalWebActivity) {
            return this;
        }

        public Builder setPrivacyCheckBox(String unCheckedImgPath, String checkedImgPath, boolean privacyState,
                                          int privacyCheckBoxWidth, int privacyCheckBoxHeight,
                                          int privacyCheckBoxOffsetY, int privacyCheckBoxMarginRight) {
            return this;
        }

        public Builder setPrivacyClauseView(int baseClauseColor, int clauseColor, int privacyClauseTextSize) {
            return this;
        }

        public Builder setPrivacyClauseText(String clauseNameOne, String clauseUrlOne, String clauseNameTwo,
                                            String clauseUrlTwo, String clauseNameThree, String clauseUrlThree) {
            return this;
        }

        public Builder setPrivacyClauseViewTypeface(Typeface privacyClauseBaseTypeface, Typeface privacyClauseTypeface) {
            return this;
        }

        public Builder setPrivacyAddFrenchQuotes(boolean privacyAddFrenchQuotes) {
            return this;
        }

        public Builder setPrivacyUnCheckedToastText(String privacyUnCheckedToastText) {
            return this;
        }

        public Builder setPrivacyUnCheckedToastText(boolean enableToast, String privacyUnCheckedToastText) {
            return this;
        }

        public OneLoginThemeConfig build() {
            return new OneLoginThemeConfig();
        }
    }
}
