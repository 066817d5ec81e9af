package com.business.school;

import static com.business.school.ContentTestHelper.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.business.bean.CommentBean;
import com.business.module.find.activity.TeletextDetailActivity;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.adapter2.CommentAdapter;

/** A comment with more than three replies shows three, and 展开n条回复 loads the rest. */
@RunWith(RobolectricTestRunner.class)
public class CommentRepliesTest extends StartTestSupport {

    @Test
    public void moreRepliesOpenOnTap() throws Exception {
        // Comment 1 gets three more replies: four in all, of which the row shows three.
        for (int i = 0; i < 3; i++) {
            server.data().getAsJsonArray("comments").add(JsonParser.parseString("{com_id:" + (20 + i)
                    + ",model_type:2,model_id:11,p_id:1,send_id:3,contents:'回复" + i + "',ctime:'2024-01-07 10:00:00'}"));
        }
        TeletextDetailActivity article = ContentTestHelper.signedInArticle(server, 11);
        CommentAdapter.CommentViewHolder first = (CommentAdapter.CommentViewHolder) row(article.binding.rvComment, 0);
        assertEquals("展开4条回复", first.moreView.getText().toString());
        assertEquals(3, first.subAdapter.getItemCount());
        // A rebind, as when the row scrolls back into view, shows the same replies in the same order.
        String newest = ((CommentBean.CommentDetailBean.SubCommentBean) first.subAdapter.getItem(0)).getContents();
        article.binding.rvComment.getAdapter().notifyItemChanged(0);
        CommentAdapter.CommentViewHolder again = (CommentAdapter.CommentViewHolder) row(article.binding.rvComment, 0);
        assertEquals(newest, ((CommentBean.CommentDetailBean.SubCommentBean) again.subAdapter.getItem(0)).getContents());

        assertTrue(again.moreLayout.isShown());
        again.moreLayout.performClick();
        waitFor(() -> again.subAdapter.getItemCount() == 4);
        assertEquals(View.GONE, again.moreLayout.getVisibility());
        // The replies loaded there stay when the row is bound again.
        article.binding.rvComment.getAdapter().notifyItemChanged(0);
        assertEquals(4, ((CommentAdapter.CommentViewHolder) row(article.binding.rvComment, 0)).subAdapter.getItemCount());
    }
}
