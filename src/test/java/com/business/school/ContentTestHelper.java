package com.business.school;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.business.bean.FocusDataBean;
import com.business.module.entrance.home.HomeActivity;
import com.business.module.find.activity.TeletextDetailActivity;

import org.robolectric.shadows.ShadowDialog;

import app.adapter2.CommentAdapter;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import app.click.UserSession;
import app.focus.FocusFragment;
import backend.StubServer;

/** Shared steps of the content and comment tests: signing in, the discover feed, a list's rows. */
final class ContentTestHelper {

    private ContentTestHelper() {
    }

    /** Signs the user in as the app's login does: a session on the server, the token and user info kept by UserSession. */
    static void signIn(StubServer server, int uid) {
        String token = "test-token-" + uid;
        server.data().getAsJsonObject("sessions").addProperty(token, uid);
        UserSession.saveToken(token);
        com.business.bean.UserInfo info = new com.business.bean.UserInfo();
        info.setUid(uid);
        UserSession.saveUserInfo(info);
    }

    /** Taps the discover feed's row of this course, once the feed has loaded it. */
    static void openFromDiscover(HomeActivity home, int couId) throws InterruptedException {
        openFromDiscoverAfter(home, couId, () -> { });
    }

    /** Taps the row once the feed has loaded, after a change made on the server in between. */
    static void openFromDiscoverAfter(HomeActivity home, int couId, Runnable meanwhile) throws InterruptedException {
        FocusFragment[] feed = new FocusFragment[1];
        StartTestSupport.waitFor(() -> (feed[0] = discover(home.getSupportFragmentManager())) != null
                && feed[0].adapter.getItemCount() > 1);
        meanwhile.run();
        for (int i = 0; i < feed[0].adapter.getItemCount(); i++) {
            if (((FocusDataBean) feed[0].adapter.getItem(i)).getCou_id() == couId) {
                feed[0].adapter.itemClickListener.onItemClick(null, null, i);
                return;
            }
        }
        throw new AssertionError("course " + couId + " is in the discover feed");
    }

    private static FocusFragment discover(FragmentManager manager) {
        for (Fragment f : manager.getFragments()) {
            if (f instanceof FocusFragment && ((FocusFragment) f).type == 0) {
                return (FocusFragment) f;
            }
            FocusFragment inner = f.isAdded() ? discover(f.getChildFragmentManager()) : null;
            if (inner != null) {
                return inner;
            }
        }
        return null;
    }

    /** Opens an article from the discover feed and waits for its head. */
    static TeletextDetailActivity openArticle(HomeActivity home, int couId) throws InterruptedException {
        openFromDiscover(home, couId);
        TeletextDetailActivity article = StartTestSupport.open(TeletextDetailActivity.class);
        StartTestSupport.waitFor(() -> article.binding.tvName.getText().length() > 0);
        return article;
    }

    /** Signs user 1 in, starts the app and opens an article, waiting for its comments. */
    static TeletextDetailActivity signedInArticle(StubServer server, int couId) throws InterruptedException {
        signIn(server, 1);
        openFromDiscover(StartTestSupport.startApp(), couId);
        TeletextDetailActivity article = StartTestSupport.open(TeletextDetailActivity.class);
        StartTestSupport.waitFor(() -> article.commentAdapter.getItemCount() > 0);
        return article;
    }

    /** Taps the first comment's menu and its one action (delete for one's own, report otherwise). */
    static void tapCommentMenu(TeletextDetailActivity article) {
        View menu = ((CommentAdapter.CommentViewHolder) row(article.binding.rvComment, 0)).moreImage;
        assertTrue(menu.isShown());
        menu.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_manage).performClick();
    }

    /** Lays the list out so that its rows have view holders. */
    static RecyclerView.ViewHolder row(RecyclerView list, int position) {
        list.measure(0, 0);
        list.layout(0, 0, 1080, 4000);
        shadowOf(Looper.getMainLooper()).idle();
        return list.findViewHolderForAdapterPosition(position);
    }

    /** The stored entries of a list key whose field has this value. */
    static int count(StubServer server, String key, String field, int value) {
        int n = 0;
        JsonArray all = server.data().getAsJsonArray(key);
        for (int i = 0; i < all.size(); i++) {
            JsonObject e = all.get(i).getAsJsonObject();
            if (e.has(field) && e.get(field).getAsInt() == value) {
                n++;
            }
        }
        return n;
    }
}
