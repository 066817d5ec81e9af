/*
 * Shows one notice built entirely from Intent extras, with no request. The title, sender and time
 * go into text views, and the "content" extra is rendered as HTML in a WebView whose navigation
 * goes through WebLinkClient. The title and url extras are kept in public fields, with "" standing
 * for a missing extra.
 */
package com.business.module.mine.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import app.callbacks.WebLinkClient;
import app.click.ActionClickListener;
import app.databinding.ActivitySystemNoticeWebBinding;
import com.business.base.AbsMvpActivity;
import com.business.base.BaseMvpView;
import com.business.base.BasePresenter;
import com.gyf.immersionbar.ImmersionBar;

/**
 * A system or class notice: title, sender, time and the HTML content from the Intent extras
 * "title", "sender", "time" and "content".
 */
public final class SystemNoticeWebActivity extends AbsMvpActivity<BasePresenter> implements BaseMvpView {
    public static final int DEFAULT_FLAG = 0;
    public ActivitySystemNoticeWebBinding binding;
    public String title = "";
    public String url = "";

    @Override
    public BasePresenter createPresenter(Context context) {
        return new BasePresenter(context);
    }

    @Override
    public int getLayoutId() {
        return 0;
    }

    @Override
    public void initView() {
    }

    @Override
    public void initData() {
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        binding = ActivitySystemNoticeWebBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        ImmersionBar.setTitleBar(this, binding.titleBar.rightContainer);
        binding.titleBar.titleText.setText("通知详情");
        binding.titleBar.backButton.setOnClickListener(new ActionClickListener(25, this));
        String extraTitle = getIntent().getStringExtra("title");
        // A missing extra becomes "", so title is never null.
        title = extraTitle != null ? extraTitle : "";
        String content = getIntent().getStringExtra("content");
        String extraUrl = getIntent().getStringExtra("url");
        url = extraUrl != null ? extraUrl : "";
        binding.tvNoticeTitle.setText(title);
        String sender = getIntent().getStringExtra("sender");
        binding.tvSender.setText(sender);
        // The sender line is hidden when the extra is null or "". setText(null) above then just
        // leaves the view empty.
        binding.tvSender.setVisibility(sender == null || sender.length() == 0 ? View.GONE : View.VISIBLE);
        // A missing time extra gives setText(null), which shows an empty line.
        binding.tvTime.setText(getIntent().getStringExtra("time"));
        binding.webView.setWebViewClient(new WebLinkClient());
        // With a null base URL, WebView uses about:blank as the page's base, so relative links in
        // the HTML do not resolve to a site. A missing content extra renders an empty page.
        binding.webView.loadDataWithBaseURL(null, content != null ? content : "", "text/html", "utf-8", null);
    }
}
