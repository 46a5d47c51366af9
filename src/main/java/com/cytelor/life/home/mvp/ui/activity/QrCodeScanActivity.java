/*
 * Reads one QR code from the camera. initView limits the ZXing reader to QR codes and registers
 * for the preview surface. surfaceCreated opens the camera onto that surface and sets this
 * activity as the frame callback; surfaceDestroyed stops and releases the camera. Each frame is
 * decoded on its own, and a successful read detaches the callback before posting the result and
 * closing.
 */
package com.cytelor.life.home.mvp.ui.activity;

import android.hardware.Camera;
import android.os.Bundle;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.calvatra.arms.di.component.AppComponent;
import com.calvatra.arms.integration.EventBusManager;
import com.cytelor.life.commonres.widget.Toolbar;
import com.cytelor.life.commonsdk.base.EbizBaseActivity;
import com.cytelor.life.commonsdk.event.EventMessage;
import com.cytelor.life.home.R;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.common.HybridBinarizer;

import java.util.Collections;
import java.util.EnumMap;
import java.util.Map;

/**
 * The QR scan screen (scan flag, the page's scanCallback): the camera's preview frames are decoded
 * with ZXing; the first code read is posted as event 10012 and the screen closes.
 */
@Route(path = "/home/QrCodeScanActivity")
public class QrCodeScanActivity extends EbizBaseActivity implements SurfaceHolder.Callback, Camera.PreviewCallback {

    /**
     * A single reader is reused for every frame. The reset after each attempt drops any state kept
     * by decodeWithState.
     */
    private final MultiFormatReader mReader = new MultiFormatReader();
    private Camera mCamera;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
    }

    @Override
    public int getLayoutId(@Nullable Bundle savedInstanceState) {
        return R.layout.home_activity_qr_code_scan;
    }

    @Override
    public void initView() {
        super.initView();
        ((Toolbar) findViewById(R.id.toolbar)).setTitleText(getString(R.string.home_scan_title));
        Map<DecodeHintType, Object> hints = new EnumMap<>(DecodeHintType.class);
        // Only QR codes are tried, which narrows the work the decoder does on each frame.
        hints.put(DecodeHintType.POSSIBLE_FORMATS, Collections.singletonList(BarcodeFormat.QR_CODE));
        mReader.setHints(hints);
        ((SurfaceView) findViewById(R.id.sv_preview)).getHolder().addCallback(this);
    }

    @Override
    protected void initDataSafe() {
    }

    @Override
    public void surfaceCreated(@NonNull SurfaceHolder holder) {
        try {
            // Camera.open() with no argument opens the first back-facing camera. A missing
            // permission, a busy camera or no such camera all end up in the catch below.
            mCamera = Camera.open();
            mCamera.setPreviewDisplay(holder);
            mCamera.setPreviewCallback(this);
            mCamera.startPreview();
        } catch (Exception e) {
            com.blankj.utilcode.util.ToastUtils.showShort("相机打开失败，请开启权限后再试");
            finish();
        }
    }

    @Override
    public void surfaceChanged(@NonNull SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(@NonNull SurfaceHolder holder) {
        if (mCamera != null) {
            // The callback is cleared before stopPreview so that no frame is delivered for a
            // camera that is being released.
            mCamera.setPreviewCallback(null);
            mCamera.stopPreview();
            mCamera.release();
            mCamera = null;
        }
    }

    /**
     * A preview frame (NV21: its first width x height bytes are the luminance).
     */
    @Override
    public void onPreviewFrame(byte[] data, Camera camera) {
        Camera.Size size = camera.getParameters().getPreviewSize();
        // The whole frame is used as the luminance source: offsets 0,0, full width and height, and
        // no horizontal flip.
        PlanarYUVLuminanceSource source = new PlanarYUVLuminanceSource(data, size.width, size.height, 0, 0,
                size.width, size.height, false);
        try {
            // decodeWithState keeps the hints set in initView, whereas decode(image) would clear
            // them.
            String text = mReader.decodeWithState(new BinaryBitmap(new HybridBinarizer(source))).getText();
            // Detached first so that no later frame posts the code again while the activity is
            // closing.
            camera.setPreviewCallback(null);
            EventBusManager.getInstance().post(new EventMessage<>(10012, text));
            finish();
        } catch (ReaderException e) {
            // no code in this frame: wait for the next
        } finally {
            // Runs in finally so the reader is reset after both successful and failed frames.
            mReader.reset();
        }
    }
}
