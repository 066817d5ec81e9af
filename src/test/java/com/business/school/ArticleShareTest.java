/*
 * Opens the share dialog on article 11 and taps both WeChat targets in turn. WeChat is not
 * installed under Robolectric, so each tap ends in the same toast.
 */
package com.business.school;

import static org.junit.Assert.assertEquals;

import com.business.module.find.activity.TeletextDetailActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** Sharing to WeChat friends or moments where WeChat is not installed. */
@RunWith(RobolectricTestRunner.class)
public class ArticleShareTest extends StartTestSupport {

    @Test
    public void shareToWechatWithoutWechatSaysSo() throws Exception {
        TeletextDetailActivity article = ContentTestHelper.openArticle(startApp(), 11);
        article.binding.tvShare.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.ll_share_wechat).performClick();
        // The toast is read straight after the click, without waiting, so the tap raises it
        // synchronously.
        assertEquals("您还没有安装微信", latestToast());
        ShadowDialog.getLatestDialog().findViewById(R.id.ll_share_moment).performClick();
        assertEquals("您还没有安装微信", latestToast());
    }
}
