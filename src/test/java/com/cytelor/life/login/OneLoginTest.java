/*
 * Covers one-click login. insertSim sets the telephony shadow's SIM, number and data state, and
 * tapThatNeedsLogin launches to the main screen and taps the logged-out name on the mine tab.
 * nextStarted polls the shadow application's queue of started activities until the wanted screen
 * shows up. With data on, the auth page is built from its intent, and the tests work its agreement
 * box, login button, other-way and later links, and back key. With data off, either from the start
 * or just before the login tap, the flow ends on LoginActivity.
 */
package com.cytelor.life.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.telephony.SubscriptionManager;
import android.telephony.TelephonyManager;
import android.text.Spanned;
import android.text.style.UnderlineSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import com.cytelor.life.AppProcess;
import com.cytelor.life.R;
import com.cytelor.life.commonsdk.route.RouteManager;
import com.cytelor.life.commonservice.login.service.UserInfoService;
import com.cytelor.life.login.app.storage.LoginCache;
import com.cytelor.life.login.mvp.ui.activity.LoginActivity;
import com.cytelor.life.main.mvp.ui.activity.MainActivity;
import com.geetest.onelogin.AuthPageActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowTelephonyManager;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import appserver.AppServer;

/** Job: one-click login, from a logged-out tap on the mine tab through the auth page and the carrier engine. */
@RunWith(RobolectricTestRunner.class)
public class OneLoginTest {
    /**
     * The SIM's number. The auth page shows it as 138****5678: the first three and last four
     * digits.
     */
    private static final String MOBILE = "13812345678";

    @Rule
    public AppProcess process = new AppProcess();

    private AppServer server;
    private Application app;
    private UserInfoService users;
    /**
     * Set by tapThatNeedsLogin.
     */
    private MainActivity main;

    @Before
    public void setUp() throws Exception {
        server = AppServer.start();
        app = RuntimeEnvironment.getApplication();
        users = RouteManager.getInstance().getUserInfoService();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** A China Mobile SIM with its number and mobile data on, as Robolectric's telephony shadow gives them. */
    private void insertSim(boolean dataEnabled) {
        TelephonyManager telephony = (TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE);
        ShadowTelephonyManager sim = shadowOf(telephony);
        sim.setSimState(TelephonyManager.SIM_STATE_READY);
        sim.setSimOperator("46000");
        sim.setLine1Number(MOBILE);
        sim.setDataEnabled(dataEnabled);
        // The same manager is registered for the default data subscription, so per-subscription
        // lookups see this SIM too.
        sim.setTelephonyManagerForSubscriptionId(SubscriptionManager.getDefaultDataSubscriptionId(), telephony);
    }

    /** From the launcher to the mine tab, logged out, and a tap on the name, which needs login. */
    private void tapThatNeedsLogin() {
        main = AppProcess.launchToMain(server);
        AppProcess.openMineTab(main).findViewById(R.id.tv_mine_name).performClick();
    }

    private Intent nextStarted(Class<?> activity) {
        // A one-element array, so the lambda can keep the intent it takes.
        Intent[] started = new Intent[1];
        // Each poll takes the next started intent off the queue, so any started before the wanted
        // screen are dropped.
        AppProcess.waitFor(() -> (started[0] = shadowOf(app).getNextStartedActivity()) != null
                && activity.getName().equals(started[0].getComponent().getClassName()));
        return started[0];
    }

    private AuthPageActivity openAuthPage() {
        tapThatNeedsLogin();
        // Built from the intent the app started, so the page sees the extras the engine gave it.
        return Robolectric.buildActivity(AuthPageActivity.class, nextStarted(AuthPageActivity.class)).setup().get();
    }

    @Test
    public void agreeingAndTappingLoginSignsInWithTheSimsNumber() {
        insertSim(true);
        AuthPageActivity page = openAuthPage();
        List<String> texts = AppProcess.texts(page.findViewById(android.R.id.content));
        // texts.toString() is the failure message, showing what the page did hold.
        assertTrue(texts.toString(), texts.containsAll(List.of("138****5678", "本机号码一键登录", "稍后登录", "其它登录方式")));
        // the privacy text underlines the operator's clause and the app's agreement
        TextView privacy = page.findViewById(R.id.gt_one_login_param_tv);
        assertEquals(2, ((Spanned) privacy.getText()).getSpans(0, privacy.length(), UnderlineSpan.class).length);

        // without the agreement the login button only asks for it
        CheckBox agree = (CheckBox) ((ViewGroup) privacy.getParent()).getChildAt(0);
        Button login = findButton(page.findViewById(android.R.id.content));
        // The box starts checked, so this click unchecks it and the login tap only toasts; the
        // second click below checks it again.
        agree.performClick();
        login.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("请同意服务条款", ShadowToast.getTextOfLatestToast());

        agree.performClick();
        login.performClick();
        AppProcess.waitFor(page::isFinishing);
        assertTrue(users.isLoggedIn());
        // The server now has a user record under MOBILE.
        assertEquals(MOBILE, server.user(MOBILE).get("mobile").getAsString());
        // LoginCache keeps the signed-in phone.
        assertEquals(MOBILE, LoginCache.getPhone());
        assertFalse(users.getToken().isEmpty());
    }

    @Test
    public void otherWayOpensTheLoginScreenAndLaterCloses() {
        insertSim(true);
        AuthPageActivity page = openAuthPage();
        View otherWay = AppProcess.viewWithText(page.findViewById(android.R.id.content), "其它登录方式");
        otherWay.performClick();
        assertEquals(LoginActivity.class.getName(), nextStarted(LoginActivity.class).getComponent().getClassName());

        // The auth page stays after the other-way tap, and its later link closes it without
        // logging in.
        AppProcess.viewWithText(page.findViewById(android.R.id.content), "稍后登录").performClick();
        assertTrue(page.isFinishing());
        assertFalse(users.isLoggedIn());
    }

    @Test
    public void withoutMobileDataTheEnginesErrorOpensTheLoginScreen() {
        insertSim(false);
        tapThatNeedsLogin();
        Intent login = nextStarted(LoginActivity.class);
        // The login screen's route extra turns its back button off.
        assertTrue(login.getStringExtra("extra").contains("\"showBackBtn\":false"));
        // Nothing else was started after it.
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void backClosesThePageAndOpensNothingElse() {
        insertSim(true);
        AuthPageActivity page = openAuthPage();
        page.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(page.isFinishing());
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void mobileDataOffBeforeTheLoginTapClosesThePageAndOpensTheLoginScreen() {
        insertSim(true);
        AuthPageActivity page = openAuthPage();
        // Data goes off after the page is open, before the tap.
        shadowOf((TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE)).setDataEnabled(false);
        findButton(page.findViewById(android.R.id.content)).performClick();
        nextStarted(LoginActivity.class);
        assertTrue(page.isFinishing());
        assertFalse(users.isLoggedIn());
    }

    /**
     * Depth-first, in child order: returns the first Button found, or null when the tree has none.
     */
    private static Button findButton(View view) {
        if (view instanceof Button) return (Button) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                Button found = findButton(((ViewGroup) view).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }
}
