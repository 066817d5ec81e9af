package com.business.school;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import com.business.bean.RewardListBean;
import com.business.bean.ScoreListBean;
import com.business.bean.ScoreRankBean;
import com.business.module.school.activity.ClassDetailActivity;
import com.business.module.school.activity.HomeWorkDetailActivity;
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

        // Turning the device rebuilds the screen from its saved state: the honours page still lists the
        // honour, and the page the system restored takes its class back and lists it too.
        ScoreActivity turned = recreate(score);
        RewardListFragment shown = (RewardListFragment) turned.pagerAdapter.currentFragment;
        assertTrue(shown.getView().isShown());
        waitFor(() -> shown.listAdapter.getDataSize() == 1);
        assertEquals("结业汇报", ((RewardListBean.RewardDetailBean) shown.listAdapter.getItem(0)).getProject_name());
        RewardListFragment restored = ScoreSteps.page(turned, RewardListFragment.class);
        assertFalse(turned.pagerAdapter.fragments.contains(restored));
        waitFor(() -> restored.listAdapter.getDataSize() == 1);

        // A marked target report is among the scores, and its row opens the report as scored.
        PracticeSteps.handIn(server, "{exam_user_record_id:1101,kind:'report',paper_id:302,class_id:11,model_id:5,uid:2,ctime:'2024-03-09 10:00:00',"
                + "report_type:1,report_complete:1,user_score:2,work_content:'每天步行一万步',file_url:[],file_url_type:1}");
        View scores = detail.findViewById(R.id.ll_score);
        assertTrue(scores.isShown());
        scores.performClick();
        ScoreListFragment again = ScoreSteps.page(open(ScoreActivity.class), ScoreListFragment.class);
        waitFor(() -> again.adapter.getDataSize() == 3);
        SchoolSteps.clickRow(again.binding.listView, 0);
        HomeWorkDetailActivity report = open(HomeWorkDetailActivity.class);
        assertEquals("目标详情", report.binding.titleBar.titleText.getText().toString());
        assertTrue(report.binding.tvScore.isShown());
        assertEquals("全部实现", report.binding.tvScore.getText().toString());
    }
}
