/*
 * Opens a poster H5 page and uses image_saves to ask it to save three server images, one of which
 * the server lacks. The page must be answered 1, and two .jpg files must appear in the public
 * Pictures directory. The test then sends image_save with a fourth image and waits for a third
 * .jpg there.
 */
package com.cytelor.life.commonsdk;

import static org.junit.Assert.assertEquals;

import android.os.Environment;

import com.cytelor.life.AppProcess;
import com.cytelor.life.webview.H5ActivityTest;
import com.cytelor.life.webview.H5Page;
import com.cytelor.life.webview.R;
import com.cytelor.life.webview.mvp.ui.activity.WebViewActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;

import appserver.AppServer;

/**
 * A page's images (image_saves) are saved to the album one after another; a missing one is passed
 * over, and the page hears back once all are done; image_save saves one.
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
        // External storage is marked mounted before the page opens, since the saves go to the
        // public Pictures directory.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        WebViewActivity activity = H5ActivityTest.openH5(server, "{\"url\":\"/h5/poster\"}");
        H5Page page = new H5Page(activity.findViewById(R.id.webview));

        page.call("image_saves", "{\"images\":[\"http://127.0.0.1:18080/img/a.png\","
                + "\"http://127.0.0.1:18080/img/missing\",\"http://127.0.0.1:18080/img/c.png\"]}");
        AppProcess.waitFor(() -> page.answer() != null);

        // The answer is 1 even with one image missing, and only the two found images become files.
        assertEquals("1", page.answer());
        File album = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        // Files are counted by the .jpg suffix even though the source images are png.
        assertEquals(2, album.listFiles((dir, name) -> name.endsWith(".jpg")).length);

        // image_save: one image, saved on its own
        page.call("image_save", "{\"url\":\"http://127.0.0.1:18080/img/d.png\"}");
        // image_save is checked only through the file count, which the test waits to see rise from
        // 2 to 3.
        AppProcess.waitFor(() -> album.listFiles((dir, name) -> name.endsWith(".jpg")).length == 3);
    }
}
