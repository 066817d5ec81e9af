/*
 * Opens article 12 signed in, taps its comment's menu, and expects the delete toast, an empty list
 * and no stored comment with com_id 3.
 */
package com.business.school;

import static com.business.school.ContentTestHelper.count;
import static org.junit.Assert.assertEquals;

import com.business.module.find.activity.TeletextDetailActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** One's own comment is deleted. */
@RunWith(RobolectricTestRunner.class)
public class CommentDeleteTest extends StartTestSupport {

    @Test
    public void ownCommentIsDeleted() throws Exception {
        TeletextDetailActivity article = ContentTestHelper.signedInArticle(server, 12);
        ContentTestHelper.tapCommentMenu(article);
        waitFor(() -> "删除成功".equals(latestToast()));
        assertEquals(0, article.commentAdapter.getItemCount());
        // A count of 0 shows that the comment is gone from the server's data, not only from the
        // list.
        assertEquals(0, count(server, "comments", "com_id", 3));
    }
}
