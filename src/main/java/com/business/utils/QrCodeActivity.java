/*
 * Shows a barcode scanning screen built on the ZXing CaptureManager and DecoratedBarcodeView.
 * onCreate sets the layout, looks up the views, configures the capture manager from the launch
 * intent and saved state, then starts one decode. Each later lifecycle callback is passed on to
 * the capture manager so the camera follows the activity, and key presses reach the barcode view
 * before default handling.
 */
package com.business.utils;

import android.os.Bundle;
import android.os.PersistableBundle;
import android.view.KeyEvent;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.business.school.R;
import com.journeyapps.barcodescanner.CaptureManager;
import com.journeyapps.barcodescanner.DecoratedBarcodeView;

public class QrCodeActivity extends AppCompatActivity implements DecoratedBarcodeView.TorchListener {

    public CaptureManager captureManager;
    public DecoratedBarcodeView barcodeView;


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // ✅ 必须先 setContentView，再 findViewById
        setContentView(R.layout.activity_qr_code);

        barcodeView = findViewById(R.id.decoratedBarcodeView);

        ImageView imgBack = findViewById(R.id.img_back);

        imgBack.setOnClickListener(v -> finish());

        // 初始化扫描
        captureManager = new CaptureManager(this, barcodeView);
        // Reads scan options from the intent and restores any earlier state from
        // savedInstanceState, which is null on a fresh start.
        captureManager.initializeFromIntent(getIntent(), savedInstanceState);

        // 单次解码：包装扫码回调并启动解码线程
        captureManager.decode();

        // 闪光灯监听
        barcodeView.setTorchListener(this);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Releases the capture manager after the activity's own teardown.
        captureManager.onDestroy();
    }

    @Override
    public final void onSaveInstanceState(Bundle outState, PersistableBundle outPersistentState) {
        super.onSaveInstanceState(outState, outPersistentState);
        // Both save overloads forward to the capture manager, so its state is kept whichever one
        // the framework calls.
        captureManager.onSaveInstanceState(outState);
    }

    @Override
    public final void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        captureManager.onSaveInstanceState(outState);
    }

    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent event) {
        // The barcode view may consume the key itself; default handling runs only when it returns
        // false.
        return barcodeView.onKeyDown(keyCode, event) || super.onKeyDown(keyCode, event);
    }

    @Override
    public final void onPause() {
        super.onPause();
        // Paired with onResume, so the capture manager follows the activity's pause/resume cycle.
        captureManager.onPause();
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Resumes scanning once the activity is visible again, mirroring the onPause call.
        captureManager.onResume();
    }

    @Override
    public void onTorchOn() {
    }

    @Override
    public void onTorchOff() {
    }
}
