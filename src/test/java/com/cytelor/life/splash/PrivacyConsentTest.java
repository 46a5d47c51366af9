/*
 * A Robolectric test of the privacy consent that the splash screen shows, driven through SplashRun
 * and the local AppServer's terms config. setUp only grants permissions and stores no agreement,
 * so the first start asks for consent. The test checks the dialog's texts and linked labels, and
 * agreeing stores the server's terms tag. A later start with the same tag shows no dialog, and a
 * new tag asks again. Declining then ends the app and leaves the old tag stored.
 */
package com.cytelor.life.splash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import com.cytelor.life.AppProcess;
import com.cytelor.life.splash.mvp.ui.activity.SplashActivity;
import com.cytelor.life.splash.mvp.ui.dialog.PrivacyDialog;

import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import appserver.AppServer;

/** The privacy consent at the launcher. */
@RunWith(RobolectricTestRunner.class)
public class PrivacyConsentTest {
    /**
     * The AppProcess rule wraps each test, and JUnit requires this field to be public.
     */
    @Rule
    public AppProcess process = new AppProcess();

    private AppServer server;

    @Before
    public void setUp() throws Exception {
        server = AppServer.start();
        // Permissions are granted before the start, so the consent is the first thing that the
        // splash screen shows.
        SplashRun.grantPermissions();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private static PrivacyDialog awaitDialog(SplashActivity activity) {
        // Polls until the fragment exists and has a dialog, then looks it up once more to return
        // it.
        AppProcess.waitFor(() -> SplashRun.dialog(activity, PrivacyDialog.class) != null);
        return SplashRun.dialog(activity, PrivacyDialog.class);
    }

    @Test
    public void termsAreAskedUntilAgreedAndAgainWhenTheyChange() {
        // first start: the server's terms, their labels open their pages
        SplashActivity first = SplashRun.start();
        PrivacyDialog dialog = awaitDialog(first);
        TextView title = dialog.getDialog().findViewById(R.id.tv_privacy_title);
        TextView content = dialog.getDialog().findViewById(R.id.tv_privacy_content);
        TextView agree = dialog.getDialog().findViewById(R.id.tv_privacy_right);
        assertEquals("用户协议与隐私政策", title.getText().toString());
        assertEquals("同意", agree.getText().toString());
        Spanned text = (Spanned) content.getText();
        // Each label from the server's terms that appears in the text becomes one clickable span.
        ClickableSpan[] labels = text.getSpans(0, text.length(), ClickableSpan.class);
        assertEquals(2, labels.length);
        assertEquals("《用户服务协议》", text.subSequence(text.getSpanStart(labels[0]), text.getSpanEnd(labels[0])).toString());
        // Calls the span's handler directly, which stands in for a tap on the label.
        labels[0].onClick(content);
        // The web page intent is taken from the application's record of started activities.
        Intent page = SplashRun.nextStarted();
        assertTrue(page.getComponent().getClassName().endsWith("WebViewActivity"));
        assertTrue(page.getStringExtra("extra").contains("/h5/agreement"));

        // agree: the tag is kept and the start goes on to the launch config (the guide of a first start)
        SplashRun.click(agree);
        // The stored agreement now equals the server's terms tag.
        assertEquals("20240301", PrivacyDialog.getPrivacyAgreement());
        View guide = first.findViewById(R.id.guide_banner);
        AppProcess.waitFor(() -> guide.getVisibility() == View.VISIBLE);
        // The first splash is finished before the next start builds a new one.
        first.finish();

        // a later start with the same terms: no dialog, straight on
        SplashActivity later = SplashRun.start();
        View laterGuide = later.findViewById(R.id.guide_banner);
        // Waiting for the guide shows that the start went past the consent step, and the null
        // check then confirms no dialog was shown.
        AppProcess.waitFor(() -> laterGuide.getVisibility() == View.VISIBLE);
        assertNull(SplashRun.dialog(later, PrivacyDialog.class));
        later.finish();

        // changed terms are asked again, a label missing from their text links nothing; declining
        // ends the app
        server.setTermsTag("20250101");
        JsonObject missing = new JsonObject();
        missing.addProperty("labelText", "《儿童隐私政策》");
        missing.addProperty("labelLink", "http://127.0.0.1:18080/h5/children");
        // Adds a third label to the server's terms, and its text is not part of the content.
        server.config("terms").getAsJsonArray("label").add(missing);
        SplashActivity changed = SplashRun.start();
        PrivacyDialog again = awaitDialog(changed);
        Spanned changedText = (Spanned) ((TextView) again.getDialog().findViewById(R.id.tv_privacy_content)).getText();
        // Still two spans, because a label whose text is not in the content gets no link.
        assertEquals(2, changedText.getSpans(0, changedText.length(), ClickableSpan.class).length);
        assertFalse(changed.isFinishing());
        SplashRun.click(again.getDialog().findViewById(R.id.tv_privacy_left));
        assertTrue(changed.isFinishing());
        // Declining keeps the earlier tag, so the changed terms will be asked again.
        assertEquals("20240301", PrivacyDialog.getPrivacyAgreement());
    }
}
