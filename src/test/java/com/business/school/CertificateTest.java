/*
 * Opens a class through the conference steps, goes to its certificate list and opens the first
 * certificate as an image screen, whose title and time come from the seed data. Saving is checked
 * by its toast. Sharing ends at the WeChat-not-installed toast, as it does for articles.
 */
package com.business.school;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.business.module.school.activity.CertificateInfoActivity;
import com.business.module.school.activity.CertificateInfoImageActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** A class's certificate is listed, opened as an image, saved to the album and shared. */
@RunWith(RobolectricTestRunner.class)
public class CertificateTest extends StartTestSupport {

    @Test
    public void viewSaveAndShareAClassCertificate() throws Exception {
        ConferenceSteps.openClass(server, 0).findViewById(R.id.ll_certificate).performClick();
        CertificateInfoActivity certificates = open(CertificateInfoActivity.class);
        RecyclerView list = certificates.findViewById(R.id.rv_record);
        // The list fills from the server, so the test waits for the certificate's title before
        // tapping row 0.
        waitFor(() -> ConferenceSteps.shows(list, "营养师线上班结业证书"));
        SchoolSteps.clickRow(list, 0);

        CertificateInfoImageActivity image = open(CertificateInfoImageActivity.class);
        assertEquals("营养师线上班结业证书", ((TextView) image.findViewById(R.id.tv_title_view)).getText().toString());
        assertEquals("2024-06-30 10:00:00", ((TextView) image.findViewById(R.id.tv_time_view)).getText().toString());
        image.findViewById(R.id.tv_save_photo).performClick();
        // The save toast arrives later and is waited for; the share toast below is checked at
        // once.
        waitFor(() -> "保存成功".equals(latestToast()));

        image.findViewById(R.id.tv_share_photo).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.ll_share_wechat).performClick();
        assertEquals("您还没有安装微信", latestToast());
    }
}
