package com.cytelor.life.commonsdk;

import static org.junit.Assert.assertEquals;

import android.os.Environment;

import com.cytelor.life.AppProcess;
import com.cytelor.life.commonsdk.core.ImageDownloadManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import appserver.AppServer;

/**
 * Job 5: a page's images (image_saves) are saved to the album one after another; a missing one is passed
 * over, and the page hears back once all are done.
 */
@RunWith(RobolectricTestRunner.class)
public class ImageSaveTest {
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
    public void thePagesImagesAreSavedInTurnPassingOverAMissingOneAndThePageHearsBackOnce() {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        AppProcess.launchToMain(server);
        List<String> heard = new ArrayList<>();

        new ImageDownloadManager(() -> heard.add("1")).startDownload(Arrays.asList("http://127.0.0.1:18080/img/a.png",
                "http://127.0.0.1:18080/img/missing", "http://127.0.0.1:18080/img/c.png"));
        AppProcess.waitFor(() -> !heard.isEmpty());

        assertEquals(Arrays.asList("1"), heard);
        File album = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        assertEquals(2, album.listFiles((dir, name) -> name.endsWith(".jpg")).length);
    }
}
