/*
 * One long test drives a row of bridge handlers on a single H5 page: token renewal, device model,
 * clipboard, the user-info event, opening another app, tracking, SMS, download, app update,
 * contact pick and logout. The test object subscribes to the EventBus and records event codes in
 * events, and the Contacts provider answers the app's contact queries. Order matters: logout comes
 * last because it finishes the page and clears the login, and answer() reflects only the latest
 * call, so each check follows its own call.
 */
package com.cytelor.life.webview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.ClipboardManager;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Build;
import android.provider.ContactsContract;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.calvatra.arms.integration.EventBusManager;
import com.cytelor.life.AppProcess;
import com.cytelor.life.commonsdk.event.EventMessage;
import com.cytelor.life.commonsdk.mvp.ui.dialog.UpdateDialog;
import com.cytelor.life.commonsdk.route.RouteManager;
import com.cytelor.life.commonsdk.service.DownloadFileService;
import com.cytelor.life.commonservice.login.service.UserInfoService;
import com.cytelor.life.webview.mvp.ui.activity.WebViewActivity;

import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import appserver.AppServer;

/** The page's calls into the app (EbizWebView's and WebViewActivity's handlers). */
@RunWith(RobolectricTestRunner.class)
public class PageCallsTest {
    @Rule
    public AppProcess process = new AppProcess();

    private AppServer server;
    /**
     * Filled by onEvent only after the register call in the test; it stays empty before that.
     */
    private final List<Integer> events = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        server = AppServer.start();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Subscribe
    public void onEvent(EventMessage<?> message) {
        events.add(message.getCode());
    }

    @Test
    public void thePageGetsTheTokenAndTheDeviceAndHandsWorkToTheApp() {
        Application app = RuntimeEnvironment.getApplication();
        UserInfoService users = RouteManager.getInstance().getUserInfoService();
        // The server issues the tokens, and signedInBefore stores them with the phone number so
        // the app starts out signed in.
        String[] tokens = server.signIn("13800000007", "赵六");
        AppProcess.signedInBefore(tokens[0], tokens[1], "13800000007", false);
        WebViewActivity activity = H5ActivityTest.openH5(server, "{\"url\":\"/h5/center\"}");
        H5Page page = new H5Page(activity.findViewById(R.id.webview));
        EventBusManager.getInstance().register(this);

        // the token lapsed while the page was open: the page gets one renewed with the refresh token
        users.saveToken("a-token-that-lapsed");
        // With a lapsed token saved, getToken answers only after a renewal with the server, hence
        // the wait before the answer is read.
        page.call("getToken", null);
        AppProcess.waitFor(() -> page.answer() != null);
        String renewed = users.getToken();
        assertNotEquals("a-token-that-lapsed", renewed);
        assertEquals("{\"token\":\"" + renewed + "\"}", page.answer());

        // Answered at once, with no wait, as the bare Build.MODEL string rather than JSON.
        page.call("getDeviceModel", null);
        assertEquals(Build.MODEL, page.answer());

        page.call("copyToClipboard", "{\"content\":\"GH20240001\"}");
        ClipboardManager clipboard = (ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("GH20240001", clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        page.call("updateUserInfo", null);
        // The event code is recorded by onEvent, so the check needs the registration made above.
        assertTrue(events.contains(10021));

        // The package is absent, so the app shows a toast whose text ends with the appName as
        // sent.
        page.call("openOtherApp", "{\"aPackageName\":\"com.example.absent\",\"appName\":\"示例\"}");
        assertEquals("请先安装示例", text(ShadowToast.getLatestToast().getView()));

        // Sent with and without extra; nothing is checked, so both forms only have to be handled
        // without failing the test.
        page.call("track", "{\"event\":\"click\",\"label\":\"banner\",\"extra\":{\"pos\":\"1\"}}");
        page.call("track", "{\"event\":\"click\",\"label\":\"banner\"}");

        // The SMS permission is granted first; the started intent is ACTION_SENDTO with an smsto:
        // URI built from the number.
        shadowOf(app).grantPermissions(Manifest.permission.SEND_SMS);
        page.call("callSystem", "{\"system\":\"sms\",\"number\":\"10086\"}");
        Intent sms = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO, sms.getAction());
        assertEquals("smsto:10086", sms.getDataString());

        // download: handed to DownloadFileService
        page.call("download", "{\"name\":\"guide.pdf\",\"url\":\"http://127.0.0.1:18080/files/guide.pdf\"}");
        // The download is handed to DownloadFileService as a started service, and its extras carry
        // the file name.
        Intent download = shadowOf(app).getNextStartedService();
        assertEquals(DownloadFileService.class.getName(), download.getComponent().getClassName());
        assertTrue(download.getExtras().toString().contains("guide.pdf"));

        // app_update: the server offers 3.1.0
        server.setUpdate("30000", "30100", "3.1.0");
        page.call("app_update", null);
        // The update check goes through the server, so the test waits until an UpdateDialog
        // fragment appears.
        AppProcess.waitFor(() -> activity.getSupportFragmentManager().getFragments().stream()
                .anyMatch(f -> f instanceof UpdateDialog));

        // contactList: the picked contact goes to the page
        shadowOf(app).grantPermissions(Manifest.permission.READ_CONTACTS);
        // Registers the fake provider under the contacts authority, so the app's queries after the
        // pick reach Contacts.
        ShadowContentResolver.registerProviderInternal(ContactsContract.AUTHORITY, new Contacts());
        page.call("contactList", null);
        Intent pick = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        // The picked URI ends in 7, the only id for which Contacts returns a phone number.
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK,
                new Intent().setData(Uri.withAppendedPath(ContactsContract.Contacts.CONTENT_URI, "7")));
        // The pick reaches the page as a contactList_selected message carrying the name and phone.
        assertEquals("{\"data\":{\"name\":\"张三\",\"phone\":\"13900000000\"},\"index\":0,\"name\":\"contactList_selected\",\"used\":false}",
                page.lastMessage("appCallWebInJs"));

        // logout: the server ends the session, the app logs out and closes the page
        page.call("logout", null);
        // Logout is asynchronous; once the page finishes, the server is checked to have received
        // the renewed token as a header on /logoutApi.
        AppProcess.waitFor(activity::isFinishing);
        assertFalse(users.isLoggedIn());
        assertEquals(renewed, server.lastHeaders.get("/logoutApi").get("token"));
    }

    /** The text that a view shows (utilcode's toasts show theirs in a layout of their own). */
    private static String text(View view) {
        // Concatenates the text of every TextView under the view in child order; a view that is
        // neither a TextView nor a ViewGroup adds nothing.
        if (view instanceof TextView) return ((TextView) view).getText().toString();
        StringBuilder text = new StringBuilder();
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            text.append(text(((ViewGroup) view).getChildAt(i)));
        }
        return text.toString();
    }

    /** The contacts provider of the device: one contact, id 7. */
    public static class Contacts extends ContentProvider {
        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
            // Phone queries get a number column with one row only when the first selection
            // argument is "7", and no rows for any other value.
            if (uri.toString().startsWith(ContactsContract.CommonDataKinds.Phone.CONTENT_URI.toString())) {
                MatrixCursor phones = new MatrixCursor(new String[]{ContactsContract.CommonDataKinds.Phone.NUMBER});
                if ("7".equals(selectionArgs[0])) phones.addRow(new Object[]{"13900000000"});
                return phones;
            }
            // Every other query returns one row, using the URI's last segment as the id and a
            // fixed display name.
            MatrixCursor contact = new MatrixCursor(new String[]{ContactsContract.Contacts._ID, ContactsContract.Contacts.DISPLAY_NAME});
            contact.addRow(new Object[]{uri.getLastPathSegment(), "张三"});
            return contact;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] selectionArgs) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
            return 0;
        }
    }
}
