/*
 * Tests the page's uploadImg and open_img calls, which both go through the image picker and answer
 * the page. The test opens a page with openH5, grants the camera permission and writes a blue 64
 * by 48 PNG into the cache directory; pick then plays the picker's result. The uploadImg answer
 * carries result "0" and a URL whose bytes form a JPEG, and the open_img answer carries the picked
 * file's path. pick has to follow the call that started the picker, since it takes the next
 * activity started for a result.
 */
package com.cytelor.life.webview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.calvatra.imagepicker.bean.ImageItem;
import com.calvatra.imagepicker.ui.ImageGridActivity;
import com.cytelor.life.AppProcess;
import com.cytelor.life.commonsdk.mvp.ui.dialog.BottomDialog;
import com.cytelor.life.webview.mvp.ui.activity.WebViewActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;

import appserver.AppServer;

/** The page's image upload and image pick. */
@RunWith(RobolectricTestRunner.class)
public class ImageUploadTest {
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
    public void thePickedImageIsCompressedUploadedAndItsAddressGoesToThePage() throws Exception {
        WebViewActivity activity = H5ActivityTest.openH5(server, "{\"url\":\"/h5/claim\"}");
        H5Page page = new H5Page(activity.findViewById(R.id.webview));
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        File photo = photo();

        page.call("uploadImg", null);
        // The bottom dialog is a fragment of the activity; get() throws if uploadImg showed none.
        BottomDialog dialog = (BottomDialog) activity.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof BottomDialog).findFirst().get();
        RecyclerView menu = dialog.getView().findViewById(R.id.rv_menu);
        menu.measure(0, 0);
        // Laying out the menu creates the holder for position 1, the entry whose tap leads to the
        // picker checked in pick.
        menu.layout(0, 0, 500, 500);
        menu.findViewHolderForAdapterPosition(1).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        pick(activity, photo);

        // The upload answers the page asynchronously, so the test waits until an answer to its
        // latest call arrives.
        AppProcess.waitFor(() -> page.answer() != null);
        JSONObject answer = JSON.parseObject(page.answer());
        assertEquals("0", answer.getString("result"));
        // The answered URL is fetched to check what was stored.
        try (InputStream in = new URL(answer.getString("url")).openStream()) {
            byte[] uploaded = in.readAllBytes();
            // FF D8 is the JPEG start-of-image marker, so the PNG written by photo() was
            // re-encoded before upload.
            assertEquals((byte) 0xFF, uploaded[0]); // a JPEG, made from the PNG the user picked
            assertEquals((byte) 0xD8, uploaded[1]);
        }

        // open_img: the picked image's path goes to the page
        page.call("open_img", "{\"openType\":\"1\"}");
        // A second pick serves open_img; answer() now matches open_img's callback id, so the
        // upload's answer cannot be read by mistake.
        pick(activity, photo);
        assertEquals(photo.getPath(), JSON.parseObject(page.answer()).getString("imgUrl"));
    }

    /** The image picker's part: the user picks the photo in the album. */
    private static void pick(WebViewActivity activity, File photo) {
        // Consumes the next start-for-result, so each pick pairs with exactly one picker launch.
        ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(ImageGridActivity.class.getName(), started.intent.getComponent().getClassName());
        assertEquals(100, started.requestCode);
        ImageItem item = new ImageItem();
        item.path = photo.getPath();
        ArrayList<ImageItem> items = new ArrayList<>();
        items.add(item);
        // The test hands back result code 1004 with a one-item list under extra_result_items, then
        // idles so the activity's handling runs.
        shadowOf(activity).receiveResult(started.intent, 1004, new Intent().putExtra("extra_result_items", items));
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static File photo() throws Exception {
        // The same file name is reused, so each call overwrites album.png.
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "album.png");
        Bitmap bitmap = Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.BLUE);
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality argument of 100 has no effect on the output.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }
}
