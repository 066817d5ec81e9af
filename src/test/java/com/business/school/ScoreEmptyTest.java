/*
 * Removes every student of class 13 and opens its score screen. The score list and the ranking
 * page must then each show their own no-data hint text.
 */
package com.business.school;

import android.widget.TextView;

import com.business.module.school.activity.ClassDetailActivity;
import com.business.module.school.activity.ScoreActivity;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.course.classes.ScoreListFragment;
import app.course.classes.ScoreRankFragment;

/** The score pages' empty branches: a member without scores, in a class without students, gets both pages' no-data hints. */
@RunWith(RobolectricTestRunner.class)
public class ScoreEmptyTest extends StartTestSupport {

    @Test
    public void noScoresAndNoRanking() throws Exception {
        // Class 13 (user 2 teaches it) without its seeded student.
        JsonArray members = server.data().getAsJsonArray("class_members");
        // Walks the array backwards so that removing index i never shifts an entry that is still
        // unvisited.
        for (int i = members.size() - 1; i >= 0; i--) {
            JsonObject member = members.get(i).getAsJsonObject();
            // Only class 13's student rows go; other roles and other classes' members stay seeded.
            if (member.get("class_id").getAsInt() == 13 && member.get("role").getAsString().equals("student")) {
                members.remove(i);
            }
        }
        ClassDetailActivity detail = ClassSteps.openClass(server, 1);
        detail.findViewById(R.id.ll_score).performClick();
        ScoreActivity score = open(ScoreActivity.class);
        TextView scores = ScoreSteps.page(score, ScoreListFragment.class).commonLayout.findViewById(R.id.tv_exception_hint);
        // waitFor polls until the score page's error layout shows the no-scores hint, since the
        // load is asynchronous.
        waitFor(() -> "暂无相关成绩数据！".equals(scores.getText().toString()));
        // Moves the pager to the ranking page before looking it up; ScoreSteps.page throws
        // AssertionError when no fragment of the type exists.
        score.binding.pager.setCurrentItem(1);
        TextView ranks = ScoreSteps.page(score, ScoreRankFragment.class).commonLayout.findViewById(R.id.tv_exception_hint);
        waitFor(() -> "暂无排名数据信息".equals(ranks.getText().toString()));
    }
}
