/*
 * Opens the followed list from the mine tab and taps its single author, whose homepage must show
 * the follow state and one fan. Unfollowing needs a confirmation dialog and empties the server's
 * attentions array. Following again needs no dialog and brings the array back to one entry.
 */
package com.business.school;

import static org.junit.Assert.assertEquals;

import com.business.module.mine.activity.MineConcernActivity;
import com.business.module.mine.activity.PersonActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import app.mine.MineFragment;

/** Who I follow, their homepage, unfollow and follow again. */
@RunWith(RobolectricTestRunner.class)
public class MineFollowTest extends StartTestSupport {

    @Test
    public void followedAuthorOpensAndCanBeUnfollowedAndFollowed() throws Exception {
        MineFragment mine = MineSupport.mineTab(MineSupport.startSignedIn(server, 1));
        mine.binding.llConcern.performClick();
        MineConcernActivity concern = open(MineConcernActivity.class);
        // The signed-in user follows exactly one author in the seed data.
        waitFor(() -> concern.adapter.getDataSize() == 1);

        MineSupport.clickRow(concern.binding.recordList, 0);
        PersonActivity person = open(PersonActivity.class);
        // contentEquals compares with the CharSequence that getText returns, without converting it
        // to a String first.
        waitFor(() -> "已关注".contentEquals(person.binding.tvAttention.getText()));
        assertEquals("王老师", person.binding.tvName.getText().toString());
        assertEquals("1", person.binding.tvFansNum.getText().toString());

        person.binding.tvAttention.performClick();
        // Unfollowing asks for confirmation, and the state changes only after tv_submit.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_submit).performClick();
        waitFor(() -> "关注".contentEquals(person.binding.tvAttention.getText()));
        // The server-side count confirms that the request was sent, not only that the button
        // changed.
        assertEquals(0, server.data().getAsJsonArray("attentions").size());
        // Following again is sent straight away, without a dialog.
        person.binding.tvAttention.performClick();
        waitFor(() -> "已关注".contentEquals(person.binding.tvAttention.getText()));
        assertEquals(1, server.data().getAsJsonArray("attentions").size());
    }
}
