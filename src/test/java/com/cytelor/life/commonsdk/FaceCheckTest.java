package com.cytelor.life.commonsdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.cytelor.life.AppProcess;
import com.cytelor.life.commonsdk.core.FaceVerifier;
import com.cytelor.life.main.mvp.ui.activity.MainActivity;
import com.webank.facelight.tools.WbCloudFaceVerifySdk;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import appserver.AppServer;
import appserver.ShareApi;

/** Job 6: a page's face check: the server's ticket, the face SDK, the server's result told to the page. */
@RunWith(RobolectricTestRunner.class)
public class FaceCheckTest {
    @Rule
    public AppProcess process = new AppProcess();

    private AppServer server;
    private final List<String> heard = new ArrayList<>();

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
        WbCloudFaceVerifySdk.setLiveFace(true);
        ShareApi.liveFaces.add("u-1001");
        faceCheck();

        JSONObject answer = JSON.parseObject(heard.get(0));
        assertEquals("1", answer.getString("success"));
        assertEquals("B-77", JSON.parseObject(answer.getString("result")).getString("orderNo"));
        assertEquals("B-77", ShareApi.lastBodies.get("/faceCheckApi").get("businessNo").getAsString());
        assertEquals("u-1001", ShareApi.lastBodies.get("/faceCheckApi").get("userData").getAsString());
    }

    @Test
    public void anotherFaceGivesThePageFailure() {
        WbCloudFaceVerifySdk.setLiveFace(false);
        faceCheck();

        assertEquals("[{\"success\":\"0\"}]", heard.toString());
        // the server was asked with the ticket's token, and said no
        assertTrue(ShareApi.lastBodies.get("/faceResultApi").has("faceToken"));
    }

    private void faceCheck() {
        MainActivity main = AppProcess.launchToMain(server);
        FaceVerifier.checkFace(main, "{\"userData\":\"u-1001\",\"businessNo\":\"B-77\"}", heard::add);
        AppProcess.waitFor(() -> !heard.isEmpty());
    }
}
