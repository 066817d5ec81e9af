package com.business.school;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.business.module.entrance.home.HomeActivity;
import com.business.module.find.activity.VideoDetailActivity;
import com.business.module.school.activity.EClassEnrollActivity;
import com.business.utils.QrCodeActivity;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;
import com.google.zxing.integration.android.IntentIntegrator;
import com.journeyapps.barcodescanner.BarcodeCallback;
import com.journeyapps.barcodescanner.BarcodeResult;
import com.journeyapps.barcodescanner.BarcodeView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.lang.reflect.Field;

import app.databinding.TabPageBinding;
import app.home.HomeFragment;
import common.CommonUtils;

/**
 * The home tab's scan icon opens the app's capture screen, which hands back what it decodes;
 * the home screen opens the app's own share links and shows other text.
 */
@RunWith(RobolectricTestRunner.class)
public class QrScanTest extends StartTestSupport {

    @Test
    public void scanReturnsTheDecodedTextAndBackCancels() throws Exception {
        HomeActivity home = startApp();
        HomeFragment tab = TabTestSupport.fragment(home, HomeFragment.class, f -> true);
        QrCodeActivity scan = startScan(home, tab);
        // Stand-ins for the devices: the speaker plays the beep, and the camera's decoder hands the
        // decoded text to the callback that the capture screen gave the barcode view.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo());
        Field callback = BarcodeView.class.getDeclaredField("callback");
        callback.setAccessible(true);
        ((BarcodeCallback) callback.get(scan.barcodeView.getBarcodeView())).barcodeResult(
                new BarcodeResult(new Result("https://school.example/class?id=7", null, null, BarcodeFormat.QR_CODE), null));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(scan.isFinishing());
        ShadowActivity shown = shadowOf(scan);
        assertEquals(Activity.RESULT_OK, shown.getResultCode());
        Intent result = shown.getResultIntent();
        assertEquals("https://school.example/class?id=7", result.getStringExtra("SCAN_RESULT"));
        assertEquals("QR_CODE", result.getStringExtra("SCAN_RESULT_FORMAT"));
        home.onActivityResult(IntentIntegrator.REQUEST_CODE, Activity.RESULT_OK, result);
        assertEquals("https://school.example/class?id=7", latestToast());
        // a course's and a college's share links, as the share code builds them, open those pages
        home.onActivityResult(IntentIntegrator.REQUEST_CODE, Activity.RESULT_OK,
                new Intent().putExtra("SCAN_RESULT", CommonUtils.getShareUrl("1")));
        Intent course = shadowOf(home).getNextStartedActivity();
        assertEquals(VideoDetailActivity.class.getName(), course.getComponent().getClassName());
        assertEquals(1, course.getIntExtra("cou_id", 0));
        home.onActivityResult(IntentIntegrator.REQUEST_CODE, Activity.RESULT_OK,
                new Intent().putExtra("SCAN_RESULT", CommonUtils.getShareUrl() + "2&number=9"));
        assertEquals(2, (int) open(EClassEnrollActivity.class).getSchoolBean().getCol_id());

        // the back arrow leaves without a result
        QrCodeActivity again = startScan(home, tab);
        again.findViewById(R.id.img_back).performClick();
        assertTrue(again.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(again).getResultCode());
    }

    /** Taps the scan icon; the capture screen is asked for a result with the scanner's request code. */
    private static QrCodeActivity startScan(HomeActivity home, HomeFragment tab) {
        ((TabPageBinding) tab.binding.titleBar).secondView.performClick();
        ShadowActivity.IntentForResult asked = shadowOf(home).getNextStartedActivityForResult();
        assertEquals(IntentIntegrator.REQUEST_CODE, asked.requestCode);
        assertEquals(QrCodeActivity.class.getName(), asked.intent.getComponent().getClassName());
        return Robolectric.buildActivity(QrCodeActivity.class, asked.intent).setup().get();
    }
}
