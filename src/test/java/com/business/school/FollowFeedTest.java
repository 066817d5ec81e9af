package com.business.school;

import static com.business.school.TabTestSupport.fragment;
import static com.business.school.TabTestSupport.hint;
import static com.business.school.TabTestSupport.shownCourses;
import static com.business.school.TabTestSupport.signIn;
import static com.business.school.TabTestSupport.status;
import static com.business.school.TabTestSupport.title;
import static org.junit.Assert.assertEquals;

import androidx.viewpager2.widget.ViewPager2;

import com.business.bean.FocusDataBean;
import com.business.module.entrance.home.HomeActivity;
import com.business.module.entrance.login.PassWordLoginActivity;
import com.business.module.entrance.login.PhoneLoginActivity;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.click.UserSession;
import app.focus.FocusFragment;
import app.home.HomeFragment;
import app.playback.widget.LayoutStatus;

/** The follow feed shows the courses of the authors the user follows. */
@RunWith(RobolectricTestRunner.class)
public class FollowFeedTest extends StartTestSupport {

    @Test
    public void followFeedShowsFollowedAuthorsThenEmptyThenAsksToLogIn() throws Exception {
        signIn(server, 1);
        HomeActivity home = startApp();
        FocusFragment follow = fragment(home, FocusFragment.class, f -> f.type == 1);
        // user 1 follows author 3: all his shown courses, newest first, not user 1's own
        List<JsonObject> followed = shownCourses(server, c -> c.get("uid").getAsInt() == 3);
        waitFor(() -> follow.adapter.getDataSize() == followed.size());
        assertEquals(title(followed.get(0)), ((FocusDataBean) follow.adapter.getItem(0)).getCou_title());
        assertEquals(LayoutStatus.STATUS_CONTENT, status(follow.commonLayout));

        // following nobody: a pull shows the empty page with its follow action and one placeholder
        server.data().add("attentions", new JsonArray());
        follow.refreshListener.onRefresh(null);
        waitFor(() -> follow.adapter.getDataSize() == 1);
        assertEquals(1, ((FocusDataBean) follow.adapter.getItem(0)).getIsData());
        assertEquals("这里空空如也，什么都没有", hint(follow.commonLayout));
        assertEquals("去关注", follow.commonLayout.getExceptionActionView().getText().toString());

        // the session ends on the server: the app logs out and the feed asks to log in
        server.data().getAsJsonObject("sessions").remove("session-1");
        follow.refreshListener.onRefresh(null);
        waitFor(() -> status(follow.commonLayout) == LayoutStatus.STATUS_NOT_LOGIN);
        assertEquals("", UserSession.token);

        // 点击登录 and a password login: the feed reloads at once, here to its empty page
        follow.commonLayout.getExceptionActionView().performClick();
        open(PhoneLoginActivity.class).binding.tvPasswordLogin.performClick();
        PassWordLoginActivity login = open(PassWordLoginActivity.class);
        login.binding.phoneInput.setText("13800000001");
        login.binding.passwordInput.setText("pass1234");
        login.binding.flAgreement.performClick();
        login.binding.loginButton.performClick();
        waitFor(() -> "去关注".equals(follow.commonLayout.getExceptionActionView().getText().toString()));

        // 去关注 turns the home tab to 发现
        ViewPager2 pager = (ViewPager2) fragment(home, HomeFragment.class, f -> true).binding.switchView;
        pager.setCurrentItem(0, false);
        follow.commonLayout.getExceptionActionView().performClick();
        assertEquals(1, pager.getCurrentItem());
    }
}
