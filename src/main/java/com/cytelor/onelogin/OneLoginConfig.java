/*
 * Gathers the images, texts, colours, sizes and offsets of a one-tap login page into one UIConfig
 * through a chained builder. Each builder setter writes its arguments straight into the builder's
 * UIConfig and returns the same builder. Calls can therefore be chained in any order, and a later
 * call overwrites the fields an earlier one set. build() hands that very UIConfig object to a new
 * OneLoginConfig, which exposes it through getUiConfig(). The object is passed by reference, not
 * copied, so setter calls made after build(), or a second build(), affect every config already
 * built from that builder.
 */
package com.cytelor.onelogin;

public class OneLoginConfig {
    /**
     * Set only by the constructor and never replaced afterwards; it is the same object the builder
     * filled in.
     */
    private UIConfig uiConfig;


    /**
     * Returns the live shared UIConfig, so a caller that edits its fields changes what every
     * holder of this config sees.
     */
    public UIConfig getUiConfig() {
        return uiConfig;
    }

    /**
     * Private, so instances come only from OneLoginBuilder.build(); it copies the builder's
     * UIConfig reference, not its contents.
     */
    private OneLoginConfig(OneLoginBuilder builder) {
        uiConfig = builder.uiConfig;
    }


    /**
     * Each setter groups related UIConfig fields; a setter that is never called leaves its fields
     * at whatever a fresh UIConfig holds.
     */
    public static class OneLoginBuilder {
        /**
         * One UIConfig per builder, created eagerly so setters never see null; it is shared with
         * every config this builder builds.
         */
        private UIConfig uiConfig = new UIConfig();

        /**
         * Performs no validation or defaulting: whatever setters ran before are taken as is, and
         * an empty builder yields a config with an untouched UIConfig.
         */
        public OneLoginConfig build() {
            return new OneLoginConfig(this);
        }

        /**
         * 设置授权页的背景图资源路径
         */
        public OneLoginBuilder setAuthBgImgPath(String authBGImgPath) {
            // The path is stored as given, including null; nothing here checks that the resource
            // exists.
            this.uiConfig.authBGImgPath = authBGImgPath;
            return this;
        }

        /**
         * 隐私栏协议未勾选，按钮是否可点击
         */
        public OneLoginBuilder setDisableBtnIfUnChecked(boolean disableBtnIfUnChecked) {
            // Only stored here; nothing in this builder ties it to the initial checkbox state set
            // by setPrivacyCheckBox.
            this.uiConfig.disableBtnIfUnChecked = disableBtnIfUnChecked;
            return this;
        }

        /**
         * 【logBtnImgPath】设置登录按钮的背景图资源路径
         * 【logBtnWidth】设置一键登录按钮的宽度
         * 【logBtnHeight】设置一键登录按钮的高度
         * 【logBtnOffsetWithNavigationBarY】一键登录按钮的Y相对于导航栏的下边的坐标偏移
         * 【logBtnOffsetWithoutNavigationBarY】一键登录按钮的Y相对于屏幕底部的坐标偏移
         * 【logBtnOffsetX】一键登录按钮的x坐标偏移
         */
        public OneLoginBuilder setLogBtnImage(String logBtnImgPath, int logBtnWidth, int logBtnHeight,
                                              int logBtnOffsetWithNavigationBarY, int logBtnOffsetWithoutNavigationBarY, int logBtnOffsetX) {
            // All six values are overwritten together, so changing only the width still requires
            // passing the other five again.
            this.uiConfig.logBtnImgPath = logBtnImgPath;
            this.uiConfig.logBtnWidth = logBtnWidth;
            this.uiConfig.logBtnHeight = logBtnHeight;
            // The with-navigation-bar offset lands in logBtnOffsetY and the without-navigation-bar
            // offset in logBtnOffsetY_B; the logo, number, privacy, slogan and switch setters use
            // the same pairing.
            this.uiConfig.logBtnOffsetY = logBtnOffsetWithNavigationBarY;
            this.uiConfig.logBtnOffsetY_B = logBtnOffsetWithoutNavigationBarY;
            this.uiConfig.logBtnOffsetX = logBtnOffsetX;
            return this;
        }

        /**
         * 【loadingView】自定义登录按钮加载菊花
         * 【loadingViewWidth】菊花宽度
         * 【loadingViewHeight】菊花高度
         * 【loadingViewOffsetRight】距离按钮右边的边距
         * 【loadingViewOffsetY】一键登录菊花的Y坐标偏移
         */
        public OneLoginBuilder setLoadingView(String loadingView, int loadingViewWidth, int loadingViewHeight,
                                              int loadingViewOffsetRight, int loadingViewOffsetY) {

            // Sizes and offsets are plain ints with no unit conversion here, so they reach
            // UIConfig in whatever unit the caller used.
            this.uiConfig.loadingView = loadingView;
            this.uiConfig.loadingViewWidth = loadingViewWidth;
            this.uiConfig.loadingViewHeight = loadingViewHeight;
            this.uiConfig.loadingViewOffsetRight = loadingViewOffsetRight;
            this.uiConfig.loadingViewOffsetY = loadingViewOffsetY;
            return this;
        }

        /**
         * 【logBtnText】登录按钮文字
         * 【logBtnColor】按钮文字颜色
         * 【logBtnTextSize】按钮文字大小
         */
        public OneLoginBuilder setLogBtnText(String logBtnText, int logBtnColor, int logBtnTextSize) {
            // Text, colour and size are replaced as a set; passing null text stores null.
            this.uiConfig.logBtnText = logBtnText;
            this.uiConfig.logBtnColor = logBtnColor;
            this.uiConfig.logBtnTextSize = logBtnTextSize;
            return this;
        }


        /**
         * 设置logo
         * 【logoImgPath】logo图片地址
         * 【logoWidth】宽度
         * 【logoHeight】高度
         * 【logoHidden】是否隐藏logo
         * 【logoOffsetWithNavigationBarY】logo相对于导航栏的下边的偏移
         * 【logoOffsetWithoutNavigationBarY】logo相对于屏幕顶边的偏移
         * 【logoOffsetX】Logo相对于父控件的X偏移
         */
        public OneLoginBuilder setLogo(String logoImgPath, int logoWidth, int logoHeight, boolean logoHidden,
                                       int logoOffsetWithNavigationBarY, int logoOffsetWithoutNavigationBarY, int logoOffsetX) {
            // logoHidden is stored with the image and geometry, so hiding the logo still
            // overwrites its path, size and offsets with whatever is passed.
            this.uiConfig.logoImgPath = logoImgPath;
            this.uiConfig.logoWidth = logoWidth;
            this.uiConfig.logoHeight = logoHeight;
            this.uiConfig.logoHidden = logoHidden;
            this.uiConfig.logoOffsetY = logoOffsetWithNavigationBarY;
            this.uiConfig.logoOffsetY_B = logoOffsetWithoutNavigationBarY;
            this.uiConfig.logoOffsetX = logoOffsetX;
            return this;
        }

        /**
         * 设置号码
         * 【numberColor】号码文字的颜色
         * 【numberSize】号码文字大小
         * 【numberOffsetWithNavigationBarY】号码文字的Y相对父控件的Y坐标的偏移量
         * 【numberOffsetWithoutNavigationBarY】号码文字相对于屏幕顶边的Y偏移量
         * 【numberOffsetX】号码textview的x坐标
         */
        public OneLoginBuilder setNumber(int numberColor, int numberSize,
                                         int numberOffsetWithNavigationBarY, int numberOffsetWithoutNavigationBarY, int numberOffsetX) {
            // Unlike setLogo there is no text or visibility argument; only the number's colour,
            // size and three offsets are written.
            this.uiConfig.numberColor = numberColor;
            this.uiConfig.numberSize = numberSize;
            this.uiConfig.numberOffsetY = numberOffsetWithNavigationBarY;
            this.uiConfig.numberOffsetY_B = numberOffsetWithoutNavigationBarY;
            this.uiConfig.numberOffsetX = numberOffsetX;
            return this;
        }

        /**
         * 设置隐私checkbox
         * 【unCheckedImgPath】未打勾图标路径
         * 【checkedImgPath】已打勾图标路径
         * 【privacyState】初始是否打勾
         * 【privacyCheckBoxWidth】checkbox宽度
         * 【privacyCheckBoxHeight】checkbox高度
         */
        public OneLoginBuilder setPrivacyCheckBox(String unCheckedImgPath, String checkedImgPath, boolean privacyState,
                                                  int privacyCheckBoxWidth, int privacyCheckBoxHeight) {
            // privacyCheckBoxOffsetY is not touched, so calling this after
            // setPrivacyCheckBoxWithOffset keeps the offset that method stored.
            this.uiConfig.unCheckedImgPath = unCheckedImgPath;
            this.uiConfig.checkedImgPath = checkedImgPath;
            this.uiConfig.privacyState = privacyState;
            this.uiConfig.privacyCheckBoxWidth = privacyCheckBoxWidth;
            this.uiConfig.privacyCheckBoxHeight = privacyCheckBoxHeight;
            return this;
        }

        /**
         * 设置隐私checkbox的偏移 Y值
         * 【unCheckedImgPath】未打勾图标路径
         * 【checkedImgPath】已打勾图标路径
         * 【privacyState】初始是否打勾
         * 【privacyCheckBoxWidth】checkbox宽度
         * 【privacyCheckBoxHeight】checkbox高度
         * 【privacyCheckBoxOffsetY】checkbox的Y坐标
         */
        public OneLoginBuilder setPrivacyCheckBoxWithOffset(String unCheckedImgPath, String checkedImgPath,
                                                            boolean privacyState, int privacyCheckBoxWidth,
                                                            int privacyCheckBoxHeight, int privacyCheckBoxOffsetY) {
            // The offset is written first and the other five fields go through setPrivacyCheckBox,
            // which never touches the offset, so swapping the two steps gives the same result; its
            // return value is ignored because it is this same builder.
            this.uiConfig.privacyCheckBoxOffsetY = privacyCheckBoxOffsetY;
            setPrivacyCheckBox(unCheckedImgPath, checkedImgPath, privacyState, privacyCheckBoxWidth, privacyCheckBoxHeight);
            return this;
        }

        /**
         * 设置用户协议跳转网页
         * 【clause1Name】用户协议1显示的名称
         * 【clause1Url】用户协议1跳转的URL
         * 【clause2Name】用户协议2显示的名称
         * 【clause2Url】用户协议2跳转的URL
         * 【clause3Name】用户协议3显示的名称
         * 【clause3Url】用户协议3跳转的URL
         */
        public OneLoginBuilder setClauses(String clause1Name, String clause1Url,
                                          String clause2Name, String clause2Url,
                                          String clause3Name, String clause3Url) {
            // Names and URLs are stored pairwise without checks, so a name with a null URL, or
            // fewer than three filled clauses, is kept exactly as passed.
            this.uiConfig.clauseNameOne = clause1Name;
            this.uiConfig.clauseUrlOne = clause1Url;
            this.uiConfig.clauseNameTwo = clause2Name;
            this.uiConfig.clauseUrlTwo = clause2Url;
            this.uiConfig.clauseNameThree = clause3Name;
            this.uiConfig.clauseUrlThree = clause3Url;
            return this;
        }

        /**
         * 【baseClauseColor】协议显示的文字颜色
         * 【clauseColor】协议配置的文字颜色
         * 【privacyClauseTextSize】用户协议的文字大小
         */
        public OneLoginBuilder setClauseStyle(int baseClauseColor, int clauseColor, int privacyClauseTextSize) {
            // Independent of setClauses, so style and clause content can be set in either order.
            this.uiConfig.baseClauseColor = baseClauseColor;
            this.uiConfig.clauseColor = clauseColor;
            this.uiConfig.privacyClauseTextSize = privacyClauseTextSize;
            return this;
        }

        /**
         * 设置用户隐私提示框的布局
         * 【privacyLayoutWidth】隐私栏的宽度
         * 【privacyOffsetWithNavigationBarY】隐私提示框相对于导航栏下边的Y偏移
         * 【privacyOffsetWithoutNavigationBarY】隐私提示框相对于屏幕底边的Y偏移
         * 【privacyOffsetX】隐私提示框相对于父控件的X偏移
         * 【isUseNormalWebActivity】是否使用普通Activity显示网页
         */
        public OneLoginBuilder setPrivacyLayout(int privacyLayoutWidth, int privacyOffsetWithNavigationBarY,
                                                int privacyOffsetWithoutNavigationBarY, int privacyOffsetX, boolean isUseNormalWebActivity) {
            // isUseNormalWebActivity is written with the layout values, so a call made only to
            // change the layout still overwrites this flag with the value passed.
            this.uiConfig.privacyLayoutWidth = privacyLayoutWidth;
            this.uiConfig.privacyOffsetY = privacyOffsetWithNavigationBarY;
            this.uiConfig.privacyOffsetY_B = privacyOffsetWithoutNavigationBarY;
            this.uiConfig.privacyOffsetX = privacyOffsetX;
            this.uiConfig.isUseNormalWebActivity = isUseNormalWebActivity;
            return this;
        }

        /**
         * 设置用户协议提示框文字
         */
        public OneLoginBuilder setPrivacyTextViews(String privacyTextViewTv1, String privacyTextViewTv2,
                                                   String privacyTextViewTv3, String privacyTextViewTv4) {
            // The four texts are kept in separate fields Tv1 to Tv4 as given; nothing here joins
            // them with the clause names.
            this.uiConfig.privacyTextViewTv1 = privacyTextViewTv1;
            this.uiConfig.privacyTextViewTv2 = privacyTextViewTv2;
            this.uiConfig.privacyTextViewTv3 = privacyTextViewTv3;
            this.uiConfig.privacyTextViewTv4 = privacyTextViewTv4;
            return this;
        }

        /**
         * 设置是否弹出toast，没有打勾的时候，并设置toast的文字
         */
        public OneLoginBuilder setToast(boolean enableToast, String privacyUnCheckedToastText) {
            // Both fields are written on every call, so a later call that enables the toast must
            // pass the text again or the earlier text is replaced.
            this.uiConfig.enableToast = enableToast;
            this.uiConfig.privacyUnCheckedToastText = privacyUnCheckedToastText;
            return this;
        }

        /**
         * 标语
         * 【sloganColor】标语颜色
         * 【sloganSize】标语大小
         * 【sloganOffsetWithNavigationBarY】标语相对于导航栏的Y偏移
         * 【sloganOffsetWithoutNavigationBarY】标语相对于屏幕的Y偏移
         * 【sloganOffsetX】标语相对于父控件的偏移
         */
        public OneLoginBuilder setSlogan(int sloganColor, int sloganSize,
                                         int sloganOffsetWithNavigationBarY,
                                         int sloganOffsetWithoutNavigationBarY, int sloganOffsetX) {
            // Colour, size and offsets only; no slogan text is set anywhere in this builder.
            this.uiConfig.sloganColor = sloganColor;
            this.uiConfig.sloganSize = sloganSize;
            this.uiConfig.sloganOffsetY = sloganOffsetWithNavigationBarY;
            this.uiConfig.sloganOffsetY_B = sloganOffsetWithoutNavigationBarY;
            this.uiConfig.sloganOffsetX = sloganOffsetX;
            return this;
        }

        /**
         * 状态栏
         * 【statusBarColor】状态栏颜色
         * 【navigationBarColor】底部虚拟导航栏颜色
         * 【isLightColor】是否高亮
         */
        public OneLoginBuilder setStatusBar(int statusBarColor, int navigationBarColor, boolean isLightColor) {
            // The status-bar colour, navigation-bar colour and isLightColor flag are always
            // replaced together.
            this.uiConfig.statusBarColor = statusBarColor;
            this.uiConfig.navigationBarColor = navigationBarColor;
            this.uiConfig.isLightColor = isLightColor;
            return this;
        }

        /**
         * 换一种登录方式
         * 【switchText】换一种登录方式的文字
         * 【switchColor】文字颜色
         * 【switchSize】文字大小
         * 【isSwitchHidden】是否隐藏
         * 【containerOffsetWithNavigationBarY】相对于导航栏的Y偏移
         * 【containerOffsetWithoutNavigationBarY】相对于屏幕的Y偏移
         * 【containerOffsetX】相对父控件的x偏移
         */
        public OneLoginBuilder setSwitch(String switchText, int switchColor, int switchSize,
                                         boolean isSwitchHidden,
                                         int containerOffsetWithNavigationBarY,
                                         int containerOffsetWithoutNavigationBarY, int containerOffsetX) {
            // isSwitchHidden is written to switchHidden and the container offsets to the
            // switchOffset fields, so the names callers pass differ from the stored ones.
            this.uiConfig.switchText = switchText;
            this.uiConfig.switchColor = switchColor;
            this.uiConfig.switchSize = switchSize;
            this.uiConfig.switchHidden = isSwitchHidden;
            this.uiConfig.switchOffsetY = containerOffsetWithNavigationBarY;
            this.uiConfig.switchOffsetY_B = containerOffsetWithoutNavigationBarY;
            this.uiConfig.switchOffsetX = containerOffsetX;
            return this;

        }
    }
}
