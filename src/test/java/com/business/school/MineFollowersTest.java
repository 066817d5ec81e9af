/*
 * Signed in as user 3, who has one follower, the test opens its own homepage and the fans list
 * from the fan count. The one fan's homepage opens from that list. Tapping that fan's count must
 * start no activity, because only your own fans list opens.
 */
package com.business.school;

import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import com.business.module.mine.activity.MineFollowersActivity;
import com.business.module.mine.activity.PersonActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Followers: my homepage's fan count opens who follows me; another user's does not. */
@RunWith(RobolectricTestRunner.class)
public class MineFollowersTest extends StartTestSupport {

    @Test
    public void myFansListOpensTheirHomepagesAndOnlyMineOpens() throws Exception {
        // data.json: user 1 follows user 3
        MineSupport.mineTab(MineSupport.startSignedIn(server, 3)).binding.rlHead.performClick();
        PersonActivity me = open(PersonActivity.class);
        // The fan count is filled in asynchronously, so the click waits until it shows one.
        waitFor(() -> "1".equals(me.binding.tvFansNum.getText().toString()));
        me.binding.llFans.performClick();
        MineFollowersActivity fans = open(MineFollowersActivity.class);
        waitFor(() -> fans.adapter.getDataSize() == 1);

        MineSupport.clickRow(fans.binding.recordList, 0);
        PersonActivity fan = open(PersonActivity.class);
        // The name check confirms that the tapped row opened the follower's homepage and not the
        // user's own.
        waitFor(() -> "Student One".equals(fan.binding.tvName.getText().toString()));
        fan.binding.llFans.performClick();
        // The returned toast text is not checked; the assertion concerns only started activities.
        latestToast();
        // The application-wide started-activity queue must be empty after the tap on another
        // user's fan count.
        assertNull("another user's fans stay closed", shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }
}
