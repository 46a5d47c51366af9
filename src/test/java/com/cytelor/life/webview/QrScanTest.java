/*
 * Drives the QR scan flow: scanCallback starts QrCodeScanActivity, the test raises the preview
 * surface callbacks, sets the camera's preview size and feeds NV21 frames built by frame. A blank
 * frame leaves the screen open with no answer, and a frame carrying a QR code finishes it and
 * sends its text to the page as {"result": ...}. The bridge's scan flag is then checked to start
 * nothing while the camera permission is denied and to start the scan screen once it is granted.
 */
package com.cytelor.life.webview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.hardware.Camera;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.cytelor.life.home.mvp.ui.activity.QrCodeScanActivity;
import com.cytelor.life.webview.mvp.ui.activity.WebViewActivity;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.util.Arrays;

import appserver.AppServer;
import com.cytelor.life.AppProcess;

/** The QR scan screen, opened by the page's scanCallback or the scan flag; the code goes back to the page. */
@RunWith(RobolectricTestRunner.class)
public class QrScanTest {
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
    public void theScannedCodeGoesBackToThePageAndTheScanFlagWaitsForTheCamera() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        WebViewActivity activity = H5ActivityTest.openH5(server, "{\"url\":\"/h5/bind\"}");
        H5Page page = new H5Page(activity.findViewById(R.id.webview));

        page.call("scanCallback", null);
        QrCodeScanActivity scan = H5Page.startedActivity(QrCodeScanActivity.class);
        // the device's part: the preview surface comes up, and the camera sends frames
        SurfaceView preview = scan.findViewById(R.id.sv_preview);
        // Calling surfaceCreated on each registered callback plays the device bringing up the
        // preview, so the activity's surface setup runs before mCamera is read.
        for (SurfaceHolder.Callback callback : shadowOf(preview).getFakeSurfaceHolder().getCallbacks()) {
            callback.surfaceCreated(preview.getHolder());
        }
        // Read by reflection, since the test needs the activity's own camera to feed frames into.
        Camera camera = ReflectionHelpers.getField(scan, "mCamera");
        Camera.Parameters parameters = camera.getParameters();
        // Set to the same 320 by 240 that frame() builds, so each frame's byte layout matches the
        // preview size.
        parameters.setPreviewSize(320, 240);
        camera.setParameters(parameters);

        // A frame with no code leaves the screen open and sends no answer.
        shadowOf(camera).invokePreviewCallback(frame(null, 320, 240));
        assertFalse(scan.isFinishing());
        assertNull(page.answer());
        shadowOf(camera).invokePreviewCallback(frame("https://m.cytelor.com/bind?code=GH7788", 320, 240));
        assertTrue(scan.isFinishing());
        assertEquals("{\"result\":\"https://m.cytelor.com/bind?code=GH7788\"}", page.answer());

        // the scan flag asks for the camera first
        shadowOf(app).denyPermissions(Manifest.permission.CAMERA);
        page.call("bridge", "{\"flag\":\"scan\"}");
        // Asserting null also consumes the queue entry, so the next startedActivity sees only the
        // start made after the grant.
        assertNull(shadowOf(app).getNextStartedActivity());
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        page.call("bridge", "{\"flag\":\"scan\"}");
        H5Page.startedActivity(QrCodeScanActivity.class);
    }

    /** An NV21 preview frame showing the QR code of text, or nothing. */
    private static byte[] frame(String text, int width, int height) throws Exception {
        // NV21 holds a full luma plane plus half as many chroma bytes: 320 × 240 = 76800 luma
        // bytes plus 38400 chroma bytes, 115200 in all.
        byte[] frame = new byte[width * height * 3 / 2];
        // 128 is the neutral chroma value; the luma bytes are overwritten below.
        Arrays.fill(frame, (byte) 128);
        // With no text, an empty BitMatrix has no set bits, so the whole luma plane becomes 255.
        BitMatrix code = text == null ? new BitMatrix(width, height)
                : new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, width, height);
        for (int y = 0; y < height; y++) {
            // Only the first width × height bytes, the luma plane, are written: set modules become
            // 0 and the rest 255.
            for (int x = 0; x < width; x++) frame[y * width + x] = (byte) (code.get(x, y) ? 0 : 255);
        }
        return frame;
    }
}
