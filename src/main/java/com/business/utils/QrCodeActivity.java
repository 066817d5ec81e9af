package com.business.utils;

import android.os.Bundle;
import android.os.PersistableBundle;
import android.view.KeyEvent;
import android.widget.ImageView;

import com.business.school.R;
import com.journeyapps.barcodescanner.BarcodeView;
import com.journeyapps.barcodescanner.CaptureManager;
import com.journeyapps.barcodescanner.DecoratedBarcodeView;

public class QrCodeActivity extends e.c_2 implements DecoratedBarcodeView.a_2 {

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
        captureManager.d(getIntent(), savedInstanceState);

        // 单次解码：包装扫码回调并启动解码线程
        DecoratedBarcodeView managerView = captureManager.b;
        BarcodeView decoderView = managerView.a;
        // b_2 is an inner class, so the wrapper is bound to managerView and wraps
        // captureManager.j.
        DecoratedBarcodeView.b_2 wrappedCallback = managerView.new b_2(captureManager.j);
        decoderView.A = 2;
        decoderView.B = wrappedCallback;
        // The mode and callback fields are assigned before i() is called.
        decoderView.i();

        // 闪光灯监听
        barcodeView.setTorchListener(this);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        captureManager.e = true;
        captureManager.f.a();
        // A null token removes every pending callback and message, so none run on the handler
        // after destroy.
        captureManager.h.removeCallbacksAndMessages(null);
    }

    @Override
    public final void onSaveInstanceState(Bundle outState, PersistableBundle outPersistentState) {
        super.onSaveInstanceState(outState, outPersistentState);
        outState.putInt("SAVED_ORIENTATION_LOCK", captureManager.c);
    }

    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent event) {
        // The barcode view handles keys first. The default activity handling runs only when it
        // returns false.
        return barcodeView.onKeyDown(keyCode, event) || super.onKeyDown(keyCode, event);
    }

    @Override
    public final void onPause() {
        super.onPause();
        // Paired with f() in onResume, so the capture manager follows the activity's pause/resume
        // cycle.
        captureManager.e();
    }

    @Override
    public final void onResume() {
        super.onResume();
        captureManager.f();
    }
}
