/*
 * Carries the parameters a route may need in one mutable bean: display options, share content,
 * report and card data, web view refresh switches and JavaScript bridge callbacks. Every field is
 * private and is reached only through its plain getter and setter, plus six should methods that
 * turn string switches into booleans. As a JavaBean with a public no-argument constructor, it can
 * be built by fastjson from the route's JSON, with property names taken from the accessor names
 * and one field renamed by annotation. No field is checked against or linked to another, so any
 * combination may be set.
 */
package com.cytelor.life.commonsdk.route;

import android.graphics.Bitmap;

import androidx.annotation.LayoutRes;

import com.github.lzyzsd.jsbridge.CallBackFunction;
import com.alibaba.fastjson.annotation.JSONField;
import com.cytelor.life.commonsdk.model.AppJsModel;
import com.cytelor.life.commonsdk.model.ToolBarModel;
import com.cytelor.tencentkit.wechat.model.PosterCard;

import java.util.List;

import com.alibaba.fastjson.JSONObject;

/**
 * 路由传参
 */
public class RouteExtraModel {

    /**
     * fastjson names these properties after their accessors, isCallBack() and isBackToLogin(), so
     * they are written under the keys callBack and backToLogin.
     */
    private boolean isCallBack;
    private boolean isBackToLogin;

    private String url;
    private String title;
    /**
     * Both default to true through the field initialisers, which run before any constructor body.
     * showStatusBar can be turned off only by the (url, int, boolean) constructor or its setter,
     * and showBackBtn only by its setter.
     */
    private boolean showStatusBar = true;
    private boolean showBackBtn = true;
    /**
     * This switch is held as a string, and shouldLogin treats only the exact text "1" as on.
     */
    private String login;
    private String content;
    private String name;
    private String description;
    private String image;
    private String img;
    /**
     * It is a primitive, so it reads 0f when never set rather than null.
     */
    private float imgWidth;
    private String type;
    private String number;
    private String text;
    /**
     * It is kept apart from bitmap, and nothing here converts one into the other, so a route may
     * carry either, both or neither.
     */
    private String base64;
    private Bitmap bitmap;
    /**
     * A fastjson object, as the route JSON is parsed and written with fastjson. It is separate from EbizRoute's extra, which holds a RouteExtraModel.
     */
    private JSONObject extra;
    /**
     * Read and written under the key "aPackageName", not "packageName" (fastjson, which serialises
     * this class).
     */
    @JSONField(name = "aPackageName")
    private String packageName;
    private String pos;
    private String appName;
    private String thirdToken;
    private String defaultHint;
    private String keyword;
    private String data;
    private String width;
    private String btn;
    private String flag;
    /**
     * callBackFun holds a live jsbridge callback object, while callback holds an AppJsModel value.
     * The two are set and read independently.
     */
    private CallBackFunction callBackFun;
    private AppJsModel callback;
    private ToolBarModel webview_right_button;
    /**
     * forbidSwipeBack and backToFirst are read as switches by their should methods, which compare
     * with "1". isHide has no such method and is returned exactly as stored.
     */
    private String forbidSwipeBack;
    private String backToFirst;
    private String isHide;
    private String reportDocType;
    private String reportTemplate;

    private String reportNo;

    private String chartData;
    
    /**
     * setImages stores the caller's list itself, so later changes to that list show through
     * getImages.
     */
    private List<String> images;

    private String cardType;

    private String cardUrl;

    private String tabTag;

    private String needPartRefresh;
    private String pullRefresh;
    private String needRefresh;
    /**
     * It is 0 when unset, a value Android never uses as a resource id. Only the int-taking
     * constructors and setSkeletonLayoutId set it.
     */
    @LayoutRes
    private int skeletonLayoutId;

    /**
     * It is 0 when unset. card and poster are separate PosterCard slots that are set and read
     * independently.
     */
    private int shareType;
    private PosterCard card;
    private PosterCard poster;

    public RouteExtraModel() {
    }

    /**
     * The String overloads differ by position: with two strings the second is the title, while
     * with three the second is login and the title moves to third.
     */
    public RouteExtraModel(String url) {
        this.url = url;
    }

    /**
     * Both int forms set the layout id. The three-argument form also sets showStatusBar, and it is
     * the only constructor that does so.
     */
    public RouteExtraModel(String url, int skeletonLayoutId) {
        this.url = url;
        this.skeletonLayoutId = skeletonLayoutId;
    }

    public RouteExtraModel(String url, String title) {
        this.url = url;
        this.title = title;
    }

    public RouteExtraModel(String url, int skeletonLayoutId, boolean showStatusBar) {
        this.url = url;
        this.skeletonLayoutId = skeletonLayoutId;
        this.showStatusBar = showStatusBar;
    }

    /**
     * For example, new RouteExtraModel(url, "1", "Terms").shouldLogin() returns true, while new
     * RouteExtraModel(url, "Terms") leaves login null, so it returns false.
     */
    public RouteExtraModel(String url, String login, String title) {
        this.url = url;
        this.login = login;
        this.title = title;
    }

    public String getAppName() {
        return appName;
    }

    public String getBackToFirst() {
        return backToFirst;
    }

    public String getBase64() {
        return base64;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }

    public String getBtn() {
        return btn;
    }

    public CallBackFunction getCallBackFun() {
        return callBackFun;
    }

    public AppJsModel getCallback() {
        return callback;
    }

    public PosterCard getCard() {
        return card;
    }

    public String getCardType() {
        return cardType;
    }

    public String getCardUrl() {
        return cardUrl;
    }

    public String getChartData() {
        return chartData;
    }

    public String getContent() {
        return content;
    }

    public String getData() {
        return data;
    }

    public String getDefaultHint() {
        return defaultHint;
    }

    public String getDescription() {
        return description;
    }

    public JSONObject getExtra() {
        return extra;
    }

    public String getFlag() {
        return flag;
    }

    public String getForbidSwipeBack() {
        return forbidSwipeBack;
    }

    public String getImage() {
        return image;
    }

    public List<String> getImages() {
        return images;
    }

    public String getImg() {
        return img;
    }

    public float getImgWidth() {
        return imgWidth;
    }

    public String getIsHide() {
        return isHide;
    }

    public String getKeyword() {
        return keyword;
    }

    public String getLogin() {
        return login;
    }

    public String getName() {
        return name;
    }

    public String getNeedPartRefresh() {
        return needPartRefresh;
    }

    public String getNeedRefresh() {
        return needRefresh;
    }

    public String getNumber() {
        return number;
    }

    public String getPackageName() {
        return packageName;
    }

    public String getPos() {
        return pos;
    }

    public PosterCard getPoster() {
        return poster;
    }

    public String getPullRefresh() {
        return pullRefresh;
    }

    public String getReportDocType() {
        return reportDocType;
    }

    public String getReportNo() {
        return reportNo;
    }

    public String getReportTemplate() {
        return reportTemplate;
    }

    public int getShareType() {
        return shareType;
    }

    public int getSkeletonLayoutId() {
        return skeletonLayoutId;
    }

    public String getTabTag() {
        return tabTag;
    }

    public String getText() {
        return text;
    }

    public String getThirdToken() {
        return thirdToken;
    }

    public String getTitle() {
        return title;
    }

    public String getType() {
        return type;
    }

    public String getUrl() {
        return url;
    }

    /**
     * fastjson derives the key "webview_right_button" from this getter name, keeping the
     * underscores.
     */
    public ToolBarModel getWebview_right_button() {
        return webview_right_button;
    }

    public String getWidth() {
        return width;
    }

    public boolean isBackToLogin() {
        return isBackToLogin;
    }

    public boolean isCallBack() {
        return isCallBack;
    }

    public boolean isShowBackBtn() {
        return showBackBtn;
    }

    public boolean isShowStatusBar() {
        return showStatusBar;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public void setBackToFirst(String backToFirst) {
        this.backToFirst = backToFirst;
    }

    public void setBackToLogin(boolean backToLogin) {
        isBackToLogin = backToLogin;
    }

    public void setBase64(String base64) {
        this.base64 = base64;
    }

    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    public void setBtn(String btn) {
        this.btn = btn;
    }

    public void setCallBack(boolean callBack) {
        isCallBack = callBack;
    }

    public void setCallBackFun(CallBackFunction callBackFun) {
        this.callBackFun = callBackFun;
    }

    public void setCallback(AppJsModel callback) {
        this.callback = callback;
    }

    public void setCard(PosterCard card) {
        this.card = card;
    }

    public void setCardType(String cardType) {
        this.cardType = cardType;
    }

    public void setCardUrl(String cardUrl) {
        this.cardUrl = cardUrl;
    }

    public void setChartData(String chartData) {
        this.chartData = chartData;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setData(String data) {
        this.data = data;
    }

    public void setDefaultHint(String defaultHint) {
        this.defaultHint = defaultHint;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setExtra(JSONObject extra) {
        this.extra = extra;
    }

    public void setFlag(String flag) {
        this.flag = flag;
    }

    public void setForbidSwipeBack(String forbidSwipeBack) {
        this.forbidSwipeBack = forbidSwipeBack;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setImages(List<String> images) {
        this.images = images;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public void setImgWidth(float imgWidth) {
        this.imgWidth = imgWidth;
    }

    public void setIsHide(String isHide) {
        this.isHide = isHide;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public void setLogin(String login) {
        this.login = login;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNeedPartRefresh(String needPartRefresh) {
        this.needPartRefresh = needPartRefresh;
    }

    public void setNeedRefresh(String needRefresh) {
        this.needRefresh = needRefresh;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public void setPos(String pos) {
        this.pos = pos;
    }

    public void setPoster(PosterCard poster) {
        this.poster = poster;
    }

    public void setPullRefresh(String pullRefresh) {
        this.pullRefresh = pullRefresh;
    }

    public void setReportDocType(String reportDocType) {
        this.reportDocType = reportDocType;
    }

    public void setReportNo(String reportNo) {
        this.reportNo = reportNo;
    }

    public void setReportTemplate(String reportTemplate) {
        this.reportTemplate = reportTemplate;
    }

    public void setShareType(int shareType) {
        this.shareType = shareType;
    }

    public void setShowBackBtn(boolean showBackBtn) {
        this.showBackBtn = showBackBtn;
    }

    public void setShowStatusBar(boolean showStatusBar) {
        this.showStatusBar = showStatusBar;
    }

    public void setSkeletonLayoutId(@LayoutRes int skeletonLayoutId) {
        this.skeletonLayoutId = skeletonLayoutId;
    }

    public void setTabTag(String tabTag) {
        this.tabTag = tabTag;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setThirdToken(String thirdToken) {
        this.thirdToken = thirdToken;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setWebview_right_button(ToolBarModel webview_right_button) {
        this.webview_right_button = webview_right_button;
    }

    public void setWidth(String width) {
        this.width = width;
    }

    /**
     * Putting the literal first makes a null backToFirst return false instead of throwing. For
     * example, "1" gives true, while "true", "01" or "" give false.
     */
    public boolean shouldBackToFirst() {
        return "1".equals(backToFirst);
    }

    public boolean shouldForbidSwipeBack() {
        return "1".equals(forbidSwipeBack);
    }

    /**
     * The same rule applies to login, so a route built with the (url, title) constructor never
     * asks for login.
     */
    public boolean shouldLogin() {
        return "1".equals(login);
    }

    /**
     * needPartRefresh, needRefresh and pullRefresh are independent switches, and setting one to
     * "1" makes only its own method return true.
     */
    public boolean shouldWebNeedPartRefresh() {
        return "1".equals(needPartRefresh);
    }

    public boolean shouldWebNeedRefresh() {
        return "1".equals(needRefresh);
    }

    public boolean shouldWebPullRefresh() {
        return "1".equals(pullRefresh);
    }
}
