package com.business.school;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import com.business.bean.RewardListBean;
import com.business.bean.ScoreListBean;
import com.business.bean.ScoreRankBean;
import com.business.module.school.activity.ClassDetailActivity;
import com.business.module.school.activity.ScoreActivity;
import com.business.module.school.activity.ScoreRuleActivity;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.course.classes.RewardListFragment;
import app.course.classes.ScoreListFragment;
import app.course.classes.ScoreRankFragment;

/** A student's scores in a class, newest first, the class ranking with their own place, and the class's honours. */
@RunWith(RobolectricTestRunner.class)
public class ScoreTest extends StartTestSupport {

    @Test
    public void studentSeesScoresAndRank() throws Exception {
        // A classmate of user 2 in class 11 with more points (user 2 has 5 + 3 seeded).
        server.data().getAsJsonArray("class_members").add(JsonParser.parseString("{uid:1,class_id:11,role:'student'}"));
        server.data().getAsJsonArray("class_scores").add(JsonParser.parseString(
                "{score_id:3,class_id:11,uid:1,model_type:7,paper_title:'全勤奖励',user_score:10,ctime:'2024-03-07 10:00:00'}"));
        ClassDetailActivity detail = ClassSteps.openClass(server, 0);
        detail.findViewById(R.id.ll_score).performClick();
        ScoreActivity score = open(ScoreActivity.class);

        ScoreListFragment list = ScoreSteps.page(score, ScoreListFragment.class);
        waitFor(() -> list.adapter.getDataSize() == 2);
        ScoreListBean.ScoreDetailBean newest = (ScoreListBean.ScoreDetailBean) list.adapter.getItem(0);
        assertEquals("第一次研讨", newest.getPaper_title());
        ClassSteps.layout(list.binding.listView);
        assertEquals("+3", ((TextView) list.binding.listView.getChildAt(0).findViewById(R.id.tv_score_add)).getText().toString());

        score.binding.pager.setCurrentItem(1);
        ScoreRankFragment rank = ScoreSteps.page(score, ScoreRankFragment.class);
        waitFor(() -> rank.adapter.getDataSize() == 3);
        assertEquals("Student One", ((ScoreRankBean.RankDetailBean) rank.adapter.getItem(0)).getName());
        // The header is the signed-in student's own row (second place shows a medal, no number).
        assertEquals("Closed Two", ((TextView) rank.headerView.findViewById(R.id.tv_name)).getText().toString());
        assertEquals("8", ((TextView) rank.headerView.findViewById(R.id.tv_hour)).getText().toString());
        rank.headerView.findViewById(R.id.tv_rule).performClick();
        open(ScoreRuleActivity.class);

        // the third tab, 荣誉: the class's seeded honour, its winner named
        score.binding.pager.setCurrentItem(2);
        RewardListFragment honours = ScoreSteps.page(score, RewardListFragment.class);
        waitFor(() -> honours.listAdapter.getDataSize() == 1);
        RewardListBean.RewardDetailBean honour = (RewardListBean.RewardDetailBean) honours.listAdapter.getItem(0);
        assertEquals("结业汇报", honour.getProject_name());
        assertEquals("Closed Two", honour.getName());
    }
}
