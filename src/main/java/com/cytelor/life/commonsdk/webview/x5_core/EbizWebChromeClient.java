/*
 * Connects a web page's file input to native pickers and passes progress and title changes on to
 * the hosting page. onShowFileChooser saves the WebView's callback and then opens the app's image
 * picker or the system file chooser, depending on the first accepted MIME type. The host must
 * forward its onActivityResult here. A matching result is turned into Uris and handed to the saved
 * callback, while a cancel, a refused permission or an unusable result answers the callback with
 * null.
 */
package com.cytelor.life.commonsdk.webview.x5_core;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;

import androidx.annotation.Nullable;
import androidx.core.content.FileProvider;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.ToastUtils;
import com.calvatra.arms.utils.ArmsUtils;
import com.calvatra.arms.utils.PermissionUtil;
import com.calvatra.imagepicker.bean.ImageItem;
import com.cytelor.life.commonsdk.R;
import com.cytelor.life.commonsdk.route.RouteManager;
import com.cytelor.life.commonsdk.webview.IWebViewPage;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.tencent.smtt.sdk.ValueCallback;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebView;

import logging.core.AppLogger;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class EbizWebChromeClient extends WebChromeClient {
    /**
     * Single-Uri callback form; when set, it receives only the first selected image or the chosen
     * file.
     */
    private ValueCallback<Uri> mUploadFileCallback;
    /**
     * Set by onShowFileChooser and kept until a result, a cancel or a permission failure answers
     * it.
     */
    private ValueCallback<Uri[]> mUploadFilesCallback; // >=android 5.0
    private IWebViewPage mIWebViewPage;

    public EbizWebChromeClient(IWebViewPage iWebViewPage) {
        mIWebViewPage = iWebViewPage;
    }

    /**
     * 取消文件上传
     */
    public void cancelUploadFileCallback() {
        // Answering with null ends the page's pending file request with no selection, and clearing
        // the field keeps it from being answered a second time.
        if (mUploadFileCallback != null) {
            mUploadFileCallback.onReceiveValue(null);
            mUploadFileCallback = null;
        }

        if (mUploadFilesCallback != null) {
            mUploadFilesCallback.onReceiveValue(null);
            mUploadFilesCallback = null;
        }
    }

    /**
     * 响应选择照片或者文件
     */
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        AppLogger.debug("WebChromeClient---->onActivityResult requestCode=%d,resultCode=%d,data=%s",
                requestCode, resultCode, data == null ? "" : JSON.toJSONString(data.getData()));
        // Image picker results arrive with resultCode 1004 and requestCode 100 rather than
        // RESULT_OK, while file chooser results use RESULT_OK with requestCode 101, the code
        // openAndroidFileChooser starts with.
        if (resultCode == 1004) {
            if (requestCode == 100) {
                try {
                    handleImageChoose(data);
                } catch (Exception e) {
                    // Any exception thrown while reading the picked images ends here with a toast
                    // only.
                    e.printStackTrace();
                    ToastUtils.showShort("图片获取失败");
                }
            }
        } else if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 101) {
                handleChooseFile(data);
            }
        } else if (resultCode == Activity.RESULT_CANCELED) {
            cancelUploadFileCallback();
        }
    }

    private void handleChooseFile(@Nullable Intent data) {
        if (mUploadFilesCallback != null) {
            // A null intent still answers the callback, with a one-element array that holds null.
            Uri result = data == null ? null : data.getData();
            mUploadFilesCallback.onReceiveValue(new Uri[]{result});
            mUploadFilesCallback = null;
        }

        if (mUploadFileCallback != null) {
            Uri result = data == null ? null : data.getData();
            mUploadFileCallback.onReceiveValue(result);
            mUploadFilesCallback = null;
        }
    }

    private void handleImageChoose(@Nullable Intent data) {
        if (data == null) {
            ToastUtils.showLong(mIWebViewPage.getActivity().getString(R.string.image_picker_choose_fail));
            cancelUploadFileCallback();
            return;
        }
        //添加图片到输入框
        ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra("extra_result_items");
        // A null list or a null first item aborts and releases both callbacks; an empty list
        // instead makes get(0) throw, which the catch in onActivityResult handles.
        if (images == null || images.get(0) == null) {
            ToastUtils.showLong(mIWebViewPage.getActivity().getString(R.string.image_picker_choose_fail));
            cancelUploadFileCallback();
            return;
        }
        if (mUploadFilesCallback != null) {
            Uri[] uris = new Uri[images.size()];
            // Each selected image becomes one Uri in picker order, so three items give a
            // three-element array.
            for (int i = 0; i < images.size(); i++) {
                // From Android 7.0, file Uris may not be exposed to other apps, so a FileProvider
                // content Uri is used instead. Its authority is the application id plus
                // .fileprovider and must match the provider declared in the manifest.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    String authorities = RouteManager.getInstance().getAppConfigService().getApiConfig().getApplicationId() + ".fileprovider";
                    uris[i] = FileProvider.getUriForFile(mIWebViewPage.getActivity(), authorities, new File(images.get(i).path));
                } else {
                    uris[i] = Uri.fromFile(new File(images.get(i).path));
                }
            }
            mUploadFilesCallback.onReceiveValue(uris);
            mUploadFilesCallback = null;
        }
        if (mUploadFileCallback != null) {
            // The single-Uri form gets only the first selected image.
            File file = new File(images.get(0).path);
            Uri result = null;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                String authorities = RouteManager.getInstance().getAppConfigService().getApiConfig().getApplicationId() + ".fileprovider";
                result = FileProvider.getUriForFile(mIWebViewPage.getActivity(), authorities, file);
            } else {
                result = Uri.fromFile(file);
            }
            mUploadFileCallback.onReceiveValue(result);
            mUploadFileCallback = null;
        }
    }

    /**
     * 进度条
     */
    @Override
    public void onProgressChanged(WebView webView, int newProgress) {
        super.onProgressChanged(webView, newProgress);
        // Every progress value is passed on unchanged to the host page.
        mIWebViewPage.onProgressChanged(newProgress);
    }

    /**
     * 返回网页标题
     */
    @Override
    public void onReceivedTitle(WebView webView, String title) {
        super.onReceivedTitle(webView, title);
        // The page's title goes straight to the host, and IWebViewPage ignores it by default.
        mIWebViewPage.setTitle(title);
    }

    private void openFileChooseProcess(String acceptType) {
        // Picture
        if ("image/*".equals(acceptType)) {
            RouteManager.getInstance().navigationImagePicker(mIWebViewPage.getActivity());
        } else {
            openAndroidFileChooser(acceptType);
        }
    }

    private void openAndroidFileChooser(final String acceptType) {
        // Storage permission is requested first, and both failure paths release the callbacks so
        // the page is not left waiting.
        PermissionUtil.requestExternalStorage(new PermissionUtil.PermissionCallback() {
            @Override
            public void onRequestPermissionSuccess() {
                AppLogger.debug("权限校验  onRequestPermissionSuccess");
                Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                intent.addCategory(Intent.CATEGORY_OPENABLE);
                intent.setType(acceptType);
                // onActivityResult matches request code 101 to recognise a file chooser result.
                mIWebViewPage.getActivity().startActivityForResult(Intent.createChooser(intent, "选择文件"), 101);
            }

            @Override
            public void onRequestPermissionFailure(List<String> permissions) {
                AppLogger.debug("权限校验  onRequestPermissionFailure=%s", JSON.toJSONString(permissions));
                ToastUtils.showLong("获取文件权限失败，请开启权限后再试");
                cancelUploadFileCallback();
            }

            @Override
            public void onRequestPermissionFailureWithAskNeverAgain(List<String> permissions) {
                AppLogger.debug("权限校验  onRequestPermissionFailureWithAskNeverAgain=%s", JSON.toJSONString(permissions));
                ToastUtils.showLong("获取相机权限失败，请开启权限后再试");
                cancelUploadFileCallback();
            }
        }, new RxPermissions(mIWebViewPage.getActivity()), ArmsUtils.obtainAppComponentFromContext(mIWebViewPage.getActivity()).rxErrorHandler());
    }

    @Override
    public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
        AppLogger.debug("WebChromeClient---->onShowFileChooser   Android >= 5.0 FileChooserParams=%s", JSON.toJSONString(fileChooserParams));
        // The callback is stored before any picker opens, because the selection arrives later
        // through onActivityResult.
        mUploadFilesCallback = filePathCallback;
        // Only the first accepted type decides which picker opens.
        openFileChooseProcess(fileChooserParams.getAcceptTypes()[0]);
        // Returning true tells the WebView that the app will answer filePathCallback itself.
        return true;
    }
}
