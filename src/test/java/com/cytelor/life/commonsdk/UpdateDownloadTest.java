/*
 * Runs the app from the launcher to the offered update, taps "update now" and checks the
 * download's outcome. setUp makes the server offer version 3.1.0 while 3.0.0 is stored as the
 * installed version, grants the permissions, and stores the server's terms tag under
 * privacy_agreement. It also builds the download service itself and registers that service's
 * binder with the shadow application, so the dialog binds to this very instance. updateNow then
 * feeds the queued start intent to onStartCommand by hand. The success test expects an installer
 * intent and a complete file; the failure test points the download at a missing package and
 * expects the failure toast with nothing started.
 */
package com.cytelor.life.commonsdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.calvatra.arms.utils.PreferenceHelper;
import com.cytelor.life.AppProcess;
import com.cytelor.life.commonsdk.mvp.ui.dialog.UpdateDialog;
import com.cytelor.life.commonsdk.service.DownloadFileService;
import com.cytelor.life.splash.mvp.ui.activity.SplashActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

import appserver.AppServer;

/** The update dialog's "update now" downloads the package with progress and hands it to the installer. */
@RunWith(RobolectricTestRunner.class)
public class UpdateDownloadTest {
    @Rule
    public AppProcess process = new AppProcess();

    private AppServer server;
    private final Application app = RuntimeEnvironment.getApplication();
    private DownloadFileService service;

    @Before
    public void setUp() throws Exception {
        server = AppServer.start();
        server.setUpdate("30100", "30100", "3.1.0");
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        PreferenceHelper.putString(app, "privacy_agreement", server.config("terms").get("compareTag").getAsString());
        // Stored as the installed version name, below the offered 3.1.0.
        PreferenceHelper.putString(app, "version_name", "3.0.0");
        // the system side of the service: it runs the started command, and binding reaches its binder
        service = Robolectric.buildService(DownloadFileService.class).create().get();
        // Any bind to this component returns the instance built above, so the command started
        // later and the dialog's binding share one service object.
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, DownloadFileService.class),
                service.onBind(null));
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void updateNowDownloadsThePackageWithProgressAndHandsItToTheInstaller() {
        UpdateDialog dialog = updateNow();
        // awaitStarted waits for the install intent, which is started once the download ends;
        // idling afterwards lets the progress updates posted to the main looper reach the dialog
        // before the view checks.
        Intent install = AppProcess.awaitStarted();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        // The package is handed over through the file provider's content URI for the external
        // Download files directory, not as a file path.
        assertEquals("content://com.cytelor.life.fileprovider/external_files/Download/gh.apk", install.getData().toString());
        // The whole 300 × 1024 = 307200 bytes ended up in gh.apk.
        assertEquals(300 * 1024, new File(app.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), "gh.apk").length());
        assertEquals(100, ((ProgressBar) dialog.getDialog().findViewById(R.id.pb_update)).getProgress());
        assertEquals("已下载 100%", ((TextView) dialog.getDialog().findViewById(R.id.tv_progress)).getText().toString());
        assertEquals("正在下载 V3.1.0", ((TextView) dialog.getDialog().findViewById(R.id.tv_update_title)).getText().toString());
    }

    @Test
    public void aFailedDownloadIsToldAndNothingIsInstalled() {
        // The download URL is changed in the server's update config to a package the server does
        // not have, so the download fails.
        server.config("appLoading").getAsJsonObject("aupdate").addProperty("durl", "http://127.0.0.1:18080/apk/gone.apk");
        updateNow();
        AppProcess.waitFor(() -> "下载失败，请稍后再试！".equals(toastText()));
        // No installer, or any other activity, was started after the failure.
        assertEquals(null, shadowOf(app).getNextStartedActivity());
    }

    /** From the launcher to the offered update, then "update now", with the service's command run. */
    private UpdateDialog updateNow() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // A one-element array, so the polling lambda can store the dialog it finds.
        UpdateDialog[] dialog = new UpdateDialog[1];
        AppProcess.waitFor(() -> (dialog[0] = (UpdateDialog) splash.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof UpdateDialog).findFirst().orElse(null)) != null);
        TextView updateNow = dialog[0].getDialog().findViewById(R.id.tv_immediately_update);
        updateNow.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The click relabels and disables the button before any download begins, which blocks a
        // second tap.
        assertEquals("下载中", updateNow.getText().toString());
        assertFalse(updateNow.isEnabled());
        // getNextStartedService takes the intent the click started; the service runs it with start
        // id 1.
        service.onStartCommand(shadowOf(app).getNextStartedService(), 0, 1);
        return dialog[0];
    }

    /** The text of the last toast, which utilcode's ToastUtils shows in a view of its own. */
    private static String toastText() {
        shadowOf(Looper.getMainLooper()).idle();
        Toast toast = ShadowToast.getLatestToast();
        // The latest toast may have no custom view, in which case its plain text is read;
        // otherwise the text is taken from the android.R.id.message view inside it, or null if
        // that view is absent.
        if (toast == null) return null;
        if (toast.getView() == null) return ShadowToast.getTextOfLatestToast();
        TextView text = toast.getView().findViewById(android.R.id.message);
        return text == null ? null : text.getText().toString();
    }
}
