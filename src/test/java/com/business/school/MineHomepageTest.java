package com.business.school;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.business.bean.DynamicBean;
import com.business.bean.FocusDataBean;
import com.business.module.mine.activity.DynamicDetailActivity;
import com.business.module.mine.activity.PersonActivity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.focus.FocusFragment;
import dynamic.DynamicFragment;

/** The posts on a homepage: the user's comments and contributions; a comment opens its dynamic. */
@RunWith(RobolectricTestRunner.class)
public class MineHomepageTest extends StartTestSupport {

    @Test
    public void homepageListsTheUsersCommentsAndContributions() throws Exception {
        JsonObject comment = new JsonObject();
        comment.addProperty("com_id", 2);
        comment.addProperty("uid", 1);
        comment.addProperty("contents", "减脂期间早餐怎么吃？");
        comment.addProperty("cou_id", 1);
        comment.addProperty("ctime", "2024-02-01 08:00:00");
        server.data().getAsJsonArray("user_comments").add(comment);
        MineSupport.mineTab(MineSupport.startSignedIn(server, 1)).binding.rlHead.performClick();
        PersonActivity person = open(PersonActivity.class);

        waitFor(() -> page(person, DynamicFragment.class) != null && page(person, FocusFragment.class) != null);
        DynamicFragment comments = (DynamicFragment) page(person, DynamicFragment.class);
        FocusFragment contributions = (FocusFragment) page(person, FocusFragment.class);
        waitFor(() -> comments.adapter.getDataSize() == 1 && contributions.adapter.getDataSize() == 1);
        assertEquals("减脂期间早餐怎么吃？", ((DynamicBean.DynamicDetailBean) comments.adapter.getItem(0)).getContents());
        assertEquals("我的减脂餐", ((FocusDataBean) contributions.adapter.getItem(0)).getCou_title());

        // A comment opens its dynamic's page, with its time under the sender's name.
        TabTestSupport.tapRow(person, (RecyclerView) comments.binding.listLayout, 0);
        DynamicDetailActivity dynamic = open(DynamicDetailActivity.class);
        assertTrue(dynamic.binding.tvTime.isShown());
        assertEquals("2024-02-01 08:00:00", dynamic.binding.tvTime.getText().toString());
    }

    private static Fragment page(PersonActivity person, Class<?> type) {
        for (Fragment f : person.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return f;
            }
        }
        return null;
    }
}
