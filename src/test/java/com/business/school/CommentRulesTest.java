package com.business.school;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.Button;

import com.business.module.find.activity.TeletextDetailActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Comment rules: an empty comment cannot be sent, a long one is cut at 1000, a blank one is refused by the server. */
@RunWith(RobolectricTestRunner.class)
public class CommentRulesTest extends StartTestSupport {

    @Test
    public void emptyLongAndRefusedCommentsFollowTheRules() throws Exception {
        TeletextDetailActivity article = ContentTestHelper.signedInArticle(server, 11);
        int stored = server.data().getAsJsonArray("comments").size();
        article.binding.flWriteComment.performClick();
        Button send = article.popWiw.getContentView().findViewById(R.id.btn_send);
        article.edt.setText("");
        assertFalse(send.isEnabled());
        article.edt.setText(new String(new char[1200]).replace('\0', '长'));
        assertEquals(1000, article.edt.getText().length());
        assertEquals("1000/1000", ((android.widget.TextView) article.popWiw.getContentView().findViewById(R.id.tv_num)).getText().toString());

        // Blank text passes the button's rule; the server refuses it once trimmed, and the input stays.
        article.edt.setText("   ");
        send.performClick();
        waitFor(() -> "评论内容不能为空".equals(latestToast()));
        assertTrue(article.popWiw.isShowing());
        assertEquals(stored, server.data().getAsJsonArray("comments").size());
    }
}
