/*
 * Opens an H5 web page, sends face_check through the bridge and reads the answer the page
 * receives. WbCloudFaceVerifySdk.setLiveFace picks whether the face SDK passes, and
 * ShareApi.lastBodies shows what the app posted to the server's face endpoints. A pass must answer
 * success 1 with the server's result, and a failed face must answer success 0. Data without
 * businessNo must also answer success 0.
 */
package com.cytelor.life.commonsdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.cytelor.life.AppProcess;
import com.cytelor.life.webview.H5ActivityTest;
import com.cytelor.life.webview.H5Page;
import com.cytelor.life.webview.R;
import com.cytelor.life.webview.mvp.ui.activity.WebViewActivity;
import com.webank.facelight.tools.WbCloudFaceVerifySdk;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import appserver.AppServer;
import appserver.ShareApi;

/** A page's face check: the server's ticket, the face SDK, the server's result told to the page. */
@RunWith(RobolectricTestRunner.class)
public class FaceCheckTest {
    @Rule
    public AppProcess process = new AppProcess();

    private AppServer server;

    @Before
    public void setUp() throws Exception {
        server = AppServer.start();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void theUsersLiveFaceGivesThePageSuccessWithTheServersResult() {
        // A live face must produce a result whose orderNo is the businessNo sent, B-77, and the
        // /faceCheckApi body must carry both values from the page's data.
        WbCloudFaceVerifySdk.setLiveFace(true);
        JSONObject answer = JSON.parseObject(faceCheck(FULL));
        assertEquals("1", answer.getString("success"));
        assertEquals("B-77", JSON.parseObject(answer.getString("result")).getString("orderNo"));
        assertEquals("B-77", ShareApi.lastBodies.get("/faceCheckApi").get("businessNo").getAsString());
        assertEquals("u-1001", ShareApi.lastBodies.get("/faceCheckApi").get("userData").getAsString());
    }

    @Test
    public void anotherFaceGivesThePageFailure() {
        WbCloudFaceVerifySdk.setLiveFace(false);
        assertEquals("{\"success\":\"0\"}", faceCheck(FULL));
        // the server was asked with the ticket's token, and said no
        assertTrue(ShareApi.lastBodies.get("/faceResultApi").has("faceToken"));
    }

    @Test
    public void aCallWithoutTheBusinessNumberGivesThePageFailure() {
        // setLiveFace is not called, so the failure must come from the missing businessNo itself.
        assertEquals("{\"success\":\"0\"}", faceCheck("{\"userData\":\"u-1001\"}"));
    }

    /**
     * Page data with both fields that the success test looks for in the server request.
     */
    private static final String FULL = "{\"userData\":\"u-1001\",\"businessNo\":\"B-77\"}";

    /** The page's face_check with this data; returns what the page heard back. */
    private String faceCheck(String data) {
        // A new activity and H5Page are made for each call, so the answer read below belongs to
        // this call alone.
        WebViewActivity activity = H5ActivityTest.openH5(server, "{\"url\":\"/h5/face\"}");
        H5Page page = new H5Page(activity.findViewById(R.id.webview));
        page.call("face_check", data);
        // answer() stays null until the page's callback runs, so this waits out the server calls
        // and the SDK step.
        AppProcess.waitFor(() -> page.answer() != null);
        return page.answer();
    }
}
