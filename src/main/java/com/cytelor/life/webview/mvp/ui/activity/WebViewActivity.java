/*
 * Hosts a bridged web page inside a native screen, with the route extra supplying the URL, toolbar
 * look, back behaviour and refresh flags. initView wires the web client and registers the JS
 * bridge handlers, and initDataSafe loads the URL. Through those handlers the page restyles the
 * toolbar, picks or uploads images, scans codes, reads contacts, dials or texts, and closes
 * screens. The app answers by calling the page's "appCallWebInJs" handler with an AppJsModel
 * serialized to JSON. Flags and saved callbacks link a bridge call to a later onActivityResult or
 * event-bus message, so requests such as uploadImg or scanCallback are answered only when that
 * later step arrives.
 */
package com.cytelor.life.webview.mvp.ui.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.FileUtils;
import com.calvatra.arms.di.component.AppComponent;
import com.calvatra.arms.integration.EventBusManager;
import com.calvatra.arms.utils.ArmsUtils;
import com.calvatra.imagepicker.ImagePicker;
import com.calvatra.imagepicker.bean.ImageItem;
import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.github.lzyzsd.jsbridge.CallBackFunction;
import com.cytelor.life.commonres.dialog.CommonDialog;
import com.cytelor.life.commonres.widget.StatusBarHeightView;
import com.cytelor.life.commonres.widget.Toolbar;
import com.cytelor.life.commonsdk.base.EbizBaseActivity;
import com.cytelor.life.commonsdk.core.KeyboardAdjuster;
import com.cytelor.life.commonsdk.core.TabConfigStore;
import com.cytelor.life.commonsdk.event.EventMessage;
import com.cytelor.life.commonsdk.http.ApiService;
import com.cytelor.life.commonsdk.model.AppJsModel;
import com.cytelor.life.commonsdk.model.ToolBarModel;
import com.cytelor.life.commonsdk.model.UploadImageResult;
import com.cytelor.life.commonsdk.mvp.ui.dialog.BottomDialog;
import com.cytelor.life.commonsdk.mvp.ui.popwin.MenuPopWin;
import com.cytelor.life.commonsdk.route.RouteExtraModel;
import com.cytelor.life.commonsdk.route.RouteManager;
import com.cytelor.life.commonsdk.utils.BitmapFileUtils;
import com.cytelor.life.commonsdk.utils.ColorUtils;
import com.cytelor.life.commonsdk.utils.ImageLoader2;
import com.cytelor.life.commonsdk.utils.ImagePartUtils;
import com.cytelor.life.commonsdk.utils.RequestUtils;
import com.cytelor.life.commonsdk.utils.StatusBarUtils;
import com.cytelor.life.commonsdk.utils.ToastUtils;
import com.cytelor.life.commonsdk.webview.IWebViewPage;
import com.cytelor.life.commonsdk.webview.x5_core.EbizWebChromeClient;
import com.cytelor.life.commonsdk.webview.x5_core.EbizWebView;
import com.cytelor.life.commonservice.appconfig.service.AppConfigService;
import com.cytelor.life.commonservice.login.service.UserInfoService;
import com.cytelor.life.webview.R;
import com.cytelor.life.webview.R2;
import com.cytelor.life.webview.mvp.model.entity.ContactModel;
import com.tencent.smtt.sdk.WebBackForwardList;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

/**
 * 原生界面内嵌的webview界面
 */
@SuppressLint("SetJavaScriptEnabled")
@Route(path = "/webview/WebViewActivity")
public class WebViewActivity extends EbizBaseActivity implements IWebViewPage {
    @BindView(R2.id.webview)
    EbizWebView mWebView;
    @BindView(R2.id.toolbar)
    Toolbar mToolbar;
    @BindView(R2.id.common_status_bar)
    StatusBarHeightView mStatusBar;

    @Autowired(name = "/login/service/UserInfoService")
    UserInfoService mUserInfoService;
    /**
     * Filled by WebViewActivity$$ARouter$$Autowired.inject and stays null when no
     * SerializationService exists, which is why most uses check it first.
     */
    @Autowired(name = "extra")
    RouteExtraModel mExtra;
    @Autowired(name = "/debug/service/AppConfigService")
    AppConfigService mAppConfigService;


    /**
     * Set by onPageError and cleared again by reloadWebView.
     */
    private boolean mLoadError;

    private CommonDialog mLogoutDialog;

    /**
     * Last toolbar model from the route extra, webview_right_button or webview_set_button. Both
     * buttons share this field, so after a webview_set_button call the right-button click follows
     * that model's route.
     */
    private ToolBarModel mToolBarModel;
    /**
     * These flags record which bridge call opened the image picker. onActivityResult tests
     * mIsUploadImage first and clears only the flag it used. handleImageChoose reads them to
     * choose between returning the path and uploading the file.
     */
    private boolean mIsOpenImgCheck;
    private boolean mIsBackIntercept;
    private boolean mIsUploadImage;
    /**
     * Callbacks saved from bridge calls and answered later. The upload callback is answered after
     * a successful upload, open-image after the picker returns, and scan when event 10012 arrives.
     */
    private CallBackFunction mUploadImageCallBack;
    private CallBackFunction mOpenImageCallBack;
    private CallBackFunction mScanCallBack;
    private BottomDialog mUploadImgDialog;
    /**
     * Set once backToFirst finds MainActivity, so later back presses and goBack calls fall through
     * to normal handling instead of unwinding the stack again.
     */
    private boolean isBackToFirst;

    private EbizWebChromeClient mChromeClient;
    private MenuPopWin mMenuPopWin;

    /**
     * URL fragments that onBackPressed skips when stepping back through history. The array is
     * empty here, so checkHistoryUrl matches nothing until it is given entries.
     */
    protected String[] backUrls = new String[0];

    /**
     * Returning true stops the web view from loading the URL itself. Both checks use contains, so
     * a match anywhere in the URL counts, including the query string.
     */
    @Override
    public boolean shouldOverrideUrlLoading(BridgeWebView view, String url) {
        if (url.contains("m.app.so.com")) {
            ToastUtils.openUrl(this, url);
            return true;
        }
        // Any URL carrying "closewebview" closes the screen through finishWebView instead of
        // loading.
        if (url.contains("closewebview")){
            finishWebView();
            return true;
        }
        return false;
    }


    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
    }

    @Override
    public int getLayoutId(@Nullable Bundle savedInstanceState) {
        return R.layout.webview_activity;
    }

    @Override
    protected void initDataSafe() {
        // Without an extra carrying a non-empty URL nothing loads, and the loading view shown in
        // initView stays up.
        if (mExtra != null && !TextUtils.isEmpty(mExtra.getUrl())) {
            setSwipeBackEnable(!mExtra.shouldForbidSwipeBack());

            // A back-to-first screen shows a close icon because its back press unwinds several
            // screens rather than one page.
            if(mExtra.shouldBackToFirst()) {
                mToolbar.setBackIvResource(R.mipmap.common_icon_close_black);
            } else {
                mToolbar.setBackIvResource(R.mipmap.common_tool_bar_icon_back);
            }

            timber.log.Timber.tag(TAG).i("WebView----->url=%s", mExtra.getUrl());
            mWebView.loadUrl(mExtra.getUrl());

            // mRefreshLayout comes from the base activity and may be null. Pull-to-refresh is
            // enabled only when the extra asks for it.
            if (mRefreshLayout != null) {
                mRefreshLayout.setEnableRefresh(mExtra.shouldWebPullRefresh());
            }

            // The extra can preset the right button, which the page may later replace through
            // webview_right_button.
            if(mExtra.getWebview_right_button() != null){
                setRightButton(mExtra.getWebview_right_button());
            }

            timber.log.Timber.tag(TAG).i("WebView----->TabTag=%s", mExtra.getTabTag());
        }
    }


    @Override
    public void initListener() {
        mToolbar.setOnRightViewClickListener((v, type) -> {
            // Type 1 is the single button in slot 0. The page is told about the click through
            // appCallWebInJs, and then the app follows the model's route. Nothing happens while no
            // model is set.
            if (type == 1) {
                timber.log.Timber.d("WebView----registerHandler---WEBVIEW_RIGHT_BUTTON---> click");
                if (mToolBarModel != null) {
                    String jsonStr = JSON.toJSONString(new AppJsModel("webview_right_button"));
                    mWebView.callHandler("appCallWebInJs", jsonStr, null);
                    RouteManager.getInstance().navigation(this, mToolBarModel.getRoute());
                }
            } else {
                timber.log.Timber.d("WebView----registerHandler---WEBVIEW_SET_BUTTON---> click");
                // Any other type opens the sub-button menu, but only when the stored model has at
                // least one sub button.
                if (mToolBarModel != null && mToolBarModel.getSubBtns() != null && mToolBarModel.getSubBtns().size() > 0) {
                    // The menu is built once from the first sub-button list seen. Later models
                    // with different sub buttons reuse it, and each item click reports its index
                    // to the page as webview_set_button.
                    if (mMenuPopWin == null) {
                        mMenuPopWin = MenuPopWin.newInstance(getActivity(), mToolBarModel.getSubBtns());
                        mMenuPopWin.setOnItemClickListener(index -> {
                            AppJsModel model = new AppJsModel("webview_set_button");
                            model.setIndex(index);
                            mWebView.callHandler("appCallWebInJs", JSON.toJSONString(model), null);
                        });
                    }

                    //判断点击事件的类型是TextView还是ImageView;
                    if(v instanceof TextView){
                        mMenuPopWin.showAsDropDown(mToolbar.getRightTv1());
                    }else{
                        mMenuPopWin.showAsDropDown(mToolbar.getRightIv1());
                    }
                }
            }

        });
    }


    @Override
    public void initView() {
        // Window and status-bar setup runs before super.initView.
        KeyboardAdjuster.assistActivity(this);
        StatusBarUtils.setFitsSystemWindows(this, false);
        StatusBarUtils.setTranslucent(this);
        StatusBarUtils.setLightMode(this, true);
        super.initView();

        // The loading view covers the page until onProgressChanged reports 100.
        showLoadingView();
        mChromeClient = new EbizWebChromeClient(this);
        mWebView.initWebClient(this, mChromeClient);
        // Registers every bridge handler the page can call. Each one is keyed by the name the page
        // uses.
        registerHandler();
    }

    @Override
    public void onProgressChanged(int progress) {
        // Every progress report ends a pull-to-refresh spin. Only 100 swaps the loading view for
        // the content, so a page that stops at 90 stays behind the loading view.
        if (mRefreshLayout != null) {
            mRefreshLayout.finishRefresh();
        }

        timber.log.Timber.tag(TAG).d("onProgressChanged=%d", progress);

        if (progress == 100) {
            showContentView();
        }
    }

    @Override
    public void onPageStart(EbizWebView webView, String url) {
        IWebViewPage.super.onPageStart(webView, url);
    }

    @Override
    public void onPageError() {
        mLoadError = true;
    }

    @Override
    public FragmentActivity getActivity() {
        return this;
    }

    @Override
    public boolean useFragment() {
        return false;
    }

    @Override
    public void setTitle(String title) {
        // A title from the extra always wins over the page's title.
        if (mExtra != null && !TextUtils.isEmpty(mExtra.getTitle())) {
            mToolbar.setTitleText(mExtra.getTitle());
        } else if (!TextUtils.isEmpty(title) && !mWebView.getUrl().contains(title)) {
            mToolbar.setTitleText(title);
        }

    }

    /**
     * Uses only the first selected image from "extra_result_items". An open_img request gets
     * {"imgUrl": path} back at once, while an uploadImg request uploads the file and answers
     * later. If neither flag is set, nothing happens.
     */
    private void handleImageChoose(@Nullable Intent data) {
        if (data == null) {
            com.blankj.utilcode.util.ToastUtils.showLong(getString(R.string.image_picker_choose_fail));
            return;
        }
        ArrayList<ImageItem> selectImages = (ArrayList<ImageItem>) data.getSerializableExtra("extra_result_items");

        if (selectImages == null || null == selectImages.get(0)) {
            com.blankj.utilcode.util.ToastUtils.showLong(getString(R.string.image_picker_choose_fail));
        } else {
            String path = selectImages.get(0).path;

            if (mIsOpenImgCheck) {
                JSONObject object = new JSONObject();
                object.put("imgUrl", path);
                mOpenImageCallBack.onCallBack(object.toString());
            } else if (mIsUploadImage) {
                uploadImage(path);
            }
        }
    }

    /**
     * 通过openType判断，进行拍照还是选取图库的图片
     *
     * @param openType 0：拍照 1：图库
     */
    private void handleImagePickerType(int openType) {
        // 0 opens the camera, and any other value, for example 5, opens the gallery.
        if (openType == 0) {
            //相机拍照
            RouteManager.getInstance().navigationImagePicker(this, false, true);
        } else {
            //选取照片
            RouteManager.getInstance().navigationImagePicker(this, false, false);
        }
    }

    /**
     * Compresses the image into a multipart part inside the photo cache directory. flatMap then
     * chains the upload to the upload URL taken from the app config, and the schedulers from
     * RequestUtils are applied to the whole chain.
     */
    public void uploadImage(String imgUri) {
        final AppComponent appComponent = ArmsUtils.obtainAppComponentFromContext(this);
        final String uploadUrl = RouteManager.getInstance().getAppConfigService().getApiConfig().getUploadImgApi();
        final String cacheDir = BitmapFileUtils.getPhotoCacheDir(getContext());
        ImagePartUtils.compressToPart(this, imgUri, cacheDir)
                .flatMap(part -> {
                    timber.log.Timber.tag(TAG).d("线程=%s", Thread.currentThread().getName());
                    return appComponent.repositoryManager().obtainRetrofitService(ApiService.class).uploadImage(uploadUrl, part);
                })
                .compose(RequestUtils.applySchedulers(this, true))
                .subscribe(new ErrorHandleSubscriber<UploadImageResult>(appComponent.rxErrorHandler()) {
                    @Override
                    public void onError(Throwable t) {
                        // super.onError lets the shared RxErrorHandler see the failure before
                        // RequestUtils handles it. The saved callback gets no answer on failure.
                        super.onError(t);
                        RequestUtils.handleError(t);
                    }

                    @Override
                    public void onNext(UploadImageResult data) {
                        // The cache directory is deleted only after a successful upload.
                        FileUtils.delete(cacheDir);
                        // onDestroy clears this callback, so a late result is dropped.
                        if (mUploadImageCallBack != null) {
                            mUploadImageCallBack.onCallBack(JSON.toJSONString(data));
                        }
                    }
                });
    }

    @Override
    public void onWebViewFinished(EbizWebView webView, String url) {

    }

    /**
     * 动态处理是否显示右边按钮
     */
    private void setRightButton(ToolBarModel mToolBarModel) {
        // The model is stored before any view work, so the click listener sees it even if loading
        // the image or parsing the color throws. Any exception, such as from a null model, is
        // printed and swallowed.
        try {
            this.mToolBarModel = mToolBarModel;
            // An image takes priority over text. Text color is applied only when ColorUtils
            // accepts the string, since Color.parseColor throws on bad input.
            if (!TextUtils.isEmpty(this.mToolBarModel.getImg())) {
                ImageView iv_more = mToolbar.getRightIv0();
                iv_more.setVisibility(View.VISIBLE);
                ImageLoader2.loadImage(getContext(), iv_more, this.mToolBarModel.getImg());
            } else if (!TextUtils.isEmpty(this.mToolBarModel.getTitle())) {
                TextView tv_right = mToolbar.getRightTv0();
                tv_right.setVisibility(View.VISIBLE);
                tv_right.setText(this.mToolBarModel.getTitle());
                if (ColorUtils.isValidColor(this.mToolBarModel.getTitle_color())) {
                    tv_right.setTextColor(Color.parseColor(this.mToolBarModel.getTitle_color()));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // The flag is cleared only after upLoadImage runs, because handleImageChoose reads it to
        // decide what to do with the path.
        if (mIsUploadImage) {
            upLoadImage(requestCode, resultCode, data);
            mIsUploadImage = false;
        } else if (mIsOpenImgCheck) {
            upLoadImage(requestCode, resultCode, data);
            mIsOpenImgCheck = false;
        } else if (requestCode == 103 && resultCode == RESULT_OK) {
            Uri uri = data.getData();
            String[] contact = ToastUtils.getContactInfo(getContext(), uri);
            AppJsModel model = new AppJsModel("contactList_selected");
            model.setData(new ContactModel(contact[0], contact[1]));
            mWebView.callHandler("appCallWebInJs", JSON.toJSONString(model), null);
        } else {
            // Any other result goes to the chrome client, which handles the results of requests it
            // started itself.
            mChromeClient.onActivityResult(requestCode, resultCode, data);
        }
    }

    private void upLoadImage(int requestCode, int resultCode, @Nullable Intent data) {
        // Acts only on result code 1004 with request code 100. Any other pair sends nothing to the
        // page, and the saved callback is left unanswered.
        if (resultCode == 1004) {
            if (requestCode == 100) {//添加图片返回
                handleImageChoose(data);
            }
        }
    }

    private void registerHandler() {
        // Data is a ToolBarModel in JSON. Empty data leaves slot 0 unchanged.
        mWebView.registerHandler("webview_right_button", (String data, CallBackFunction function) -> {
            timber.log.Timber.d("WebView----registerHandler---WEBVIEW_RIGHT_BUTTON--->data=%s", data);
            if (TextUtils.isEmpty(data)) return;
            setRightButton(JSON.parseObject(data, ToolBarModel.class));
        });

        // Hides slot 0 and empties its text. The stored mToolBarModel is kept, so a later click
        // would still use it.
        mWebView.registerHandler("webview_right_button_clear", (String data, CallBackFunction function) -> {
            timber.log.Timber.d("WebView----registerHandler---WEBVIEW_RIGHT_BUTTON--->data=%s", data);
            mToolbar.getRightIv0().setBackgroundResource(0);
            mToolbar.getRightIv0().setVisibility(View.GONE);
            mToolbar.getRightTv0().setText("");
            mToolbar.getRightTv0().setVisibility(View.GONE);
        });

        // Uses the same display rules as setRightButton, but on slot 1, the slot the sub-button
        // menu drops from. It also replaces mToolBarModel, which the slot-0 click and the menu
        // both read.
        mWebView.registerHandler("webview_set_button", (String data, CallBackFunction function) -> {
            timber.log.Timber.d("WebView----registerHandler---WEBVIEW_SET_BUTTON--->data=%s", data);
            if (TextUtils.isEmpty(data)) return;
            try {
                mToolBarModel = JSON.parseObject(data, ToolBarModel.class);
                if (!TextUtils.isEmpty(mToolBarModel.getImg())) {
                    ImageView moreBtn = mToolbar.getRightIv1();
                    moreBtn.setVisibility(View.VISIBLE);
                    ImageLoader2.loadImage(getContext(), moreBtn, mToolBarModel.getImg());
                } else if (!TextUtils.isEmpty(mToolBarModel.getTitle())) {
                    TextView rightTv1 = mToolbar.getRightTv1();
                    rightTv1.setVisibility(View.VISIBLE);
                    rightTv1.setText(mToolBarModel.getTitle());
                    if (ColorUtils.isValidColor(mToolBarModel.getTitle_color())) {
                        rightTv1.setTextColor(Color.parseColor(mToolBarModel.getTitle_color()));
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        });

        mWebView.registerHandler("webview_set_button_clear", (String data, CallBackFunction function) -> {
            timber.log.Timber.d("WebView----registerHandler---WEBVIEW_SET_BUTTON_CLEAR--->data=%s", data);
            mToolbar.getRightIv1().setBackgroundResource(0);
            mToolbar.getRightIv1().setVisibility(View.GONE);
            mToolbar.getRightTv1().setText("");
            mToolbar.getRightTv1().setVisibility(View.GONE);
        });

        mWebView.registerHandler("webview_left_button", (String data, CallBackFunction function) -> {
            timber.log.Timber.d("WebView----registerHandler---WEBVIEW_LEFT_BUTTON--->data=%s", data);
            if (TextUtils.isEmpty(data)) return;
            JSONObject jsonObject = JSON.parseObject(data);
            String img = jsonObject.getString("img");
            String title = jsonObject.getString("title");
            String intercept = jsonObject.getString("intercept");
            String titleColor = jsonObject.getString("titleColor");
            // Every call resets interception. Only "1" makes onBackPressed pass the back press to
            // the page instead of navigating.
            this.mIsBackIntercept = "1".equals(intercept);

            // An image replaces the back icon, and a title shows left-side text whose click runs
            // onBackPressed. Anything else restores the default back arrow.
            if (!TextUtils.isEmpty(img)) {
                mToolbar.getBackIv().setVisibility(View.VISIBLE);
                mToolbar.getLeftTv().setVisibility(View.GONE);
                ImageLoader2.loadImage(getContext(), mToolbar.getBackIv(), img);
            } else if (!TextUtils.isEmpty(title)) {
                mToolbar.getBackIv().setVisibility(View.INVISIBLE);
                TextView tv_left = mToolbar.getLeftTv();
                tv_left.setVisibility(View.VISIBLE);
                tv_left.setText(title);
                // The color passes through ColorUtils.formatColor before validation. This differs
                // from the other handlers, which validate the raw string.
                String validTitleColor = ColorUtils.formatColor(titleColor);
                if (ColorUtils.isValidColor(validTitleColor)) {
                    tv_left.setTextColor(Color.parseColor(validTitleColor));
                }

                tv_left.setOnClickListener(v -> onBackPressed());
            } else {
                mToolbar.getBackIv().setVisibility(View.VISIBLE);
                mToolbar.getLeftTv().setVisibility(View.GONE);
                mToolbar.setBackIvResource(R.mipmap.common_tool_bar_icon_back);
            }
        });

        mWebView.registerHandler("webview_title", (String data, CallBackFunction function) -> {
            timber.log.Timber.d("WebView----registerHandler---WEBVIEW_TITLE--->data=%s", data);
            if (TextUtils.isEmpty(data))
                return;
            JSONObject object = JSON.parseObject(data);
            String t = object.getString("title");
            // A missing title clears the toolbar title rather than keeping the old one.
            if (TextUtils.isEmpty(t))
                t = "";
            mToolbar.setTitleText(t);
        });

        mWebView.registerHandler("uploadImg", (String data, CallBackFunction response) -> {
            timber.log.Timber.d("WebView----registerHandler---UPLOAD_IMG--->data=%s", data);
            // The callback is stored before the dialog appears and is answered from uploadImage
            // after the chosen image uploads.
            mUploadImageCallBack = response;

            // The dialog is built once. Item index 0 (camera) and index 1 (gallery) feed straight
            // into handleImagePickerType.
            if (mUploadImgDialog == null) {
                mUploadImgDialog = new BottomDialog();
                List<String> actionDesList = new ArrayList<>();
                //选择照片方式 0：相机拍照 1：手机图库
                actionDesList.add("拍照");
                actionDesList.add("照片图库");
                mUploadImgDialog.setData(actionDesList);
                mUploadImgDialog.setOnMenuClickListenerr((index, itemTag) -> {
                    // The flag is raised only when an item is picked, so closing the dialog
                    // without choosing leaves later results unrouted here.
                    mIsUploadImage = true;
                    handleImagePickerType(index);
                });
            }
            mUploadImgDialog.show(getSupportFragmentManager(), mUploadImgDialog.getTag());
        });


        mWebView.registerHandler("navigation_color", (String data, CallBackFunction function) -> {
            timber.log.Timber.d("WebView----registerHandler---NAVIGATION_COLOR--->data=%s", data);
            if (TextUtils.isEmpty(data)) return;
            ToolBarModel colorModel = JSON.parseObject(data, ToolBarModel.class);
            // The bar color goes to both the status-bar spacer and the toolbar so they read as one
            // strip. Each color is applied only if it is valid.
            if (ColorUtils.isValidColor(colorModel.getBar_color())) {
                mStatusBar.setBackgroundColor(Color.parseColor(colorModel.getBar_color()));
                mToolbar.setBackgroundColor(Color.parseColor(colorModel.getBar_color()));
            }

            if (ColorUtils.isValidColor(colorModel.getTitle_color())) {
                TextView titleTv = mToolbar.getTitleTv();
                titleTv.setTextColor(Color.parseColor(colorModel.getTitle_color()));
            }
        });

        mWebView.registerHandler("scanCallback", (String data, CallBackFunction function) -> {
            timber.log.Timber.d("WebView----registerHandler---SCAN_CALLBACK--->data=%s", data);
            // The scanner opens with callBack set. Its result comes back as event 10012 in
            // onEvent, which answers this saved callback.
            mScanCallBack = function;
            RouteExtraModel extra = new RouteExtraModel();
            extra.setCallBack(true);
            RouteManager.getInstance().navigation("/home/QrCodeScanActivity", extra);
        });

        mWebView.registerHandler("goBack", (String data, CallBackFunction function) -> {
            timber.log.Timber.d("WebView----registerHandler---GO_BACK--->data=%s", data);

            // While the extra asks to go back to first and that has not happened yet, the data is
            // ignored and the stack unwinds to the screen above MainActivity instead.
            if (mExtra.shouldBackToFirst()) {
                if (!isBackToFirst) {
                    backToFirst();
                    return;
                }
            }

            if (TextUtils.isEmpty(data)) {
                return;
            }
            JSONObject jsonObject = JSON.parseObject(data);

            String index = jsonObject.getString("index");
            String refresh = jsonObject.getString("refresh");

            // index counts the screens to close, including this one. A missing index or -1 closes
            // only this screen. An index of 3 or -3 gives finishCount 3, so the loop finishes the
            // two activities just below the top and then this one finishes.
            int back = -1;
            if (!TextUtils.isEmpty(index)) {
                back = Integer.parseInt(index);
            }

            int finishCount = Math.abs(back);
            List<Activity> finishActivities = ActivityUtils.getActivityList();
            // utilcode lists the top activity first; the indices below count from the bottom
            Collections.reverse(finishActivities);
            int size = finishActivities.size();
            if (finishCount > 1) {
                for (int i = 1; i <= finishCount - 1; i++) {
                    // Indices come from the original size. Removing size-2 only shifts later
                    // entries, so the next pass at size-3 still hits the next screen down.
                    int finishIndex = size - 1 - i;
                    Activity activity = finishActivities.get(finishIndex);
                    finishActivities.remove(finishIndex);
                    activity.finish();
                }
            }
            // Event 10014 is posted before finishing. onEvent then reloads the activity second
            // from the top of the stack if it is a WebViewActivity.
            if ("1".equals(refresh)) {
                EventMessage<JSONObject> event = new EventMessage<>(10014, jsonObject);
                EventBusManager.getInstance().post(event);
            }
            finish();
        });

        mWebView.registerHandler("contactList", (String data, CallBackFunction function) -> {
            timber.log.Timber.d("WebView----registerHandler---CONTACT_LIST--->data=%s", data);
            // The picked contact returns through onActivityResult as request 103, not through this
            // handler's callback.
            RouteManager.getInstance().navigationSystemContacts(this);
        });

        mWebView.registerHandler("callSystem", (String data, CallBackFunction function) -> {
            timber.log.Timber.d("WebView----registerHandler---CALl_SYSTEM--->data=%s", data);
            if (TextUtils.isEmpty(data)) return;
            JSONObject jsonObject = JSON.parseObject(data);
            String systemTag = jsonObject.getString("system");
            String number = jsonObject.getString("number");
            // Only "tel" and "sms" act. Any other system value, or a missing number, does nothing.
            if (TextUtils.isEmpty(number)) return;

            if ("tel".equals(systemTag)) {//系统电话
                RouteManager.getInstance().navigationCallPhone(getActivity(), number);
            } else if ("sms".equals(systemTag)) {//系统短信
                RouteManager.getInstance().navigationSendSms(getActivity(), number);
            }
        });

        mWebView.registerHandler("navigation", (String data, CallBackFunction function) -> {
            timber.log.Timber.d("WebView----registerHandler---NAVIGATION--->data=%s", data);
            if (TextUtils.isEmpty(data)) return;
            JSONObject jsonObject = JSON.parseObject(data);
            String hddenLeft = jsonObject.getString("hiddenLeft");
            String hddenRight = jsonObject.getString("hiddenRight");
            String titleStr = jsonObject.getString("title");

            if (!TextUtils.isEmpty(titleStr)) {
                mToolbar.setTitleText(titleStr);
            }

            // Only "1" hides a button. Any other value, including a missing key, shows it, so
            // every call sets both sides.
            boolean isShowLeft = !"1".equals(hddenLeft);
            mToolbar.setBackIvVisibility(isShowLeft);

            boolean isShowRight = !"1".equals(hddenRight);
            mToolbar.setRightBtnVisibility(isShowRight);
        });

        mWebView.registerHandler("open_img", (String data, CallBackFunction function) -> {
            timber.log.Timber.d("WebView----registerHandler---OPEN_IMG--->data=%s", data);
            if (TextUtils.isEmpty(data)) return;

            // The callback and flag are set before the picker opens so that onActivityResult can
            // route the result back here.
            this.mOpenImageCallBack = function;
            this.mIsOpenImgCheck = true;

            JSONObject jsonObject = JSON.parseObject(data);
            String openType = jsonObject.getString("openType");
            int openTypeValue = 0;
            try {
                // An openType that is missing or not a number falls back to 0, which opens the
                // camera.
                openTypeValue = Integer.parseInt(openType);
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
            handleImagePickerType(openTypeValue);
        });

    }

    /**
     * 为了能够恢复图像选择器的activity,onSaveInstanceState最好只是用来保存瞬时性状态的
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // ImagePicker keeps its state in a shared instance, so that state is saved and restored
        // next to the activity's own state.
        super.onSaveInstanceState(outState);
        //保存imagePicker view的状态
        ImagePicker.getInstance().saveInstanceState(outState);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        ImagePicker.getInstance().restoreInstanceState(savedInstanceState);
    }

    /**
     * 如果有历史连接，返回上个界面
     */
    @Override
    public void onBackPressed() {
        //拦截箭头，js处理业务逻辑
        if (mIsBackIntercept) {
            // Checks run in a fixed order: page interception, then the logout prompt, then the
            // one-time return to first, and web history last.
            mWebView.callHandler("appCallWebInJs", JSON.toJSONString(new AppJsModel("webview_left_button")), null);
            return;
        }
        if (mExtra != null && mExtra.isBackToLogin()) {
            showQuitDialog();
            return;
        }

        if (mExtra != null && mExtra.shouldBackToFirst()) {
            if (!isBackToFirst) {
                backToFirst();
                return;
            }
        }


        // With history, the previous entry is examined. If its URL is contained in the current URL
        // or matches backUrls, it is skipped with history.go(-2). With only one entry behind, for
        // example current index 1, the screen closes instead.
        if (mWebView.canGoBack()) {
            WebBackForwardList copyBackForwardList = mWebView.copyBackForwardList();
            String curUrl = copyBackForwardList.getItemAtIndex(copyBackForwardList.getCurrentIndex() - 1).getUrl();
            if (mWebView.getUrl().contains(curUrl) || checkHistoryUrl(curUrl)) {
                if (copyBackForwardList.getCurrentIndex() > 1) {
                    mWebView.evaluateJavascript("history.go(-2);", null);
                } else {
                    super.onBackPressed();
                }
            } else {
                // A normal step back. The toolbar title is recomputed through setTitle.
                mWebView.goBack();
                setTitle(mWebView.getTitle());
            }
        } else {
            // With no history the page is told it is closing, and then the screen closes, which
            // also posts event 10023 through finish.
            mWebView.callHandler("appCallWebInJs", JSON.toJSONString(new AppJsModel("webview_close")), null);
            super.onBackPressed();
        }
    }

    /**
     * Substring test against every entry, returning on the first match.
     */
    protected boolean checkHistoryUrl(String curUrl) {
        for (String url : backUrls) {
            if (curUrl.contains(url)) {
                return true;
            }
        }
        return false;
    }

    private void showQuitDialog() {
        // Built once and reused. Confirming starts login through the user info service, then
        // closes this screen.
        if (mLogoutDialog == null) {
            CommonDialog.Builder builder = new CommonDialog.Builder(this);
            builder.setMessage("是否确认退出");
            builder.setPositiveButton(getString(R.string.confirm), (dialog, which) -> {
                mUserInfoService.startLogin(this, true);
                dialog.dismiss();
                finish();
            });
            mLogoutDialog = builder.create();
        }
        mLogoutDialog.show();
    }

    private void backToFirst() {
        // Walks the stack from the bottom to the first MainActivity and closes everything above
        // the next activity, keeping that one. For example, with Main, A, B and this screen, A
        // stays while B and this screen close.
        List<Activity> activityList = ActivityUtils.getActivityList();
        Collections.reverse(activityList);
        for (int i = 0; i < activityList.size(); i++) {
            if ("MainActivity".equals(activityList.get(i).getClass().getSimpleName())) {
                ActivityUtils.finishToActivity(activityList.get(i + 1), false);
                // With no MainActivity in the stack, nothing closes and the flag stays false, so
                // every back press repeats the search.
                isBackToFirst = true;
                return;
            }
        }
    }

    public void finishWebView() {
        // The page is told before finish runs, which then also posts event 10023.
        mWebView.callHandler("appCallWebInJs", JSON.toJSONString(new AppJsModel("webview_close")), null);
        finish();
    }

    @Override
    public void finish() {
        try {
            // Every finish path, including goBack and the logout dialog, posts event 10023
            // carrying this screen's tab tag. A failure there is printed so that closing always
            // proceeds.
            AppJsModel model = new AppJsModel("webview_close");
            model.setPos(getMainTabTag());
            EventMessage<AppJsModel> eventMessage = new EventMessage<>(10023, model);
            EventBusManager.getInstance().post(eventMessage);
        } catch (Exception e) {
            e.printStackTrace();
        }

        super.finish();
    }

    @Override
    protected void reloadDataSafe() {
        // Also reached from another instance through event 10014.
        reloadWebView();
    }

    public void reloadWebView() {
        // The loading view returns until progress reaches 100 again.
        showLoadingView();
        mLoadError = false;
        mWebView.reload();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on each resume. A full-refresh extra reloads the whole page, while a part-refresh
        // extra only sends part_reload to the page.
        if (mExtra != null) {
            if (mExtra.shouldWebNeedRefresh()) {
                reloadWebView();
            } else if (mExtra.shouldWebNeedPartRefresh()) {
                mWebView.callHandler("appCallWebInJs", JSON.toJSONString(new AppJsModel("part_reload")), null);
            }
        }
    }

    @Override
    protected void onDestroy() {
        // The web view is released before super.onDestroy and the field is nulled.
        if (mWebView != null) {
            mWebView.release();
            this.mWebView = null;
        }
        super.onDestroy();

        // Dropping the saved callbacks and dialog releases their references to the page bridge and
        // this activity.
        if (mUploadImageCallBack != null) {
            mUploadImageCallBack = null;
        }

        if (mScanCallBack != null) {
            mScanCallBack = null;
        }

        if (mLogoutDialog != null) {
            mLogoutDialog = null;
        }
    }

    @Override
    public void onEvent(EventMessage message) {
        super.onEvent(message);
        switch (message.getCode()) {
            case 10023: {
                // Passes a close notice from finish on to this page.
                AppJsModel model = (AppJsModel) message.getData();
                mWebView.callHandler("appCallWebInJs", JSON.toJSONString(model), null);
                break;
            }
            case 10008: {
                // Reports the current share type to the page as weixin_share.
                AppJsModel model = new AppJsModel("weixin_share");
                model.setType(share.kit.wechat.core.manager.ShareManager.getShareType());
                mWebView.callHandler("appCallWebInJs", JSON.toJSONString(model), null);
                break;
            }
            case 10001: {
                // Reloads the extra's URL from the start rather than refreshing the current page.
                if (mExtra != null && !TextUtils.isEmpty(mExtra.getUrl())) {
                    mWebView.loadUrl(mExtra.getUrl());
                }
                break;
            }
            case 10012: {
                // The scan result is wrapped as {"result": data} for the callback saved by
                // scanCallback.
                String data = (String) message.getData();
                //Callback data to HTML5
                JSONObject obj = new JSONObject();
                obj.put("result", data);
                if (mScanCallBack != null) {
                    mScanCallBack.onCallBack(obj.toJSONString());
                }
                break;
            }
            case 10014: {
                // After reversing, the top is last, so count - 2 is the activity just below the
                // top. It is reloaded only if it is a WebViewActivity.
                List<Activity> activityList = ActivityUtils.getActivityList();
                Collections.reverse(activityList);
                int count = activityList.size();
                Activity activity = activityList.get(count - 2);
                if (activity instanceof WebViewActivity) {
                    ((WebViewActivity) activity).reloadWebView();
                }
                break;
            }

        }

    }

    protected void setRightText(String data) {
        // Does nothing before the views are bound. It writes to slot 1, the same slot that
        // webview_set_button uses.
        if(mToolbar == null) return;
        TextView rightTv1 = mToolbar.getRightTv1();
        if(rightTv1 != null) {
            rightTv1.setVisibility(View.VISIBLE);
            rightTv1.setText(data);
        }
    }

    @Override
    public String getMainTabTag() {
        // The stored tab tag is used only when no extra was injected. When an extra exists, its
        // tab tag is returned even if that tag is null.
        return this.mExtra == null ? TabConfigStore.loadTabTag() : this.mExtra.getTabTag();
    }

}
