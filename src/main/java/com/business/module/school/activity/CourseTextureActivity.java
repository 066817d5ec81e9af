/*
 * Shows a class's text course as HTML and lets the user collect or uncollect it. onCreate reads
 * the extras, fills the title and posts one course detail request. Its success callback sets
 * isCollect and either loads the course text into the WebView or shows a no-data placeholder in
 * its place. A tap on the collect button goes to handleClick, which sends a collect or an
 * uncollect request depending on isCollect. handleSuccess then flips isCollect and restyles the
 * button, sharing the collected style in showCollected with the first load.
 */
package com.business.module.school.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;

import com.business.api.school.CourseDetailApi;
import com.business.base.AbsMvpActivity;
import com.business.base.BaseMvpView;
import com.business.base.BasePresenter;
import com.business.base.net.HttpData;
import com.business.bean.ClassCourseBean;
import com.business.bean.ClassStageBean;
import com.business.bean.RecommendDetailBean;
import com.business.school.R;
import com.gyf.immersionbar.ImmersionBar;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.OnHttpListener;
import com.hjq.toast.Toaster;

import java.io.Serializable;

import app.click.UserSession;
import app.collect.CollectHelper;
import app.databinding.CourseTextureBinding;
import app.dialog.CommonDialogs;
import app.expert.ActionCallbacks;
import app.html.HtmlContentLoader;
import app.listener.ItemCallbackDispatcher;
import app.setting.listener.MultiClickListener;

/**
 * Text course of a class (cou_type 3), the sibling of PdfReadActivity: the course text from the
 * course detail, and a collect button. Extras: "courseInfo", "classCourse", "class_name".
 */
public final class CourseTextureActivity extends AbsMvpActivity<BasePresenter> implements BaseMvpView {
    public CourseTextureBinding binding;
    public ClassStageBean.ItemBean.CourseInfoBean courseInfo;
    public ClassCourseBean classCourse;
    /**
     * Never null: onCreate turns a missing extra into an empty string.
     */
    public String className = "";
    /**
     * Course id sent with the detail request and the collect requests; 0 when the course or its id
     * is missing.
     */
    public int corId;
    /** Flips only in handleSuccess, so a failed request leaves the button as it was. */
    public boolean isCollect;

    public static void actionStart(Context context, ClassStageBean.ItemBean.CourseInfoBean courseInfo, ClassCourseBean classCourse) {
        // Starts the screen with an empty class name.
        actionStart(context, courseInfo, classCourse, "");
    }

    public static void actionStart(Context context, ClassStageBean.ItemBean.CourseInfoBean courseInfo, ClassCourseBean classCourse, String className) {
        Intent intent = new Intent(context, CourseTextureActivity.class);
        // The casts pick the Serializable overload of putExtra, and onCreate reads both beans back
        // with getSerializableExtra.
        intent.putExtra("courseInfo", (Serializable) courseInfo);
        intent.putExtra("classCourse", (Serializable) classCourse);
        intent.putExtra("class_name", className);
        context.startActivity(intent);
    }

    @Override
    public BasePresenter createPresenter(Context context) {
        return new BasePresenter(context);
    }

    /**
     * The content view is set from the binding in onCreate.
     */
    @Override
    public int getLayoutId() {
        return 0;
    }

    /**
     * Empty, like initData: all setup happens in onCreate.
     */
    @Override
    public void initView() {
    }

    @Override
    public void initData() {
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // The base activity's onCreate runs first, before the binding replaces the content view.
        super.onCreate(savedInstanceState);
        binding = CourseTextureBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        ImmersionBar.setTitleBar(this, binding.titleBar.rightContainer);
        courseInfo = (ClassStageBean.ItemBean.CourseInfoBean) getIntent().getSerializableExtra("courseInfo");
        classCourse = (ClassCourseBean) getIntent().getSerializableExtra("classCourse");
        String name = getIntent().getStringExtra("class_name");
        className = name != null ? name : "";
        // Example: a course info whose id is null gives corId 0, and the detail request then asks
        // for course 0.
        corId = courseInfo != null && courseInfo.getCou_id() != null ? courseInfo.getCou_id() : 0;
        binding.titleBar.titleLeftText.setText(courseInfo != null && courseInfo.getCou_title() != null ? courseInfo.getCou_title() : "");
        binding.titleBar.backButton.setOnClickListener(v -> finish());
        binding.starView.setOnClickListener(new MultiClickListener(8, this));
        // Sent last, because the request reads corId, which is set just above.
        fetchContent();
    }

    private void fetchContent() {
        EasyHttp.post(this)
                .api(new CourseDetailApi()
                        .setUid(UserSession.getUserId())
                        .setCou_id(corId)
                        .setClass_id(ClassDetailActivity.Companion.getCurrentClassId()))
                .request(new OnHttpListener<HttpData<RecommendDetailBean>>() {
                    @Override
                    public void onHttpSuccess(HttpData<RecommendDetailBean> result) {
                        // A null result or null data count as not collected with no text, so the
                        // placeholder shows.
                        RecommendDetailBean data = result != null ? result.getData() : null;
                        // Only an is_collect of 1 counts as collected.
                        isCollect = data != null && data.getIs_collect() != null && data.getIs_collect() == 1;
                        // Only the collected style is applied here; otherwise the button keeps the
                        // look it has in the layout.
                        if (isCollect) {
                            showCollected(CourseTextureActivity.this);
                        }
                        String desc = data != null && data.getFocusDataBean() != null ? data.getFocusDataBean().getCou_desc() : null;
                        // Null and empty text both show the placeholder.
                        if (TextUtils.isEmpty(desc)) {
                            binding.webview.setVisibility(View.GONE);
                            binding.commonLayout.setVisibility(View.VISIBLE);
                            binding.commonLayout.showNoDataWithAction("暂无文稿内容", "", false, false, "", false);
                        } else {
                            binding.commonLayout.setVisibility(View.GONE);
                            binding.webview.setVisibility(View.VISIBLE);
                            // The WebView and the placeholder are shown one at a time, whichever
                            // holds the content.
                            HtmlContentLoader.INSTANCE.loadContent(desc, binding.webview, true, null);
                        }
                    }

                    @Override
                    public void onHttpFail(Exception e) {
                        // String.valueOf turns a null exception or a null message into the text
                        // "null".
                        Toaster.show(String.valueOf(e != null ? e.getMessage() : null));
                    }
                });
    }

    /**
     * Collect button: collects or cancels by the current state; 2 is the course collect type.
     */
    public static void handleClick(CourseTextureActivity activity, View view) {
        // Logged-out users get the login hint and no request is sent.
        if (!UserSession.isLoggedIn()) {
            CommonDialogs.showLoginHintDialog(activity);
            return;
        }
        // The request is chosen by isCollect, which changes only in handleSuccess, so the state
        // before the tap decides.
        if (activity.isCollect) {
            CollectHelper.uncollect(activity, 2, activity.corId, ClassDetailActivity.Companion.getCurrentCollegeId(), ClassDetailActivity.Companion.getCurrentClassId(), new ItemCallbackDispatcher(12, activity));
        } else {
            CollectHelper.collect(activity, 2, activity.corId, ClassDetailActivity.Companion.getCurrentCollegeId(), ClassDetailActivity.Companion.getCurrentClassId(), new ActionCallbacks(11, activity));
        }
    }

    /**
     * Success of the request handleClick sent: isCollect still holds the state before it.
     */
    public static void handleSuccess(CourseTextureActivity activity) {
        // Example: isCollect true, so the success was an uncollect; it becomes false and the
        // button returns to grey text with the plain star.
        if (activity.isCollect) {
            Toaster.show("取消收藏成功");
            activity.isCollect = false;
            activity.binding.starView.setTextColor(activity.getResources().getColor(R.color.color_333333));
            activity.binding.starView.setText("收藏");
            Drawable cw = activity.getDrawable(R.drawable.class_course_star);
            // The drawable goes in the top slot at its intrinsic size, above the text.
            activity.binding.starView.setCompoundDrawablesWithIntrinsicBounds(null, cw, null, null);
        } else {
            Toaster.show("收藏成功");
            activity.isCollect = true;
            showCollected(activity);
        }
    }

    /**
     * Shared by the first load and a collect success: red text and the red star in the top slot.
     */
    private static void showCollected(CourseTextureActivity activity) {
        activity.binding.starView.setTextColor(activity.getResources().getColor(R.color.color_deep_red));
        activity.binding.starView.setText("已收藏");
        Drawable cw = activity.getDrawable(R.drawable.class_course_star_red);
        activity.binding.starView.setCompoundDrawablesWithIntrinsicBounds(null, cw, null, null);
    }
}
