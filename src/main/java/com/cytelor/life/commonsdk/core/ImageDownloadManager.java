/*
 * Downloads a list of image URLs one at a time and saves each decoded bitmap to the save
 * directory, then reports a single completion through the constructor callback. startDownload
 * posts the first task to a Handler, and each task carries a step callback made by
 * nextDownloadTask. That step runs when its download ends, whether it succeeded or failed,
 * advances currentIndex and posts either the next task or the finish message. currentIndex and
 * urls are shared by every step, and each download starts only after the previous one has ended.
 */
package com.cytelor.life.commonsdk.core;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.calvatra.arms.di.component.AppComponent;
import com.calvatra.arms.base.BaseApplication;
import com.cytelor.life.commonsdk.http.ApiService;
import com.cytelor.life.commonsdk.utils.BitmapFileUtils;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

import java.io.InputStream;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

import okhttp3.ResponseBody;

public final class ImageDownloadManager {

    /**
     * Position of the URL currently being downloaded; the steps from nextDownloadTask advance it.
     */
    private int currentIndex = 0;
    private List<String> urls = new ArrayList<>();
    private final String saveDir;
    private DownloadCallback callback;
    private Context context;

    /**
     * Handler() binds to the Looper of the thread that constructs the manager, so that thread must
     * have one; every task and the finish message are dispatched there.
     */
    private DownloadHandler handler = new DownloadHandler(this);

    /**
     * arg1 0 carries a DownloadTask in obj to start, and arg1 1 means all URLs are done. The weak
     * reference lets the manager be collected while messages are pending, in which case they are
     * dropped.
     */
    private static class DownloadHandler extends Handler {

        WeakReference<ImageDownloadManager> managerRef;

        public DownloadHandler(ImageDownloadManager manager) {
            this.managerRef = new WeakReference<>(manager);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg == null) {
                return;
            }
            if (managerRef == null || managerRef.get() == null) {
                return;
            }
            switch (msg.arg1) {
                case 0://单次下载
                    DownloadTask task = (DownloadTask) msg.obj;
                    managerRef.get().downloadImage(task.url, task.savePath, task.callback);
                    break;
                case 1://下载图片结束
                    if (managerRef.get().callback != null) {
                        managerRef.get().callback.onComplete();
                    }
                    break;
            }
        }
    }

    public ImageDownloadManager(DownloadCallback callback) {
        this.callback = callback;
        context = BaseApplication.getContext();
        // The save directory is resolved once from the application context and reused for every
        // URL.
        saveDir = BitmapFileUtils.getSaveDir(context);
    }

    /**
     * The callback parameter here is the chain step from nextDownloadTask, not the user's callback
     * field; both request and result handling run on the IO scheduler.
     */
    private void downloadImage(String url, String saveDir, DownloadCallback callback) {

        AppComponent appComponent = com.calvatra.arms.utils.ArmsUtils.obtainAppComponentFromContext(context);
        appComponent.repositoryManager().obtainRetrofitService(ApiService.class).downloadFile(url)
                .compose((o) -> (Observable<ResponseBody>) (o.subscribeOn(Schedulers.io()).observeOn(Schedulers.io())))
                .subscribe(new ErrorHandleSubscriber<ResponseBody>(appComponent.rxErrorHandler()) {
                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        if (callback != null) {
                            callback.onComplete();
                        }
                    }

                    @Override
                    public void onNext(ResponseBody body) {

                        if (TextUtils.isEmpty(saveDir)) {
                            return;
                        }
                        InputStream iStream = body.byteStream();
                        // The whole response stream is decoded into one Bitmap in memory before
                        // BitmapFileUtils writes it into saveDir.
                        Bitmap bmp = BitmapFactory.decodeStream(iStream);
                        BitmapFileUtils.saveBitmap(context, saveDir, bmp, null);
                        if (callback != null) {
                            callback.onComplete();
                        }
                    }
                });
    }

    private static class DownloadTask {
        String url;
        String savePath;
        DownloadCallback callback;

        public DownloadTask(String url, String savePath, DownloadCallback callback) {
            this.url = url;
            this.savePath = savePath;
            this.callback = callback;
        }
    }

    /**
     * A null or empty list returns without starting anything, and the completion callback is not
     * called.
     */
    public void startDownload(List<String> urls) {

        if (urls == null || urls.size() == 0) {
            return;
        }

        this.urls = urls;

        String firstUrl = urls.get(currentIndex);
        Message msg = new Message();
        msg.arg1 = 0;
        msg.obj = new DownloadTask(firstUrl, saveDir, nextDownloadTask());
        handler.sendMessage(msg);
    }

    public interface DownloadCallback {
        void onComplete();
    }

    /**
     * Each step creates its own successor, so the chain extends one URL at a time. With two URLs:
     * url 0 finishes, the index becomes 1 and url 1 is posted; url 1 finishes, the index becomes
     * 2, which equals the size, so arg1 1 is sent and the user callback fires.
     */
    private DownloadCallback nextDownloadTask() {
        return () -> {

            // This increment runs on the IO thread that finished the previous download; only one
            // download is active at a time, so the increments follow one another.
            currentIndex++;
            timber.log.Timber.tag("ImgDownloadManger").d("nextUrlIndex =%s", currentIndex);

            if (currentIndex == urls.size()) {
                Message msg = new Message();
                msg.arg1 = 1;
                handler.sendMessage(msg);
                return;
            }

            String url = urls.get(currentIndex);
            Message msg = new Message();
            msg.arg1 = 0;
            msg.obj = new DownloadTask(url, saveDir, nextDownloadTask());
            handler.sendMessage(msg);

        };
    }
}
