/*
 * Stand-in for the Geetest OneLogin SDK (com.geetest.onelogin), not served by any registry: the
 * look of the auth page: what the stand-in's page shows (number, slogan, switch link, login button,
 * privacy check and text, unchecked toast). Offsets and sizes are in dp, text sizes in sp.
 */
package com.geetest.onelogin.config;

import android.graphics.Typeface;

public class OneLoginThemeConfig {

    public int numberColor = 0xFF000000, numberSize = 24, numberOffsetY = 200;
    public int sloganColor = 0xFF888888, sloganSize = 12, sloganOffsetY = 230;
    public String switchText = "", logBtnImgPath, logBtnText = "", unCheckedToastText = "";
    public int switchColor = 0xFF3973FF, switchSize = 14, switchOffsetY = 250;
    public boolean switchHidden, disableBtnIfUnChecked, privacyState = true, enableToast = true;
    public int logBtnWidth = 300, logBtnHeight = 45, logBtnOffsetY = 280, logBtnColor = 0xFFFFFFFF, logBtnTextSize = 16;
    public int privacyOffsetY_B = 30, baseClauseColor = 0xFF888888, clauseColor = 0xFF3973FF, clauseTextSize = 12;
    public String[] clauses = new String[6];
    public String[] privacyTexts = {"", "", "", ""};

    private OneLoginThemeConfig() {
    }

    public static class Builder {
        private final OneLoginThemeConfig config = new OneLoginThemeConfig();

        /**
         * This setter stores nothing, like those for the status bar, nav bar, logo, typefaces,
         * switch image, loading view and French quotes, so none of these settings reach the stub's
         * page; the SDK applies them to its auth page.
         */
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

        /**
         * Only the colour, size and top offset are kept. The bottom and X offsets are dropped
         * here, as they are in the slogan, switch and login button setters, so the stub's page
         * always centres these views horizontally; the SDK honours those offsets.
         */
        public Builder setNumberView(int numberColor, int numberSize, int numberOffsetY, int numberOffsetY_B,
                                     int numberOffsetX) {
            config.numberColor = numberColor;
            config.numberSize = numberSize;
            config.numberOffsetY = numberOffsetY;
            return this;
        }

        public Builder setNumberViewTypeface(Typeface numberTypeface) {
            return this;
        }

        public Builder setSwitchView(String switchText, int switchColor, int switchSize, boolean switchHidden,
                                     int switchOffsetY, int switchOffsetY_B, int switchOffsetX) {
            config.switchText = switchText;
            config.switchColor = switchColor;
            config.switchSize = switchSize;
            config.switchHidden = switchHidden;
            config.switchOffsetY = switchOffsetY;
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
            config.logBtnImgPath = logBtnImgPath;
            config.logBtnWidth = logBtnWidth;
            config.logBtnHeight = logBtnHeight;
            config.logBtnOffsetY = logBtnOffsetY;
            return this;
        }

        public Builder setLogBtnTextView(String logBtnText, int logBtnColor, int logBtnTextSize) {
            config.logBtnText = logBtnText;
            config.logBtnColor = logBtnColor;
            config.logBtnTextSize = logBtnTextSize;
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
            config.sloganColor = sloganColor;
            config.sloganSize = sloganSize;
            config.sloganOffsetY = sloganOffsetY;
            return this;
        }

        public Builder setSloganViewTypeface(Typeface sloganTypeface) {
            return this;
        }

        /**
         * Only the bottom offset is kept. The width, top offset, X offset and web-activity flag
         * are dropped, though the SDK lays out the privacy area with them.
         */
        public Builder setPrivacyLayout(int privacyLayoutWidth, int privacyOffsetY, int privacyOffsetY_B,
                                        int privacyOffsetX, boolean isUseNormalWebActivity) {
            config.privacyOffsetY_B = privacyOffsetY_B;
            return this;
        }

        /**
         * Only the initial checked state is kept. The stub's page draws a plain CheckBox, while
         * the SDK draws these checked and unchecked images at the given size and offset.
         */
        public Builder setPrivacyCheckBox(String unCheckedImgPath, String checkedImgPath, boolean privacyState,
                                          int privacyCheckBoxWidth, int privacyCheckBoxHeight,
                                          int privacyCheckBoxOffsetY, int privacyCheckBoxMarginRight) {
            config.privacyState = privacyState;
            return this;
        }

        public Builder setPrivacyClauseView(int baseClauseColor, int clauseColor, int privacyClauseTextSize) {
            config.baseClauseColor = baseClauseColor;
            config.clauseColor = clauseColor;
            config.clauseTextSize = privacyClauseTextSize;
            return this;
        }

        public Builder setPrivacyClauseText(String clauseNameOne, String clauseUrlOne, String clauseNameTwo,
                                            String clauseUrlTwo, String clauseNameThree, String clauseUrlThree) {
            config.clauses = new String[]{clauseNameOne, clauseUrlOne, clauseNameTwo, clauseUrlTwo, clauseNameThree, clauseUrlThree};
            return this;
        }

        public Builder setPrivacyClauseViewTypeface(Typeface privacyClauseBaseTypeface, Typeface privacyClauseTypeface) {
            return this;
        }

        public Builder setPrivacyAddFrenchQuotes(boolean privacyAddFrenchQuotes) {
            return this;
        }

        public Builder setPrivacyUnCheckedToastText(String privacyUnCheckedToastText) {
            config.unCheckedToastText = privacyUnCheckedToastText;
            return this;
        }

        public Builder setPrivacyUnCheckedToastText(boolean enableToast, String privacyUnCheckedToastText) {
            config.enableToast = enableToast;
            config.unCheckedToastText = privacyUnCheckedToastText;
            return this;
        }

        /**
         * The privacy text: text1, the operator's clause, text2, clauses one and two, text3, clause
         * three, text4.
         */
        public Builder setPrivacyTextView(String text1, String text2, String text3, String text4) {
            config.privacyTexts = new String[]{text1, text2, text3, text4};
            return this;
        }

        /**
         * The login button looks disabled while the privacy box is unchecked.
         */
        public Builder setLogBtnDisableIfUnChecked(boolean disableBtnIfUnChecked) {
            config.disableBtnIfUnChecked = disableBtnIfUnChecked;
            return this;
        }

        public OneLoginThemeConfig build() {
            return config;
        }
    }
}
