package com.business.school;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.business.widget.CommonLayout;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

import com.business.module.entrance.home.HomeActivity;
import com.business.module.expert.activity.SearchActivity;

import app.click.UserSession;
import app.databinding.TabPageBinding;
import app.home.HomeFragment;
import app.playback.widget.LayoutStatus;
import backend.StubServer;

/** Shared steps of the home-tab and expert-tab tests. */
final class TabTestSupport {

    private TabTestSupport() {
    }

    /** Signs the user in as the app's login leaves it: a server session and the token the app keeps. */
    static void signIn(StubServer server, int uid) {
        server.data().getAsJsonObject("sessions").addProperty("session-" + uid, uid);
        UserSession.saveToken("session-" + uid);
    }

    /** Lays the window out at a phone's size, so pagers and lists make their pages and rows. */
    static void layout(Activity activity) {
        View root = activity.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The added fragment of this type that passes the test, looked for in child managers too. */
    static <T extends Fragment> T fragment(FragmentActivity activity, Class<T> type, Predicate<T> test) {
        layout(activity);
        T found = find(activity.getSupportFragmentManager(), type, test);
        if (found == null) {
            throw new AssertionError("no " + type.getSimpleName() + " is shown");
        }
        return found;
    }

    private static <T extends Fragment> T find(FragmentManager manager, Class<T> type, Predicate<T> test) {
        for (Fragment f : manager.getFragments()) {
            if (type.isInstance(f) && f.isAdded() && test.test(type.cast(f))) {
                return type.cast(f);
            }
            T child = f.isAdded() ? find(f.getChildFragmentManager(), type, test) : null;
            if (child != null) {
                return child;
            }
        }
        return null;
    }

    /** Taps the home screen's bottom-bar tab at this index. */
    static void showTab(HomeActivity home, int index) {
        layout(home);
        ((androidx.recyclerview.widget.RecyclerView) home.findViewById(R.id.rv_home_navigation)).getChildAt(index).performClick();
        layout(home);
    }

    /** Taps the row at this position of a list, after laying out its screen. */
    static void tapRow(Activity activity, androidx.recyclerview.widget.RecyclerView list, int position) {
        layout(activity);
        list.getLayoutManager().findViewByPosition(position).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Opens the search screen from the home tab's search icon. */
    static SearchActivity openSearch(HomeActivity home) {
        HomeFragment tab = fragment(home, HomeFragment.class, f -> true);
        ((View) ((TabPageBinding) tab.binding.titleBar).titleBar).performClick();
        return StartTestSupport.open(SearchActivity.class);
    }

    static LayoutStatus status(CommonLayout layout) {
        return layout.getStatus();
    }

    /** The hint that the empty / error page shows. */
    static String hint(CommonLayout layout) {
        return ((TextView) layout.findViewById(R.id.tv_exception_hint)).getText().toString();
    }

    /**
     * The stored courses that the feeds show (is_grounding 1) and that pass the test, newest first.
     * Other areas' seeds join the same course list, so a test counts what is stored, not a number.
     */
    static List<JsonObject> shownCourses(StubServer server, Predicate<JsonObject> test) {
        List<JsonObject> shown = new ArrayList<>();
        for (com.google.gson.JsonElement element : server.data().getAsJsonArray("courses")) {
            JsonObject course = element.getAsJsonObject();
            if (course.get("is_grounding").getAsInt() == 1 && test.test(course)) {
                shown.add(0, course);
            }
        }
        return shown;
    }

    static String title(JsonObject course) {
        return course.get("cou_title").getAsString();
    }

    /** Stores n more shown courses of author 3 (copies of the first course with their own ids and titles). */
    static void addCourses(StubServer server, int n) {
        JsonArray courses = server.data().getAsJsonArray("courses");
        JsonObject first = courses.get(0).getAsJsonObject();
        for (int i = 0; i < n; i++) {
            JsonObject course = first.deepCopy();
            course.addProperty("cou_id", 100 + i);
            course.addProperty("cou_title", "加餐课" + i);
            courses.add(course);
        }
    }
}
