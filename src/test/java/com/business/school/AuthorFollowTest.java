/*
 * Works the follow button on article 11 for signed-in user 1, who starts out following the author.
 * Unfollowing goes through a confirmation dialog; following again does not. After each step the
 * label, the toast and the server's attentions array are checked. The author's name then opens his
 * page with his uid.
 */
package com.business.school;

import static com.business.school.ContentTestHelper.count;
import static com.business.school.ContentTestHelper.signIn;
import static org.junit.Assert.assertEquals;

import android.app.Dialog;

import com.business.module.entrance.home.HomeActivity;
import com.business.module.find.activity.TeletextDetailActivity;
import com.business.module.mine.activity.PersonActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** Unfollow and follow an article's author, whose name opens his page. */
@RunWith(RobolectricTestRunner.class)
public class AuthorFollowTest extends StartTestSupport {

    @Test
    public void unfollowAfterConfirmingThenFollowAgain() throws Exception {
        HomeActivity home = startApp();
        signIn(server, 1);
        TeletextDetailActivity article = ContentTestHelper.openArticle(home, 11);
        assertEquals("已关注", article.binding.tvAttention.getText().toString());
        article.binding.tvAttention.performClick();
        // The confirmation is the latest dialog, and its submit button is what sends the unfollow.
        Dialog confirm = ShadowDialog.getLatestDialog();
        confirm.findViewById(R.id.tv_submit).performClick();
        waitFor(() -> "取消关注成功".equals(latestToast()));
        assertEquals("关注", article.binding.tvAttention.getText().toString());
        assertEquals(0, count(server, "attentions", "uid", 1));

        article.binding.tvAttention.performClick();
        waitFor(() -> "关注成功".equals(latestToast()));
        assertEquals("已关注", article.binding.tvAttention.getText().toString());
        // The new row is counted by pid 3, the author, which is also the uid the name link hands
        // on below.
        assertEquals(1, count(server, "attentions", "pid", 3));
        article.binding.tvName.performClick();
        // The extra is read as a Serializable, so it comes back boxed and is compared with 3 as an
        // Integer.
        assertEquals(3, open(PersonActivity.class).getIntent().getSerializableExtra("uid"));
    }
}
