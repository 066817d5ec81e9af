/*
 * The caller starts this screen for a result with a class's ClassInfo. initView reads that info,
 * and initData requests the class's stages, which showCourses turns into a flat column. That
 * column has one title row per stage followed by one row per course, where each course row carries
 * its CourseInfoBean as its tag. Tapping a row routes to onClick, which moves the selection and
 * records the row in chosenView. The confirm button routes to onChooseClick, which returns the
 * tagged bean. chosenView is the only state shared between the list and the confirm button, and it
 * is reset whenever the list is rebuilt.
 */
package com.business.module.school.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.business.api.school.ClassCourseApi;
import com.business.base.AbsMvpActivity;
import com.business.base.BaseMvpView;
import com.business.base.BasePresenter;
import com.business.base.net.HttpData;
import com.business.bean.ClassBean;
import com.business.bean.ClassStageBean;
import com.gyf.immersionbar.ImmersionBar;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.OnHttpListener;
import com.hjq.toast.Toaster;

import java.util.List;

import app.databinding.ChooseCourseBinding;
import app.setting.listener.MultiActionClickListener;
import app.ui.listener.ClickRouter;

/**
 * 选择课程：列出班级各阶段、各章的课程，点一门课选中，点“确定”把它作为结果（extra "course"）返回。
 */
public final class ChooseCourseActivity extends AbsMvpActivity<BasePresenter> implements BaseMvpView {
    public ChooseCourseBinding binding;
    /**
     * Comes from the "classInfo" extra in initView. initData dereferences it, so the extra is
     * required.
     */
    public ClassBean.ClassInfo classInfo;
    /** The chosen course row, null until one is tapped. */
    public TextView chosenView;

    /**
     * A null activity does nothing. The chosen course comes back through the caller's
     * onActivityResult under requestCode.
     */
    public static void actionStart(Activity activity, ClassBean.ClassInfo classInfo, int requestCode) {
        if (activity == null) {
            return;
        }
        activity.startActivityForResult(new Intent(activity, ChooseCourseActivity.class).putExtra("classInfo", classInfo), requestCode);
    }

    /** A course row (MultiActionClickListener 2): it becomes the chosen one. */
    public static void onClick(ChooseCourseActivity activity, View view) {
        // Clears the previous row's selected state so that only one row is highlighted at a time.
        if (activity.chosenView != null) {
            activity.chosenView.setSelected(false);
        }
        // The cast holds because every view that uses this listener is a course row built as a
        // TextView in showCourses.
        activity.chosenView = (TextView) view;
        view.setSelected(true);
    }

    /** The confirm button (ClickRouter 27). */
    public static void onChooseClick(ChooseCourseActivity activity, View view) {
        if (activity.chosenView == null) {
            Toaster.show("请选择课程");
            return;
        }
        // The tag is the CourseInfoBean that showCourses attached to this row.
        activity.setResult(RESULT_OK, new Intent().putExtra("course", (ClassStageBean.ItemBean.CourseInfoBean) activity.chosenView.getTag()));
        activity.finish();
    }

    @Override
    public BasePresenter createPresenter(Context context) {
        return new BasePresenter(context);
    }

    @Override
    public int getLayoutId() {
        return 0;
    }

    @Override
    public void initLayout() {
        // Layout and content view come from this binding, which is why getLayoutId returns 0.
        binding = ChooseCourseBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        super.initLayout();
    }

    @Override
    public void initView() {
        classInfo = (ClassBean.ClassInfo) getIntent().getSerializableExtra("classInfo");
        ImmersionBar.setTitleBar(this, binding.titleBar.rootLayout);
        binding.titleBar.titleText.setText("选择课程");
        binding.titleBar.backButton.setOnClickListener(v -> finish());
        binding.tvChoose.setOnClickListener(new ClickRouter(27, this));
    }

    @Override
    public void initData() {
        // A null class_id or col_id is sent as 0.
        EasyHttp.post(this).api(new ClassCourseApi()
                .setClass_id(classInfo.getClass_id() != null ? classInfo.getClass_id() : 0)
                .setCol_id(classInfo.getCol_id() != null ? classInfo.getCol_id() : 0))
                .request(new OnHttpListener<HttpData<List<ClassStageBean>>>() {
                    @Override
                    public void onHttpSuccess(HttpData<List<ClassStageBean>> result) {
                        showCourses(result.getData());
                    }

                    @Override
                    public void onHttpFail(Exception e) {
                        // A failed request only shows the error text, and the list stays as it
                        // was.
                        Toaster.show(e.getMessage());
                    }
                });
    }

    /**
     * Removes the old rows first, so chosenView must be cleared as well or it would point at a
     * detached view. A null stage list leaves the column empty.
     */
    public void showCourses(List<ClassStageBean> stages) {
        binding.llCourse.removeAllViews();
        chosenView = null;
        if (stages == null) {
            return;
        }
        // A single listener serves every course row, because the handler finds the course through
        // the tapped view's tag.
        MultiActionClickListener rowListener = new MultiActionClickListener(2, this);
        for (ClassStageBean stage : stages) {
            TextView stageTitle = new TextView(this);
            stageTitle.setText(stage.getStage_name());
            binding.llCourse.addView(stageTitle);
            if (stage.getCourse() == null) {
                continue;
            }
            // Chapters add no row of their own. Their courses appear directly under the stage
            // title, and a stage or chapter with a null course list is skipped.
            for (ClassStageBean.ItemBean chapter : stage.getCourse()) {
                if (chapter.getCourse() == null) {
                    continue;
                }
                for (ClassStageBean.ItemBean.CourseInfoBean course : chapter.getCourse()) {
                    TextView row = new TextView(this);
                    row.setText(course.getCou_title());
                    row.setTag(course);
                    row.setOnClickListener(rowListener);
                    binding.llCourse.addView(row);
                }
            }
        }
    }
}
