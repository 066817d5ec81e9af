/*
 * Adds an extra category to the stub server's expert categories, then opens the expert tab on the
 * home screen and checks its lists. The category bar has four entries. The 全部 list at index 0
 * holds both experts, the research category holds one, and the added category shows the no-data
 * page with its hint. Tapping a category row turns the pager, and 更多 opens the predictor list
 * screen.
 */
package com.business.school;

import static com.business.school.TabTestSupport.fragment;
import static com.business.school.TabTestSupport.hint;
import static com.business.school.TabTestSupport.showTab;
import static com.business.school.TabTestSupport.status;
import static org.junit.Assert.assertEquals;

import com.business.bean.ExpertListBean;
import com.business.module.entrance.home.HomeActivity;
import com.business.module.expert.activity.PredictorListActivity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.expert.ExpertFragment;
import app.expert.ui.ExpertListFragment;
import app.playback.widget.LayoutStatus;

/** The expert tab lists the experts of each category, "全部" first. */
@RunWith(RobolectricTestRunner.class)
public class ExpertCategoryTest extends StartTestSupport {

    @Test
    public void expertTabListsExpertsByCategory() throws Exception {
        // No expert is given dic_id 3, so this category's list must come out empty.
        JsonObject empty = new JsonObject();
        empty.addProperty("dic_id", 3);
        empty.addProperty("name", "心理");
        server.data().getAsJsonArray("expert_categories").add(empty);
        HomeActivity home = startApp();
        showTab(home, 2);
        ExpertFragment tab = fragment(home, ExpertFragment.class, f -> true);
        // Four entries: 全部 plus the three categories now on the server, counting the one just
        // added.
        waitFor(() -> tab.categoryAdapter.getItemCount() == 4 && tab.expertAdapter.getDataSize() == 2);

        // The list fragments are looked up by categoryId, which matches the server's dic_id, with
        // 0 as 全部.
        ExpertListFragment all = list(home, 0);
        ExpertListFragment research = list(home, 1);
        ExpertListFragment none = list(home, 3);
        waitFor(() -> all.adapter.getDataSize() == 2 && research.adapter.getDataSize() == 1
                && status(none.commonLayout) == LayoutStatus.STATUS_NO_DATA);
        assertEquals("李华", ((ExpertListBean.ExpertDetail) research.adapter.getItem(0)).getExpert_name());
        assertEquals("暂无数据", hint(none.commonLayout));

        // a category tab turns the pager to its list
        TabTestSupport.tapRow(home, tab.binding.rvHomeTab, 2);
        // Tapping the row at index 2 turns the pager to item 2.
        assertEquals(2, tab.binding.vpHomePager.getCurrentItem());

        // "更多" lists the predictors on their own screen
        tab.binding.tvMore.performClick();
        PredictorListActivity more = open(PredictorListActivity.class);
        waitFor(() -> more.listAdapter.getDataSize() == 2);
    }

    /**
     * Returns the home screen's list fragment whose categoryId equals the given number.
     */
    private static ExpertListFragment list(HomeActivity home, int category) {
        return fragment(home, ExpertListFragment.class, f -> f.categoryId == category);
    }
}
