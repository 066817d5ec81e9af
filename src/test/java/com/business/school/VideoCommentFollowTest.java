/*
 * Drives the video detail page of discover course 1 as signed-in user 1. It sends a comment
 * through the write box's popup, then unfollows and follows the author again. After each step it
 * checks the toast, the input or follow label, and the stub server's comment and attention rows.
 */
package com.business.school;

import static com.business.school.ContentTestHelper.count;
import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import com.business.module.find.activity.VideoDetailActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** On a video page: a comment is sent, and the author is unfollowed and followed again. */
@RunWith(RobolectricTestRunner.class)
public class VideoCommentFollowTest extends StartTestSupport {

    @Test
    public void commentThenUnfollowAndFollowTheAuthor() throws Exception {
        // The counts below are keyed on user 1, the one this stores a server session and app token
        // for, so signing in has to come before the page opens.
        VideoSteps.signIn(server);
        VideoDetailActivity detail = VideoSteps.openFromDiscover(startApp(), 1).get();
        VideoSteps.page(detail);

        // Counted before sending, so the check after the send expects exactly one new row,
        // whatever the fixtures already hold for sender 1.
        int sent = count(server, "comments", "send_id", 1);
        // The write-comment bar opens the popup that holds the input detail.edt and the send
        // button clicked next.
        detail.binding.flWriteComment.performClick();
        detail.edt.setText("讲得清楚");
        detail.popWiw.getContentView().findViewById(R.id.btn_send).performClick();
        waitFor(() -> "留言成功，审核通过后公开展示".equals(latestToast()));
        // A successful send is expected to empty the input as well as add the comment row.
        assertEquals("", detail.edt.getText().toString());
        assertEquals(sent + 1, count(server, "comments", "send_id", 1));

        TextView attention = detail.findViewById(R.id.tv_attention);
        // Waited until it reads 已关注 (followed), so the first click below is an unfollow and the
        // second a follow.
        waitFor(() -> "已关注".contentEquals(attention.getText()));
        attention.performClick();
        // Unfollowing goes through a confirmation dialog; the click on tv_submit in the latest
        // dialog confirms it.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_submit).performClick();
        waitFor(() -> "取消关注成功".equals(latestToast()));
        assertEquals("关注", attention.getText().toString());
        // After the unfollow, no attention row is left for uid 1; after the follow, exactly one
        // row with pid 3 is expected.
        assertEquals(0, count(server, "attentions", "uid", 1));
        attention.performClick();
        waitFor(() -> "关注成功".equals(latestToast()));
        assertEquals(1, count(server, "attentions", "pid", 3));
    }
}
