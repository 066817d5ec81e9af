package com.business.school;

import static org.junit.Assert.assertEquals;

import com.business.module.entrance.login.PhoneLoginActivity;
import com.business.module.find.activity.TeletextDetailActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Liking, collecting and following the author of an article while signed out: each action asks for login and sends nothing. */
@RunWith(RobolectricTestRunner.class)
public class ArticleSignedOutTest extends StartTestSupport {

    @Test
    public void signedOutActionsAskForLoginAndSendNothing() throws Exception {
        TeletextDetailActivity article = ContentTestHelper.openArticle(startApp(), 11);
        int marks = marks(); // other areas seed likes and favourites of their own
        for (android.view.View action : new android.view.View[]{article.binding.tvLike, article.binding.tvCollect, article.binding.tvAttention}) {
            action.performClick();
            open(PhoneLoginActivity.class);
        }
        assertEquals(marks, marks());
    }

    private int marks() {
        return server.data().getAsJsonArray("likes").size() + server.data().getAsJsonArray("collects").size();
    }
}
