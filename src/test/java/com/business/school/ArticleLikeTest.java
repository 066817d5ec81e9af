/*
 * Drives the like button on article 11 through two taps in one signed-in session. Each tap is
 * checked on screen, by its toast and the button label, and on the server, by counting rows in the
 * likes array. The second tap only unlikes because the first left a like in place, so the two
 * halves must run in this order.
 */
package com.business.school;

import static com.business.school.ContentTestHelper.count;
import static com.business.school.ContentTestHelper.signIn;
import static org.junit.Assert.assertEquals;

import com.business.module.entrance.home.HomeActivity;
import com.business.module.find.activity.TeletextDetailActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Like and unlike an article. */
@RunWith(RobolectricTestRunner.class)
public class ArticleLikeTest extends StartTestSupport {

    @Test
    public void likeAndUnlikeCountOnScreenAndOnTheServer() throws Exception {
        HomeActivity home = startApp();
        signIn(server, 1);
        TeletextDetailActivity article = ContentTestHelper.openArticle(home, 11);
        assertEquals("点赞", article.binding.tvLike.getText().toString());
        article.binding.tvLike.performClick();
        waitFor(() -> "点赞成功".equals(latestToast()));
        // With one like the label is 点赞 followed by the count; at zero the count is dropped, as
        // the first and last label checks show.
        assertEquals("点赞1", article.binding.tvLike.getText().toString());
        assertEquals(1, count(server, "likes", "item_id", 11));

        article.binding.tvLike.performClick();
        waitFor(() -> "取消点赞成功".equals(latestToast()));
        assertEquals("点赞", article.binding.tvLike.getText().toString());
        assertEquals(0, count(server, "likes", "item_id", 11));
    }
}
