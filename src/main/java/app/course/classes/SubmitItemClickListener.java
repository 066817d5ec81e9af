/*
 * Handles a row tap in the submission list by opening a detail screen chosen by type and, for
 * types 1 and 2, by which tab button in the fragment's binding is selected. It reads the tapped
 * row from one of the fragment's adapters at click time, so an adapter replaced after this
 * listener was built is the one read. Rows from listAdapter and groupAdapter are read as
 * StudyDataDetailBean, and rows from rankAdapter as ExamineInfo.
 */
package app.course.classes;

import android.app.Activity;
import android.view.View;
import android.widget.Button;

import androidx.recyclerview.widget.RecyclerView;

import app.databinding.SwitchableRootBinding;
import app.listener2.DataListAdapter;
import app.listener2.RecyclerAdapter;

import kotlin.jvm.internal.Intrinsics;

import com.business.bean.ClassBean;
import com.business.bean.ExamineListBean;
import com.business.bean.StudyDataBean;
import com.business.module.school.activity.ExamineType;
import com.business.module.school.activity.StartExamineActivity;
import com.business.module.school.activity.SubmitExamScoreRankActivity;
import com.business.module.school.activity.SubmitExamPersonalActivity;
import com.business.module.school.activity.SubmitHomeworkPersonalActivity;
import com.business.module.school.activity.SubmitReportByTaskActivity;
import com.business.module.school.activity.SubmitReportPersonalActivity;

public final class SubmitItemClickListener implements RecyclerAdapter.OnItemClickListener {
    public final int type;
    public final ClassBean.ClassInfo classInfo;
    public final ExamineHostFragment fragment;
    public final Activity activity;

    public SubmitItemClickListener(int type, ClassBean.ClassInfo classInfo, ExamineHostFragment fragment, Activity activity) {
        this.type = type;
        this.classInfo = classInfo;
        this.fragment = fragment;
        this.activity = activity;
    }

    @Override
    public final void onItemClick(RecyclerView parent, View itemView, int position) {
        ClassBean.ClassInfo classInfo = this.classInfo;
        Intrinsics.checkNotNullParameter(classInfo, "$classInfo");
        ExamineHostFragment fragment = this.fragment;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        Activity activity = this.activity;
        Intrinsics.checkNotNullParameter(activity, "$activity");
        int type = this.type;
        // Used for types 0, 1 and 14. The group and rank adapters are read from the fragment
        // inside their cases.
        DataListAdapter adapter = fragment.listAdapter;
        // A type other than 0, 1, 2, 3 and 14, such as 6, matches no case, and the tap does
        // nothing.
        if (type != 0) {
            boolean flag;
            SubmitExamPersonalActivity.Companion companion;
            StudyDataBean.StudyDataDetailBean bean;
            String name;
            int intValue;
            switch (type) {
                case 1: {
                    SwitchableRootBinding binding = fragment.binding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    // textTwo selected means listAdapter is on screen for type 1, so the row's uid
                    // and name open the personal exam page with flag true. A null uid or name
                    // throws first.
                    if (((Button) binding.textTwo).isSelected()) {
                        bean = (StudyDataBean.StudyDataDetailBean) adapter.getItem(position);
                        companion = SubmitExamPersonalActivity.Companion;

                        // 获取uid
                        Number uid = bean.getUid();
                        Intrinsics.checkNotNullExpressionValue(uid, "getUid(...)");
                        intValue = uid.intValue();
                        name = bean.getName();
                        Intrinsics.checkNotNullExpressionValue(name, "getName(...)");
                        flag = true;
                        companion.actionStart(activity, classInfo, intValue, name, flag);
                    } else {
                        Object item = fragment.rankAdapter.getItem(position);
                        Intrinsics.checkNotNullExpressionValue(item, "getItem(...)");
                        ExamineListBean.ExamineInfo info = (ExamineListBean.ExamineInfo) item;
                        // A row whose start_type is in progress or not started opens the exam
                        // screen in teacher mode with 0. Any other status opens the score ranking.
                        // A null start_type throws here.
                        if (info.getStart_type().equals("进行中") || info.getStart_type().equals("未开始")) {
                            StartExamineActivity.Companion.actionStart(activity, info, classInfo, ExamineType.TYPE_TEACHER, 0);
                            return;
                        } else {
                            SubmitExamScoreRankActivity.Companion.actionStart(
                                    activity, (ExamineListBean.ExamineInfo) fragment.rankAdapter.getItem(position), classInfo);
                            return;
                        }
                    }
                    return;
                }
                case 2: {
                    SwitchableRootBinding binding = fragment.binding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    // For type 2, textTwo selected means rankAdapter is on screen, so its
                    // ExamineInfo row opens the by-task report with 2. Otherwise the groupAdapter
                    // row opens the personal report.
                    if (((Button) binding.textTwo).isSelected()) {
                        Object item = fragment.rankAdapter.getItem(position);
                        Intrinsics.checkNotNullExpressionValue(item, "getItem(...)");
                        ExamineListBean.ExamineInfo info = (ExamineListBean.ExamineInfo) item;
                        SubmitReportByTaskActivity.Companion.actionStart(activity, classInfo, info, 2);
                        return;
                    }
                    StudyDataBean.StudyDataDetailBean item2 = (StudyDataBean.StudyDataDetailBean) fragment.groupAdapter.getItem(position);
                    SubmitReportPersonalActivity.Companion personalCompanion = SubmitReportPersonalActivity.Companion;
                    // Throws if the group row at position is null, before any screen is started.
                    Intrinsics.checkNotNull(item2);

                    personalCompanion.actionStart(activity, classInfo, item2);
                    return;
                }
                // Type 3 always reads rankAdapter and opens the by-task report with 3.
                case 3: {
                    SubmitReportByTaskActivity.Companion.actionStart(
                            activity, classInfo, (ExamineListBean.ExamineInfo) fragment.rankAdapter.getItem(position), 3);
                    return;
                }
                // Type 14 opens the same personal exam page as type 1 with textTwo selected, but
                // with flag false.
                case 14: {
                    bean = (StudyDataBean.StudyDataDetailBean) adapter.getItem(position);
                    companion = SubmitExamPersonalActivity.Companion;

                    // 获取uid
                    Number uid = bean.getUid();
                    Intrinsics.checkNotNullExpressionValue(uid, "getUid(...)");
                    intValue = uid.intValue();
                    name = bean.getName();
                    Intrinsics.checkNotNullExpressionValue(name, "getName(...)");
                    flag = false;
                    companion.actionStart(activity, classInfo, intValue, name, flag);
                    return;
                }
            }
        } else {

            // 提交作业
            classInfo.setUid(((StudyDataBean.StudyDataDetailBean) adapter.getItem(position)).getUid());
            // With the line above, this copies the tapped row's uid and name onto classInfo. That
            // is the same object the fragment holds, so these fields keep the last tapped row.
            classInfo.setName(((StudyDataBean.StudyDataDetailBean) adapter.getItem(position)).getName());
            SubmitHomeworkPersonalActivity.Companion.actionStart(activity, classInfo);
        }
    }
}
