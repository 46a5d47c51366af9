/*
 * Shows a non-cancellable app update dialog with the version title and notes from an
 * AppUpdateModel. Once storage permission is granted, it starts and binds DownloadFileService to
 * fetch the package. When the binding connects, the service receives an UpdateHandler. The service
 * then reports download state as Message codes that the handler turns into UI changes: progress
 * mode, percentages, and completion or failure toasts. setData must supply the model before
 * initDataSafe runs for the texts to appear. onDestroyView releases the binding, and an
 * UpdateListener hears about cancellation and download start.
 */
package com.cytelor.life.commonsdk.mvp.ui.dialog;

import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.ToastUtils;
import com.calvatra.arms.di.component.AppComponent;
import com.calvatra.arms.utils.ArmsUtils;
import com.calvatra.arms.utils.PermissionUtil;
import com.cytelor.life.commonsdk.R;
import com.cytelor.life.commonsdk.base.EbizBaseDialogFragment;
import com.cytelor.life.commonsdk.mvp.model.AppUpdateModel;
import com.cytelor.life.commonsdk.service.DownloadFileService;
import com.tbruyelle.rxpermissions2.RxPermissions;

import timber.log.Timber;

import java.lang.ref.WeakReference;
import java.util.List;

public class UpdateDialog extends EbizBaseDialogFragment {

    @BindView(4096)
    TextView mTvUpdateTitle;
    @BindView(4095)
    TextView mTvUpdateInfo;
    @BindView(4071)
    TextView mTvImmediatelyUpdate;
    @BindView(4065)
    TextView mTvCancelUpdate;
    @BindView(3941)
    ProgressBar mPbUpdate;
    @BindView(4080)
    TextView mTvProgress;
    @BindView(4068)
    TextView mTvDownloadDesc;
    /**
     * Format string for the title, read from resources by the binding; initDataSafe fills in the
     * version name.
     */
    @BindString(4337)
    String mStrTitle;
    private AppUpdateModel appUpdateModel;
    private UpdateListener updateListener;
    /**
     * Last percentage shown; it starts at 0, so a first report of 0 changes nothing.
     */
    private int downloadProgress;
    /**
     * True only after bindService has returned true and before onDestroyView unbinds.
     */
    private boolean bindRequested;
    private DownloadConnection downloadConnection = new DownloadConnection();
    /**
     * Set in initDataSafe and shown as the title when the handler switches to download mode.
     */
    private String versionName;

    /**
     * Holds the dialog weakly so a service that keeps the handler cannot keep a destroyed dialog
     * alive.
     */
    public static class UpdateHandler extends Handler {
        private final WeakReference<UpdateDialog> dialogReference;

        public UpdateHandler(UpdateDialog dialog) {
            this.dialogReference = new WeakReference<>(dialog);
        }

        @Override
        public void handleMessage(Message msg) {
            UpdateDialog dialog = dialogReference.get();
            // Messages that arrive after the dialog is collected, detached or without a fragment
            // manager are dropped, because its views may no longer exist.
            if (dialog == null || !dialog.isAdded()
                    || dialog.getFragmentManager() == null) {
                return;
            }
            switch (msg.what) {
                // What 2 carries the percentage as an Integer in obj.
                case 2:
                    dialog.updateDownloadProgress((Integer)msg.obj);
                    break;
                case 8:
                    dialog.updateDownloadProgress(100);
                    ToastUtils.showShort("下载任务已经完成！");
                    break;
                // What 1 hides the notes and the update button, shows the progress bar and texts,
                // and relabels the cancel button.
                case 1:
                    dialog.mTvUpdateInfo.setVisibility(View.GONE);
                    dialog.mTvImmediatelyUpdate.setVisibility(View.GONE);
                    dialog.mPbUpdate.setVisibility(View.VISIBLE);
                    dialog.mTvProgress.setVisibility(View.VISIBLE);
                    dialog.mTvDownloadDesc.setVisibility(View.VISIBLE);
                    dialog.mTvUpdateTitle.setText(dialog.versionName);
                    dialog.mTvCancelUpdate.setText("关闭");
                    dialog.mTvProgress.setText("等待下载中...");
                    break;
                case 16:
                    ToastUtils.showShort("下载失败，请稍后再试！");
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * onDestroyView unbinds whenever bindService succeeded, whether or not a connection currently
     * exists.
     */
    private class DownloadConnection implements ServiceConnection {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            DownloadFileService.DownloadBinder binder = (DownloadFileService.DownloadBinder) service;
            binder.getService().setHandler(new UpdateHandler(UpdateDialog.this));
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
        }
    }


    public interface UpdateListener {

        void onCancelUpdate();

        void onDownloadPrepare();

    }

    /**
     * Repeated reports of the same percentage return early, so neither the log nor the views are
     * updated twice.
     */
    private void updateDownloadProgress(int newProgress) {
        if (newProgress == downloadProgress) {
            return;
        }

        Timber.tag(TAG).d("下载进度=%s",newProgress);
        downloadProgress = newProgress;
        mPbUpdate.setProgress(newProgress);
        mTvProgress.setText(getString(R.string.download_progress,newProgress));
    }

    @Override
    public int getLayoutId(@Nullable Bundle savedInstanceState) {
        return R.layout.dialog_update;
    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {

    }

    @Override
    protected void initDataSafe() {
        // Without a model nothing is filled, and the layout's default texts stay.
        if (appUpdateModel == null) return;
        mTvUpdateTitle.setText(String.format(mStrTitle, appUpdateModel.getVname()));
        versionName = getString(R.string.update_version_name,appUpdateModel.getVname());
        if (!TextUtils.isEmpty(appUpdateModel.getContent())) {
            // Two-character "\n" sequences in the content become real line breaks; for example,
            // a\nb shows on two lines. Empty content leaves the notes view as the layout sets it.
            mTvUpdateInfo.setText(appUpdateModel.getContent().replace("\\n", "\n"));
            mTvUpdateInfo.setVisibility(View.VISIBLE);
        }

    }

    @Override
    protected void reloadDataSafe() {

    }

    @Override
    public void initListener() {
        // Consuming the back key keeps the dialog up; together with initView's non-cancellable
        // settings, only the cancel button closes it.
        getDialog().setOnKeyListener((dialog, keyCode, event) -> {
            return keyCode == KeyEvent.KEYCODE_BACK;
        });
    }

    @Override
    public void initView() {
        super.initView();
        Dialog  dialog = getDialog();
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        // Neither cancel nor an outside touch dismisses the dialog.
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Resetting the flag after unbinding means a second pass does not unbind again.
        if (bindRequested) {
            mContext.unbindService(downloadConnection);
            bindRequested = false;
        }
    }

    @OnClick(4065)
    void onMTvCancelUpdateClicked() {
        if (updateListener != null) {
            updateListener.onCancelUpdate();
        }
        dismiss();
    }

    @OnClick(4071)
    void onMTvImmediatelyUpdateClicked() {
        // If permission is refused, a toast is shown and the button stays enabled, so the user can
        // try again.
        PermissionUtil.requestExternalStorage(new PermissionUtil.PermissionCallback() {
            @Override
            public void onRequestPermissionFailure(List<String> permissions) {
                Timber.tag(TAG).d("权限校验  onRequestPermissionFailure=%s", JSON.toJSONString(permissions));
                ToastUtils.showLong("获取文件权限失败，请开启权限后再试");
            }

            @Override
            public void onRequestPermissionFailureWithAskNeverAgain(List<String> permissions) {
                Timber.tag(TAG).d("权限校验  onRequestPermissionFailureWithAskNeverAgain=%s", JSON.toJSONString(permissions));
                ToastUtils.showLong("获取文件权限失败，请开启权限后再试");
            }

            @Override
            public void onRequestPermissionSuccess() {
                Timber.tag(TAG).d("权限校验  onRequestPermissionSuccess");
                if (updateListener != null) {
                    updateListener.onDownloadPrepare();
                }
                configureDownloadNotification();
                Intent intent = new Intent(mContext, DownloadFileService.class);
                // The service reads the target file name and the download URL from these extras.
                intent.putExtra("fileNameKey", "gh.apk");
                intent.putExtra("urlKey", appUpdateModel.getDurl());
                // Starting the service before binding keeps the download running on its own; the
                // bind with flags 0 only attaches to the started service so it can receive the
                // handler.
                mContext.startService(intent);
                bindRequested = mContext.bindService(intent, downloadConnection, 0);
                mTvImmediatelyUpdate.setText("下载中");
                // Disabling the button blocks a second start while the download runs.
                mTvImmediatelyUpdate.setEnabled(false);
            }
        }, new RxPermissions(getActivity()), ArmsUtils.obtainAppComponentFromContext(mContext).rxErrorHandler());
    }
    /**
     * Restyles ToastUtils' shared default maker (white 14 text on black, centred) before showing
     * the download toast.
     */
    private void configureDownloadNotification(){
        ToastUtils.getDefaultMaker().setTextColor(getResources().getColor(R.color.white));
        ToastUtils.getDefaultMaker().setTextSize(14);
        ToastUtils.getDefaultMaker().setBgColor(getResources().getColor(R.color.black));
        ToastUtils.getDefaultMaker().setGravity(Gravity.CENTER,0,0);
        ToastUtils.showShort("正在下载请稍后");

    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        Window window = dialog.getWindow();
        // 291 dp converted to pixels and truncated; for example, density 2.0 gives 582 px.
        int dialogWidth = (int) TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, 291f,
                getResources().getDisplayMetrics());
        window.setLayout(dialogWidth, ViewGroup.LayoutParams.WRAP_CONTENT);
    }


    @Override
    public void setData(@Nullable Object data) {
        // Any other data type is ignored and the previous model is kept.
        if (data instanceof AppUpdateModel) {
            appUpdateModel = (AppUpdateModel) data;
        }
    }

    public void setOnUpdateListener(UpdateListener listener) {
        updateListener = listener;
    }

}
