/*
 * Opens a detail screen for a tapped list item in one of two fragments, chosen by type. Type 0
 * treats the fragment as a ScoreListFragment and routes by the item's model_type; any other type
 * treats it as a ClassVideoShareListFragment and opens the share detail. The fragment passed in
 * must match the type, or the cast throws ClassCastException.
 */
package app.course.classes;

import android.app.Activity;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.business.base.AbsMvpFragment;
import com.business.bean.ClassBean;
import com.business.bean.ExamineListBean;
import com.business.bean.ScoreListBean;
import com.business.bean.ShareListBean;
import com.business.module.school.activity.ClassDetailActivity;
import com.business.module.school.activity.ExamineResultActivity;
import com.business.module.school.activity.HomeWorkDetailActivity;
import com.business.module.school.activity.ResultType;
import com.business.module.school.activity.ShareDetailActivity;

import kotlin.jvm.internal.Intrinsics;
import app.listener2.RecyclerAdapter;

public final class ItemClickListener implements RecyclerAdapter.OnItemClickListener {

    public final AbsMvpFragment fragment;
    public final Activity activity;
    /**
     * 0 selects the score list path; any other value selects the share list path.
     */
    public final int type;

    @Override // app.listener2.RecyclerAdapter.OnItemClickListener
    public final void onItemClick(RecyclerView recyclerView, View view, int position) {
        switch (this.type) {
            case 0:
                ScoreListFragment scoreFragment = (ScoreListFragment) this.fragment;
                Intrinsics.checkNotNullParameter(scoreFragment, "this$0");
                Activity activity = this.activity;
                Intrinsics.checkNotNullParameter(activity, "$activity");
                ScoreListBean.ScoreDetailBean info = (ScoreListBean.ScoreDetailBean) scoreFragment.adapter.getItem(position);
                // The exam info takes the class and college ids currently held by
                // ClassDetailActivity, not ids from the item, plus the item's paper id and title.
                ExamineListBean.ExamineInfo value = new ExamineListBean.ExamineInfo();
                value.setClass_id(ClassDetailActivity.Companion.getCurrentClassId());
                value.setModel_id(ClassDetailActivity.Companion.getCurrentCollegeId());
                value.setPaper_id(info.getPaper_id());
                value.setPaper_title(info.getPaper_title());
                Integer model_type = info.getModel_type();
                // model_type 1 opens the exam result screen with a ClassInfo built from the same
                // current ids.
                if (model_type != null && model_type.intValue() == 1) {
                    ClassBean.ClassInfo classInfo = new ClassBean.ClassInfo();
                    classInfo.setClass_id(ClassDetailActivity.Companion.getCurrentClassId());
                    classInfo.setCol_id(ClassDetailActivity.Companion.getCurrentCollegeId());
                    ExamineResultActivity.Companion.actionStart(activity, value, ResultType.TYPE_SUBMIT_DATA_UNMISS, classInfo);
                    return;
                }
                Integer model_type2 = info.getModel_type();
                if (model_type2 != null && model_type2.intValue() == 2) {
                    // model_type 2 and 5 both open the homework detail and differ only in the
                    // first flag: false for 2, true for 5.
                    HomeWorkDetailActivity.Companion.actionStart(activity, info, false, true);
                    return;
                }
                Integer model_type3 = info.getModel_type();
                if (model_type3 != null && model_type3.intValue() == 5) {
                    HomeWorkDetailActivity.Companion.actionStart(activity, info, true, true);
                    return;
                }
                // A null model_type or any other value opens nothing.
                return;
            default:
                ClassVideoShareListFragment shareFragment = (ClassVideoShareListFragment) this.fragment;
                Intrinsics.checkNotNullParameter(shareFragment, "this$0");
                Activity activity2 = this.activity;
                Intrinsics.checkNotNullParameter(activity2, "$activity");
                // The item at position must be a ShareListBean.ShareDetailBean; it is passed on
                // with the flag false.
                Object item = shareFragment.adapter.getItem(position);
                Intrinsics.checkNotNullExpressionValue(item, "getItem(...)");
                ShareListBean.ShareDetailBean bean = (ShareListBean.ShareDetailBean) item;
                ShareDetailActivity.Companion.actionStart(activity2, bean, false);
                return;
        }
    }

    public ItemClickListener(AbsMvpFragment absMvpFragment, Activity activity, int i) {
        this.type = i;
        this.fragment = absMvpFragment;
        this.activity = activity;
    }
}
