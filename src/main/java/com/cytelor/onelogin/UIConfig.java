/*
 * Holds the one-click login page's appearance as plain public fields, one group per page element,
 * with no logic of its own. Fields without an initializer start at Java's defaults of 0, false or
 * null, and reach the theme with those values unless the builder sets them. The others start at
 * the values written here.
 */
package com.cytelor.onelogin;

import android.graphics.Color;
import android.graphics.Typeface;

/**
 * The look of the one-click login page, filled by {@link OneLoginConfig.OneLoginBuilder} and
 * copied into the SDK's theme by OneLoginManager.applyUiConfig. Sizes are in dp, text sizes in sp.
 * The navigation bar, return button, switch size and typefaces have no builder setter and keep
 * the defaults below.
 */
public class UIConfig {
    // page
    public String authBGImgPath;
    /**
     * Color fields hold packed ARGB ints, the same form as the Color.WHITE and Color.BLACK
     * defaults below.
     */
    public int statusBarColor;
    public int navigationBarColor;
    public boolean isLightColor;

    // navigation bar (defaults only)
    public int navColor = Color.WHITE;
    /**
     * 49 dp tall by default.
     */
    public int authNavHeight = 49;
    public boolean authNavTransparent = true;
    public boolean authNavGone = false;
    public String navText = "";
    public int navTextColor = Color.BLACK;
    public int navTextSize = 17;
    public boolean navWebTextNormal = false;
    public String navWebText = "";
    public int navWebTextColor = Color.BLACK;
    public int navWebTextSize = 17;
    /**
     * Typeface fields start from the platform Typeface constants, so text uses the system font
     * unless another typeface is assigned directly.
     */
    public Typeface navTextTypeface = Typeface.DEFAULT;
    public Typeface navWebTextTypeface = Typeface.DEFAULT;
    public String returnImgPath = "";
    /**
     * By default the return image is a 24 by 24 dp square, offset 12 dp along x and 0 along y.
     */
    public int returnImgWidth = 24;
    public int returnImgHeight = 24;
    public boolean returnImgHidden = false;
    public int returnImgOffsetX = 12;
    public int returnImgOffsetY = 0;

    // logo
    public String logoImgPath;
    public int logoWidth;
    public int logoHeight;
    public boolean logoHidden;
    public int logoOffsetY;
    public int logoOffsetY_B;
    public int logoOffsetX;

    // phone number
    public int numberColor;
    public int numberSize;
    public int numberOffsetY;
    public int numberOffsetY_B;
    public int numberOffsetX;
    /**
     * The phone number is the only text that defaults to the bold system face; every other
     * typeface field starts at the regular one.
     */
    public Typeface numberTypeface = Typeface.DEFAULT_BOLD;

    // switch account
    public String switchText;
    public int switchColor;
    public int switchSize;
    public boolean switchHidden;
    public int switchOffsetY;
    public int switchOffsetY_B;
    public int switchOffsetX;
    public String switchImgPath = "";
    /**
     * By default the switch area is 80 dp wide and 25 dp high.
     */
    public int switchWidth = 80;
    public int switchHeight = 25;
    public Typeface switchTypeface = Typeface.DEFAULT;

    // login button
    public String logBtnImgPath;
    public int logBtnWidth;
    public int logBtnHeight;
    public int logBtnOffsetY;
    public int logBtnOffsetY_B;
    public int logBtnOffsetX;
    public String logBtnText;
    public int logBtnColor;
    public int logBtnTextSize;
    public Typeface logBtnTextTypeface = Typeface.DEFAULT;
    /**
     * Has no initializer, so it stays false unless the builder sets it.
     */
    public boolean disableBtnIfUnChecked;

    // loading view on the button
    public String loadingView;
    public int loadingViewWidth;
    public int loadingViewHeight;
    public int loadingViewOffsetRight;
    public int loadingViewOffsetY;

    // slogan
    public int sloganColor;
    public int sloganSize;
    public int sloganOffsetY;
    public int sloganOffsetY_B;
    public int sloganOffsetX;
    public Typeface sloganTypeface = Typeface.DEFAULT;

    // privacy
    public int privacyLayoutWidth;
    public int privacyOffsetY;
    public int privacyOffsetY_B;
    public int privacyOffsetX;
    public boolean isUseNormalWebActivity;
    public String unCheckedImgPath;
    public String checkedImgPath;
    public boolean privacyState;
    public int privacyCheckBoxWidth;
    public int privacyCheckBoxHeight;
    public int privacyCheckBoxOffsetY;
    /**
     * The only size in the privacy group with a default, 5 dp; the other privacy sizes and offsets
     * start at 0.
     */
    public int privacyCheckBoxMarginRight = 5;
    public int baseClauseColor;
    public int clauseColor;
    public int privacyClauseTextSize;
    /**
     * Up to three clauses, each a display name paired with its URL; any pair left unset stays
     * null.
     */
    public String clauseNameOne;
    public String clauseUrlOne;
    public String clauseNameTwo;
    public String clauseUrlTwo;
    public String clauseNameThree;
    public String clauseUrlThree;
    /**
     * Four separate text fields, each null until set.
     */
    public String privacyTextViewTv1;
    public String privacyTextViewTv2;
    public String privacyTextViewTv3;
    public String privacyTextViewTv4;
    public Typeface privacyClauseBaseTypeface = Typeface.DEFAULT;
    public Typeface privacyClauseTypeface = Typeface.DEFAULT;
    /**
     * The only privacy boolean with an initializer, and it starts false, just like the unset ones.
     */
    public boolean privacyAddFrenchQuotes = false;
    /**
     * Both toast fields start unset, as false and null.
     */
    public boolean enableToast;
    public String privacyUnCheckedToastText;
}
