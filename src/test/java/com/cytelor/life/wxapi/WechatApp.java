/*
 * Plays the absent WeChat app's side in tests. It packs a WeChat SDK response into the bundle the
 * SDK's message channel carries and sends it to this app's WXEntryActivity. It then builds that
 * activity with Robolectric and asserts that it finishes after handling the answer.
 */
package com.cytelor.life.wxapi;

import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.os.Bundle;

import com.cytelor.life.AppProcess;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseResp;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** The WeChat app, which is absent here: its answers, sent to WXEntryActivity through the WeChat SDK's own channel. */
public final class WechatApp {
    private WechatApp() {
    }

    public static void answers(BaseResp resp) {
        Application app = RuntimeEnvironment.getApplication();
        Bundle bundle = new Bundle();
        resp.toBundle(bundle);
        // The SDK's intent handling checks this token to accept the bundle as a message coming
        // from WeChat.
        bundle.putString(ConstantsAPI.Token.WX_TOKEN_KEY, ConstantsAPI.Token.WX_TOKEN_VALUE_MSG);
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = app.getPackageName();
        args.targetClassName = WXEntryActivity.class.getName();
        args.bundle = bundle;
        MMessageActV2.send(app, args);
        // The intent the channel started is fed to a freshly built WXEntryActivity; its finishing
        // shows that the answer was taken.
        assertTrue(Robolectric.buildActivity(WXEntryActivity.class, AppProcess.awaitStarted(WXEntryActivity.class))
                .setup().get().isFinishing());
    }
}
