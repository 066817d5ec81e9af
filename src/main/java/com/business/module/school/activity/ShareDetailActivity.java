/*
 * Shows one shared post or case from the class highlights: the poster's avatar, name and time, a
 * title, and an HTML body. A caller starts it through Companion.actionStart, which puts the bean
 * and the isCase flag into the Intent. initData reads both back, sets the title-bar text from
 * isCase, and fills the content views only when a bean arrived. initData writes into the binding
 * that initView inflates, so it depends on initView having run first.
 */
package com.business.module.school.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.bumptech.glide.Glide;
import com.business.base.AbsMvpActivity;
import com.business.base.BaseMvpView;
import com.business.base.BasePresenter;
import com.business.base.MvpPresenter;
import com.business.bean.ShareListBean;
import com.business.school.R;
import com.gyf.immersionbar.ImmersionBar;

import app.databinding.ExpertDynamicBinding;
import app.html.HtmlContentLoader;
import app.setting.listener.MultiClickListener;

/**
 * 班级精选的分享/案例详情：发布人头像、名字、时间、标题和正文。
 */
public final class ShareDetailActivity extends AbsMvpActivity implements BaseMvpView {
    public ExpertDynamicBinding binding;
    public ShareListBean.ShareDetailBean bean;
    /** true for a case (案例), false for a share (分享); only the title differs. */
    public boolean isCase;

    /** Hides BaseActivity.Companion, so ShareDetailActivity.Companion.actionStart reaches this one. */
    public static final Companion Companion = new Companion();

    public static final class Companion {
        private Companion() {
        }

        public void actionStart(Activity activity, ShareListBean.ShareDetailBean bean, boolean isCase) {
            Intent intent = new Intent(activity, ShareDetailActivity.class);
            // The bean travels as a Serializable extra under the key "bean", which must match the
            // key initData reads.
            intent.putExtra("bean", bean);
            intent.putExtra("isCase", isCase);
            activity.startActivity(intent);
        }
    }

    /** The title bar's back button. */
    public static void handleClick(ShareDetailActivity activity, View view) {
        activity.finish();
    }

    @Override
    public final void initView() {
        binding = ExpertDynamicBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Lets ImmersionBar fit the title bar to the status bar, so the back button is not drawn
        // underneath it.
        ImmersionBar.setTitleBar(this, new View[]{binding.titleBar.rootLayout});
        binding.titleBar.backButton.setOnClickListener(new MultiClickListener(19, this));
    }

    @Override
    public final void initData() {
        // A missing extra gives null, and the check below then leaves the content views untouched.
        bean = (ShareListBean.ShareDetailBean) getIntent().getSerializableExtra("bean");
        isCase = getIntent().getBooleanExtra("isCase", false);
        // The title is set before the null check, so the bar shows 案例详情 or 分享详情 even when no bean
        // arrived.
        binding.titleBar.titleText.setText(isCase ? "案例详情" : "分享详情");
        if (bean == null) {
            return;
        }
        binding.titleNameText.setText(bean.getComment_title());
        binding.nameText.setText(bean.getSend_name());
        binding.timeText.setText(bean.getCtime());
        // The avatar is cropped to a circle, and the default profile drawable shows while it loads
        // and when loading fails.
        Glide.with(this).load(bean.getSend_photo_url()).circleCrop()
                .placeholder(R.drawable.bg_oridin_profile).error(R.drawable.bg_oridin_profile)
                .into(binding.profileImage);
        // The body is HTML content loaded into the WebView, not plain text in a TextView.
        HtmlContentLoader.loadContent(bean.getContents(), binding.webView, false, null);
    }

    @Override
    public final MvpPresenter createPresenter(Context context) {
        return new BasePresenter(context);
    }

    @Override
    public final int getLayoutId() {
        // The 0 goes with the content view that initView sets from the binding rather than from a
        // layout resource id.
        return 0;
    }

}
