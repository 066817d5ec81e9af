package com.business.school;

import static org.junit.Assert.assertNotNull;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.business.bean.ClassBean;
import com.business.module.school.activity.ExerciseActivity;
import com.google.gson.JsonObject;

import app.click.UserSession;
import app.course.classes.ExamineHostFragment;
import com.business.module.school.activity.ClassDetailActivityKt;
import com.business.module.school.activity.SubmitDataActivity;
import com.google.gson.JsonParser;
import app.playback.widget.LayoutStatus;
import app.course.classes.TaskListFragment;
import backend.StubServer;

/** Shared steps of the practice tests: sign a user in, open the class's practice tabs, tap a row. */
final class PracticeSteps {

    static final int STUDENT = 1, TEACHER = 3;

    private PracticeSteps() {
    }

    /** Stores a session the way the app's login does: the server keeps the token, the app saves it. */
    static void signIn(StubServer server, int uid) {
        String token = "token-" + uid;
        server.data().getAsJsonObject("sessions").addProperty(token, uid);
        UserSession.saveToken(token);
    }

    /** Class 1 of college 5, the class the seeded papers belong to. */
    static ClassBean.ClassInfo classInfo() {
        ClassBean.ClassInfo info = new ClassBean.ClassInfo();
        info.setClass_id(1);
        info.setCol_id(5);
        return info;
    }

    /** From the app's start, signed in as uid, the practice screen on the given tab. */
    static ExerciseActivity practice(StubServer server, int uid, int tab) {
        signIn(server, uid);
        ExerciseActivity.actionStart(StartTestSupport.startApp(), classInfo(), tab);
        return StartTestSupport.open(ExerciseActivity.class);
    }

    /** The list page of a type, once its first answer has arrived. */
    static TaskListFragment list(ExerciseActivity activity, int type) throws InterruptedException {
        activity.binding.pager.setCurrentItem(type);
        TaskListFragment found = null;
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof TaskListFragment && ((TaskListFragment) fragment).type == type) {
                found = (TaskListFragment) fragment;
            }
        }
        assertNotNull("list page " + type, found);
        TaskListFragment page = found;
        StartTestSupport.waitFor(() -> page.commonLayout.getStatus() != LayoutStatus.STATUS_LOADING);
        return page;
    }

    /** The row at position, laid out so that it can be read and tapped. */
    static View row(TaskListFragment page, int position) {
        return row(page.binding.listView, position);
    }

    static View row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list.getChildAt(position);
    }

    static String title(TaskListFragment page, int position) {
        return ((TextView) row(page, position).findViewById(R.id.tv_title)).getText().toString();
    }

    /** Taps the options of the exam's current question (indexes from 0), as a user would. */
    static void choose(com.business.module.school.activity.ExamineActivity exam, int... options) {
        RecyclerView list = exam.binding.rvOptions;
        for (int option : options) {
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
            list.layout(0, 0, 1080, 1920);
            list.getChildAt(option).performClick();
        }
    }

    /** The stored records of a kind ("exam", "work", "report", "naire"). */
    static java.util.List<JsonObject> records(StubServer server, String kind) {
        java.util.List<JsonObject> found = new java.util.ArrayList<>();
        server.data().getAsJsonArray("paper_records").forEach(e -> {
            if (e.getAsJsonObject().get("kind").getAsString().equals(kind)) {
                found.add(e.getAsJsonObject());
            }
        });
        return found;
    }

    /** A student's hand-in, stored as the practice screens store it. */
    static JsonObject handIn(StubServer server, String json) {
        JsonObject record = JsonParser.parseString(json).getAsJsonObject();
        server.data().getAsJsonArray("paper_records").add(record);
        return record;
    }

    /** The teacher's statistics screen on a tab (0 homework, 1 exams, 2 reports, 3 questionnaires, 14 tests), once that tab's first answer arrived. */
    static ExamineHostFragment statistics(StubServer server, int tab) throws Exception {
        ClassDetailActivityKt.setIS_TEACHER(true);
        signIn(server, TEACHER);
        SubmitDataActivity.actionStart(StartTestSupport.startApp(), classInfo());
        return tab(StartTestSupport.open(SubmitDataActivity.class), tab);
    }

    /** A tab of the statistics screen (its type), once its first answer filled one of its lists. */
    static ExamineHostFragment tab(SubmitDataActivity stats, int tab) throws Exception {
        int index = 0;
        while (((ExamineHostFragment) stats.pagerAdapter.fragments.get(index)).type != tab) {
            index++;
        }
        stats.binding.pager.setCurrentItem(index);
        ExamineHostFragment found = (ExamineHostFragment) stats.pagerAdapter.fragments.get(index);
        StartTestSupport.waitFor(() -> found.listAdapter.getDataSize() + found.rankAdapter.getDataSize() > 0);
        return found;
    }

    static TaskListFragment firstList(androidx.fragment.app.FragmentActivity activity) throws Exception {
        TaskListFragment list = null;
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof TaskListFragment && (list == null || ((TaskListFragment) f).type < list.type)) {
                list = (TaskListFragment) f;
            }
        }
        TaskListFragment found = list;
        StartTestSupport.waitFor(() -> found.adapter.getDataSize() > 0);
        return found;
    }
}
