/*
 * Opens article 12 as user 1, collects it, then taps again to undo the collect. After each tap it
 * checks the toast, the collect label and how many collects for item 12 the server holds.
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

/** Collect and un-collect an article. */
@RunWith(RobolectricTestRunner.class)
public class ArticleCollectTest extends StartTestSupport {

    @Test
    public void collectAndUncollectCountOnScreenAndOnTheServer() throws Exception {
        HomeActivity home = startApp();
        signIn(server, 1);
        TeletextDetailActivity article = ContentTestHelper.openArticle(home, 12);
        article.binding.tvCollect.performClick();
        waitFor(() -> "收藏成功".equals(latestToast()));
        // The expected label carries the count once it is non-zero: 收藏1 here, bare 收藏 after
        // undoing.
        assertEquals("收藏1", article.binding.tvCollect.getText().toString());
        assertEquals(1, count(server, "collects", "item_id", 12));

        // The same button undoes the collect.
        article.binding.tvCollect.performClick();
        waitFor(() -> "取消收藏成功".equals(latestToast()));
        assertEquals("收藏", article.binding.tvCollect.getText().toString());
        assertEquals(0, count(server, "collects", "item_id", 12));
    }
}
