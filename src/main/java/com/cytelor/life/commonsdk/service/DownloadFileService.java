/*
 * Download service. startDownload puts the file name and url into a start intent. onStartCommand
 * checks them and runs download on a new thread for each request, and that thread stops the
 * service for its own startId when it ends. download streams the response body into a file,
 * reports through send to whatever Handler a bound client last gave setHandler, and hands a
 * finished .apk to the system installer. The handler field is volatile because the worker threads
 * read it while the client may replace it from another thread.
 */
package com.cytelor.life.commonsdk.service;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Binder;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.text.TextUtils;

import androidx.annotation.Nullable;
import androidx.core.content.FileProvider;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Downloads a file (extras "fileNameKey" and "urlKey") into the app's download folder. A bound
 * client gets handler messages: 1 started, 2 progress (obj: Integer percent 0-100), 8 finished,
 * 16 failed. A downloaded APK is handed to the system installer.
 */
public class DownloadFileService extends Service {

    private static final String FILE_NAME_KEY = "fileNameKey";
    private static final String URL_KEY = "urlKey";

    private static final int MSG_START = 1;
    private static final int MSG_PROGRESS = 2;
    private static final int MSG_FINISH = 8;
    private static final int MSG_FAIL = 16;

    private final DownloadBinder binder = new DownloadBinder();
    private final OkHttpClient client = new OkHttpClient();
    private volatile Handler handler;

    public class DownloadBinder extends Binder {
        public DownloadFileService getService() {
            return DownloadFileService.this;
        }
    }

    /**
     * Starts downloading url into a file called name.
     */
    public static void startDownload(Context context, String name, String url) {
        Intent intent = new Intent(context, DownloadFileService.class);
        intent.putExtra(FILE_NAME_KEY, name);
        intent.putExtra(URL_KEY, url);
        context.startService(intent);
    }

    public void setHandler(Handler handler) {
        this.handler = handler;
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // The intent is null-checked before its extras are read. A missing or empty name or url
        // posts a fail message and stops only this startId, without starting a thread.
        String name = intent == null ? null : intent.getStringExtra(FILE_NAME_KEY);
        String url = intent == null ? null : intent.getStringExtra(URL_KEY);
        if (TextUtils.isEmpty(name) || TextUtils.isEmpty(url)) {
            send(MSG_FAIL, null);
            stopSelf(startId);
            return START_NOT_STICKY;
        }
        // Each start gets its own thread, so two downloads can run at once. stopSelf(startId)
        // stops the service only when startId is the latest start received, so an earlier download
        // that finishes first does not stop a later one.
        new Thread(() -> {
            download(name, url);
            stopSelf(startId);
        }).start();
        return START_NOT_STICKY;
    }

    private void download(String name, String url) {
        send(MSG_START, null);
        // The app-specific external Downloads folder is tried first. When external storage is
        // unavailable that call returns null, and the internal files folder is used instead.
        File dir = getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
        if (dir == null) {
            dir = getFilesDir();
        }
        // An existing file with the same name is overwritten, since FileOutputStream truncates it.
        File file = new File(dir, name);
        // try-with-resources closes the response on every path, including the early fail return
        // below.
        try (Response response = client.newCall(new Request.Builder().url(url).build()).execute()) {
            ResponseBody body = response.body();
            if (!response.isSuccessful() || body == null) {
                send(MSG_FAIL, null);
                return;
            }
            // contentLength is -1 when the server sends no length. In that case no progress
            // messages go out, only start and then finish.
            long total = body.contentLength();
            long done = 0;
            int lastPercent = -1;
            try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(file)) {
                byte[] buffer = new byte[8192];
                int read;
                while ((read = in.read(buffer)) != -1) {
                    out.write(buffer, 0, read);
                    done += read;
                    if (total > 0) {
                        // The percentage is computed in long, so large files cannot overflow an
                        // int. For example, 3,500,000 of 10,000,000 bytes gives 35. Only a change
                        // in the whole percent is posted, not one message per 8 KB buffer.
                        int percent = (int) (done * 100 / total);
                        if (percent != lastPercent) {
                            lastPercent = percent;
                            send(MSG_PROGRESS, percent);
                        }
                    }
                }
            }
            // Finish is sent only after the inner try has closed the output stream, so the file is
            // complete when the client hears of it. An IOException during the copy goes to the
            // catch and sends fail instead.
            send(MSG_FINISH, null);
            // The check is case-sensitive, so only a name ending in lower-case ".apk" is
            // installed; "app.APK" is saved but not installed.
            if (name.endsWith(".apk")) {
                install(file);
            }
        } catch (IOException e) {
            e.printStackTrace();
            send(MSG_FAIL, null);
        }
    }

    private void install(File apk) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // NEW_TASK is required because a Service is not an Activity context.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        Uri uri;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            uri = FileProvider.getUriForFile(this, getPackageName() + ".fileprovider", apk);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        } else {
            uri = Uri.fromFile(apk);
        }
        intent.setDataAndType(uri, "application/vnd.android.package-archive");
        startActivity(intent);
    }

    private void send(int what, Object obj) {
        // The field is read once into a local, so a setHandler(null) from another thread between
        // the check and the send cannot cause a null dereference. With no handler, the message is
        // dropped.
        Handler target = handler;
        if (target != null) {
            Message.obtain(target, what, obj).sendToTarget();
        }
    }
}
