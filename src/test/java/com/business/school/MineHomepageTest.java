/*
 * Checks the two post pages on a user's homepage: DynamicFragment lists the user's comments and
 * FocusFragment the contributions. A comment is appended to user_comments before startup, so the
 * first load includes it, and tapping it opens DynamicDetailActivity with the comment's time. Then
 * school.server is pointed at an unreachable host and the homepage is opened again, so the
 * comments page shows the no-network state. After the server is restored, its action view reloads
 * the comments.
 */
package com.business.school;

import static com.business.school.TabTestSupport.status;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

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
import app.playback.widget.LayoutStatus;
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
        // Added to the server data before the app starts, so no refresh is needed for it to
        // appear.
        server.data().getAsJsonArray("user_comments").add(comment);
        app.mine.MineFragment mine = MineSupport.mineTab(MineSupport.startSignedIn(server, 1));
        mine.binding.rlHead.performClick();
        PersonActivity person = open(PersonActivity.class);

        // The pager's fragments are attached after the homepage opens, so page returns null until
        // then.
        waitFor(() -> page(person, DynamicFragment.class) != null && page(person, FocusFragment.class) != null);
        DynamicFragment comments = (DynamicFragment) page(person, DynamicFragment.class);
        FocusFragment contributions = (FocusFragment) page(person, FocusFragment.class);
        // Each page must list exactly one item: the added comment and the user's one contribution.
        waitFor(() -> comments.adapter.getDataSize() == 1 && contributions.adapter.getDataSize() == 1);
        assertEquals("减脂期间早餐怎么吃？", ((DynamicBean.DynamicDetailBean) comments.adapter.getItem(0)).getContents());
        assertEquals("我的减脂餐", ((FocusDataBean) contributions.adapter.getItem(0)).getCou_title());

        // A comment opens its dynamic's page, with its time under the sender's name.
        TabTestSupport.tapRow(person, (RecyclerView) comments.binding.listLayout, 0);
        DynamicDetailActivity dynamic = open(DynamicDetailActivity.class);
        // The time view must be on screen and show the comment's ctime unchanged.
        assertTrue(dynamic.binding.tvTime.isShown());
        assertEquals("2024-02-01 08:00:00", dynamic.binding.tvTime.getText().toString());

        // With the server out of reach the comments show the no-network page, whose action loads them.
        System.setProperty("school.server", "http://offline.invalid/");
        mine.binding.rlHead.performClick();
        // A new PersonActivity instance, separate from the one that loaded successfully above.
        PersonActivity offline = open(PersonActivity.class);
        waitFor(() -> page(offline, DynamicFragment.class) != null
                && status(((DynamicFragment) page(offline, DynamicFragment.class)).commonLayout) == LayoutStatus.STATUS_NO_NET);
        DynamicFragment failed = (DynamicFragment) page(offline, DynamicFragment.class);
        // The exception page's action view is the retry control for the failed load.
        TextView retry = failed.commonLayout.getExceptionActionView();
        assertTrue(retry.isShown());
        // Restored before the retry, so the reload reaches the fake server.
        System.setProperty("school.server", server.url());
        retry.performClick();
        waitFor(() -> failed.adapter.getDataSize() == 1);
        // A successful reload switches the layout back to the content state.
        assertEquals(LayoutStatus.STATUS_CONTENT, status(failed.commonLayout));
    }

    /**
     * Returns the first attached fragment of the given type, or null when none is attached, which
     * lets waitFor poll on it.
     */
    private static Fragment page(PersonActivity person, Class<?> type) {
        for (Fragment f : person.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return f;
            }
        }
        return null;
    }
}
