/*
 * Opens class 1's discussion screen, finds its comment page among the fragments and waits for the
 * one seeded message. It then posts a message through the page's popup and checks the toast, the
 * cleared input and the newest row of the server's comments array. Last, it recreates the activity
 * from saved state. Every restored comment page must then list two entries with the seeded message
 * second, and every Q&A page one.
 */
package com.business.school;

import static org.junit.Assert.assertEquals;

import android.widget.EditText;

import androidx.fragment.app.Fragment;

import com.business.bean.CommentBean;
import com.business.module.school.activity.CommunicateActivity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.course.classes.CommentFragment;
import app.course.classes.QAListFragment;

/** A class's discussion lists its messages; a posted message is stored for the college's discussion. */
@RunWith(RobolectricTestRunner.class)
public class ClassDiscussionTest extends StartTestSupport {

    @Test
    public void discussionListsAndTakesMessages() throws Exception {
        ClassSteps.openClass(server, 1).findViewById(R.id.lll_communicate).performClick();
        CommunicateActivity communicate = open(CommunicateActivity.class);
        // A one-slot array lets the waiting lambda hand back the fragment it finds, since a lambda
        // cannot assign a local variable.
        CommentFragment[] talk = new CommentFragment[1];
        waitFor(() -> {
            for (Fragment f : communicate.getSupportFragmentManager().getFragments()) {
                if (f instanceof CommentFragment) {
                    talk[0] = (CommentFragment) f;
                }
            }
            // The fragment, its adapter and the loaded message can each be missing at first, so
            // all three are polled together.
            return talk[0] != null && talk[0].commentAdapter != null && talk[0].commentAdapter.getDataSize() == 1;
        });
        CommentBean.CommentDetailBean first = (CommentBean.CommentDetailBean) talk[0].commentAdapter.getItem(0);
        assertEquals("本周讨论：如何搭配早餐？", first.getContents());

        talk[0].binding.flWriteComment.performClick();
        EditText edit = talk[0].edt;
        edit.setText("我每天早餐吃鸡蛋和燕麦。");
        talk[0].popWiw.getContentView().findViewById(R.id.btn_send).performClick();
        waitFor(() -> "留言成功，审核通过后公开展示".equals(latestToast()));
        // The input is emptied once the post succeeds, so a second send would not repeat the text.
        assertEquals("", edit.getText().toString());
        // The posted message is taken as the last row of the comments array.
        JsonObject stored = server.data().getAsJsonArray("comments").get(server.data().getAsJsonArray("comments").size() - 1).getAsJsonObject();
        // Model type 3 and model id 3 are what file the message under the college's discussion.
        assertEquals(3, stored.get("model_type").getAsInt());
        assertEquals(3, stored.get("model_id").getAsInt());
        assertEquals("我每天早餐吃鸡蛋和燕麦。", stored.get("contents").getAsString());

        // Turning the device rebuilds the screen from its saved state: every discussion and Q&A page,
        // the ones the system restored included, takes its class back and lists its entries.
        CommunicateActivity turned = recreate(communicate);
        for (Fragment f : turned.getSupportFragmentManager().getFragments()) {
            if (f instanceof CommentFragment) {
                CommentFragment page = (CommentFragment) f;
                // With the posted message listed, the seeded one sits at index 1.
                waitFor(() -> page.commentAdapter.getDataSize() == 2);
                assertEquals("本周讨论：如何搭配早餐？", ((CommentBean.CommentDetailBean) page.commentAdapter.getItem(1)).getContents());
            } else if (f instanceof QAListFragment) {
                QAListFragment page = (QAListFragment) f;
                // Q&A pages are only checked to load their single seeded entry.
                waitFor(() -> page.getAdapter().getDataSize() == 1);
            }
        }
    }
}
