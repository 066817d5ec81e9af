/*
 * Signs in as seed user 1 and checks the Mine tab header: name, phone and unread badge. Then it
 * opens the personal homepage from the head row and checks it as seen by its owner. The name is
 * waited for on both screens because it is filled in after the screen is shown.
 */
package com.business.school;

import static org.junit.Assert.assertEquals;

import android.view.View;

import com.business.module.mine.activity.PersonActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.mine.MineFragment;

/** The Mine tab shows the signed-in user and the unread-notice badge, and my homepage. */
@RunWith(RobolectricTestRunner.class)
public class MineProfileTest extends StartTestSupport {

    @Test
    public void mineTabShowsTheUserTheBadgeAndTheHomepage() throws Exception {
        MineFragment mine = MineSupport.mineTab(MineSupport.startSignedIn(server, 1));
        waitFor(() -> "Student One".contentEquals(mine.binding.tvName.getText()));
        assertEquals("13800000001", mine.binding.tvPhone.getText().toString());
        waitFor(() -> mine.binding.noticeBadge.getVisibility() == View.VISIBLE);

        mine.binding.rlHead.performClick();
        PersonActivity person = open(PersonActivity.class);
        waitFor(() -> "Student One".contentEquals(person.binding.tvName.getText()));
        assertEquals("1", person.binding.tvConcernNum.getText().toString());
        // On one's own homepage the edit button shows and the follow button is hidden, and the
        // follow count for this seed user reads 1.
        assertEquals(View.VISIBLE, person.binding.tvEdit.getVisibility());
        assertEquals(View.GONE, person.binding.tvAttention.getVisibility());
    }
}
