/*
 * On article 11, the test checks the first comment's author and its single reply. It then posts a
 * comment through the pop-up writer and reloads the list to see it. Last, it signs user 3 in and
 * replies to the newest comment from its long-press menu. The same send button serves both the
 * comment and the reply.
 */
package com.business.school;

import static com.business.school.ContentTestHelper.count;
import static com.business.school.ContentTestHelper.row;
import static org.junit.Assert.assertEquals;

import android.widget.Button;

import com.business.bean.CommentBean;
import com.business.module.find.activity.TeletextDetailActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import app.adapter2.CommentAdapter;

/** An article's comments show with their replies, a new comment is posted, and the author replies. */
@RunWith(RobolectricTestRunner.class)
public class CommentPostTest extends StartTestSupport {

    @Test
    public void commentsShowWithRepliesAndANewOneIsPosted() throws Exception {
        TeletextDetailActivity article = ContentTestHelper.signedInArticle(server, 11);
        CommentAdapter.CommentViewHolder first = (CommentAdapter.CommentViewHolder) row(article.binding.rvComment, 0);
        assertEquals("王老师", first.nameView.getText().toString());
        assertEquals(1, first.subAdapter.getItemCount());

        article.binding.flWriteComment.performClick();
        Button send = article.popWiw.getContentView().findViewById(R.id.btn_send);
        article.edt.setText("写得好");
        send.performClick();
        waitFor(() -> "留言成功，审核通过后公开展示".equals(latestToast()));
        // The server now holds three comments sent by user 1, the one just sent included.
        assertEquals(3, count(server, "comments", "send_id", 1));
        // The list is reloaded before the count is checked, and the comment count label must read
        // (2).
        article.fetchCommentData(true);
        waitFor(() -> article.commentAdapter.getItemCount() == 2);
        assertEquals("(2)", article.commentNumText.getText().toString());

        // the article's author (user 3) replies from the newest comment's long-press menu
        ContentTestHelper.signIn(server, 3);
        row(article.binding.rvComment, 0).itemView.performLongClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_reply).performClick();
        // The id is read from item 0, the newest comment, which is the one the reply targets.
        int newest = ((CommentBean.CommentDetailBean) article.commentAdapter.getItem(0)).getCom_id();
        article.edt.setText("谢谢支持");
        send.performClick();
        waitFor(() -> "回复成功".equals(latestToast()));
        assertEquals(1, count(server, "comments", "p_id", newest));
        // After the reply succeeds, comId must read -1.
        assertEquals(-1, article.comId);
    }
}
