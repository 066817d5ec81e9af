package com.business.school;

import static org.junit.Assert.assertEquals;

import com.business.module.entrance.home.HomeActivity;
import com.business.module.find.activity.TeletextDetailActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Error path of reading an article: an article taken down between the feed and the tap shows the server's answer. */
@RunWith(RobolectricTestRunner.class)
public class ArticleGoneTest extends StartTestSupport {

    @Test
    public void anArticleTakenDownMeanwhileShowsTheServersAnswer() throws Exception {
        HomeActivity home = startApp();
        ContentTestHelper.openFromDiscoverAfter(home, 12, () -> server.data().getAsJsonArray("courses").remove(5));
        TeletextDetailActivity article = open(TeletextDetailActivity.class);
        waitFor(() -> "内容不存在".equals(latestToast()));
        assertEquals("", article.binding.tvCouTitle.getText().toString());
    }
}
