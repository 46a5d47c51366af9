/*
 * Checks that starting the Robolectric application leaves the app's startup wiring in place. The
 * checks cover four parts: the Application is a BaseApplication, and ARouter resolves four service
 * paths to their implementation classes. The config service reports the DAT environment and its
 * mine API address, and the default EventBus is already installed. The OkHttpClient of the app
 * component carries the logging interceptor and both cookie interceptors. The single test makes no
 * setup calls of its own and only reads what the start left behind.
 */
package com.cytelor.life;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.alibaba.android.arouter.launcher.ARouter;
import com.calvatra.arms.base.BaseApplication;
import com.calvatra.arms.utils.ArmsUtils;
import com.cytelor.life.commonsdk.http.CookieRequestInterceptor;
import com.cytelor.life.commonsdk.http.CookieSaveInterceptor;
import com.cytelor.life.commonsdk.http.LoggingInterceptor;
import com.cytelor.life.commonsdk.route.JsonServiceImpl;
import com.cytelor.life.commonsdk.route.RouteManager;
import com.cytelor.life.jpush.service.PushServiceImpl;
import com.cytelor.life.login.service.UserInfoServiceImpl;
import com.cytelor.life.webview.di.component.AppConfigServiceImpl;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.EventBusException;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;
import java.util.stream.Collectors;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

/** Job: the Application start, through every module's GlobalConfiguration and AppInitializer. */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {
    @Rule
    public AppProcess process = new AppProcess();

    @Test
    public void startLoadsEveryModuleAndInitializesTheServices() {
        Application app = RuntimeEnvironment.getApplication();
        assertTrue(app instanceof BaseApplication);

        // navigation() on a service path returns the provider object bound to it, and instanceof
        // is false both for null, when the path is unknown, and for any other bound class.
        assertTrue(ARouter.getInstance().build("/debug/service/AppConfigService").navigation() instanceof AppConfigServiceImpl);
        assertTrue(ARouter.getInstance().build("/login/service/UserInfoService").navigation() instanceof UserInfoServiceImpl);
        assertTrue(ARouter.getInstance().build("/push/service/PushService").navigation() instanceof PushServiceImpl);
        assertTrue(ARouter.getInstance().build("/service/json").navigation() instanceof JsonServiceImpl);

        // the manifest's ENV_NAME (DAT) picks the block of config.json
        assertEquals("http://127.0.0.1:18080/mineApi", RouteManager.getInstance().getAppConfigService().getApiConfig().getMineApi());
        // The env tag is read from the same config service as the address above, which ties that
        // address to the DAT block.
        assertEquals("DAT", RouteManager.getInstance().getAppConfigService().getEnvTag());

        // the start installed the default EventBus through its builder
        assertTrue(throwsEventBusException(() -> EventBus.builder().installDefaultEventBus()));

        // The client is taken from the AppComponent reached through the Application context, so
        // its interceptor list is the one the app's own requests pass through.
        OkHttpClient client = ArmsUtils.obtainAppComponentFromContext(app).okHttpClient();
        // Interceptors are compared by class because the instances are built inside the app;
        // client.interceptors() is OkHttp's list of application interceptors, not network ones.
        List<Class<?>> interceptors = client.interceptors().stream().map(Object::getClass).collect(Collectors.toList());
        // The class list is the failure message, so a missing interceptor shows which ones were
        // installed instead.
        assertTrue(interceptors.toString(), interceptors.contains(LoggingInterceptor.class));
        assertTrue(interceptors.contains(CookieSaveInterceptor.class));
        assertTrue(interceptors.contains(CookieRequestInterceptor.class));
    }

    /**
     * installDefaultEventBus throws EventBusException when a default bus already exists, so true
     * means the start had installed one; any other exception propagates and fails the test.
     */
    private static boolean throwsEventBusException(Runnable call) {
        try {
            call.run();
            return false;
        } catch (EventBusException e) {
            return true;
        }
    }
}
