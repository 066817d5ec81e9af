package com.business.school;

import static org.junit.Assert.assertEquals;

import android.view.View;

import com.business.module.entrance.login.PhoneLoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.mine.MineFragment;

/** The Mine tab and the follow list without a session: no user, no unread badge, and the follow list asks to log in. */
@RunWith(RobolectricTestRunner.class)
public class MineSignedOutTest extends StartTestSupport {

    @Test
    public void signedOutTabShowsNoUserAndAsksToLogIn() throws Exception {
        MineFragment mine = MineSupport.mineTab(startApp());
        assertEquals("未登录", mine.binding.tvName.getText().toString());
        assertEquals(View.GONE, mine.binding.tvPhone.getVisibility());
        assertEquals("no unread badge without a user", View.GONE, mine.binding.noticeBadge.getVisibility());
        mine.binding.llConcern.performClick();
        open(PhoneLoginActivity.class);
    }
}
