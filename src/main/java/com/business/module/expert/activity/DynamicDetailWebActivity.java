/*
 * Shows one research update. initView inflates the binding, fixes the bar title, shows the share
 * icon and hides the author picture and name. initData then fills the title and time and hands the
 * HTML content to HtmlContentLoader for the WebView. title and content stay in fields after
 * initData.
 */
package com.business.module.expert.activity;

import android.content.Context;
import android.view.View;

import com.business.base.AbsMvpActivity;
import com.business.base.BaseMvpView;
import com.business.base.BasePresenter;
import com.business.base.MvpPresenter;
import com.gyf.immersionbar.ImmersionBar;

import app.click.ActionClickListener;
import app.databinding.ExpertDynamicBinding;
import app.eclass.ClickDispatcher;
import app.html.HtmlContentLoader;

/**
 * 专家研究动态详情：标题、发表时间/出处和正文（HTML）。Extras "title", "content", "time".
 */
public final class DynamicDetailWebActivity extends AbsMvpActivity implements BaseMvpView {
    public ExpertDynamicBinding binding;
    public String title;
    public String content;

    @Override
    public final void initView() {
        binding = ExpertDynamicBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // ImmersionBar adjusts the title bar for the status bar height.
        ImmersionBar.setTitleBar(this, new View[]{binding.titleBar.rootLayout});
        binding.titleBar.titleText.setText("研究动态");
        // Back and share go to the shared dispatchers, with numbers 5 and 8 and this activity.
        binding.titleBar.backButton.setOnClickListener(new ClickDispatcher(5, this));
        binding.titleBar.imgShare.setVisibility(View.VISIBLE);
        binding.titleBar.imgShare.setOnClickListener(new ActionClickListener(8, this));
        binding.profileImage.setVisibility(View.GONE);
        binding.nameText.setVisibility(View.GONE);
    }

    @Override
    public final void initData() {
        title = getIntent().getStringExtra("title");
        content = getIntent().getStringExtra("content");
        binding.titleNameText.setText(title);
        binding.timeText.setText(getIntent().getStringExtra("time"));
        // This relies on binding, so initView must have run before initData.
        HtmlContentLoader.loadContent(content, binding.webView, false, null);
    }

    @Override
    public final MvpPresenter createPresenter(Context context) {
        return new BasePresenter(context);
    }

    @Override
    public final int getLayoutId() {
        // Returns 0 because initView sets the content view from the binding.
        return 0;
    }

}
