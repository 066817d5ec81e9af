/*
 * Shows the help page. onCreate sets up the title bar and the back and feedback listeners. It then
 * looks through the string set stored under "H5url" in MmkvStore for the entry starting with
 * "common_problem_url" and loads that entry's link in a WebView. The WebView has JavaScript on and
 * a phone-dialing bridge named "android". Entries are read as key, "#", link.
 */
package com.business.module.mine.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import app.callbacks.HttpSchemeWebViewClient;
import app.databinding.ActivityProblemBinding;
import app.media.MmkvStore;
import app.phone.PhoneCaller;
import app.ui.ClickDispatcher;
import app.ui.listener.ClickRouter;
import com.business.base.AbsMvpActivity;
import com.business.base.BaseMvpView;
import com.business.base.BasePresenter;
import com.gyf.immersionbar.ImmersionBar;
import java.util.LinkedHashSet;
import java.util.Set;

/**
 * Help: the common problems page (the "common_problem_url" H5 link) and the way to the feedback form.
 */
public final class ProblemActivity extends AbsMvpActivity<BasePresenter> implements BaseMvpView {
    public static final int DEFAULT_FLAG = 0;
    public static final int DEFAULT_ID = 0;
    public ActivityProblemBinding binding;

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
        binding = ActivityProblemBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        ImmersionBar.setTitleBar(this, binding.titleBar.rightContainer);
        binding.titleBar.titleText.setText("帮助");
        binding.titleBar.backButton.setOnClickListener(new ClickDispatcher(22, this));
        binding.tvFeedback.setOnClickListener(new ClickRouter(17, this));
        // Stays empty when no stored entry matches, so loadUrl is given "".
        String pageUrl = "";
        Set<String> urls = MmkvStore.getInstance().getStringSet("H5url", new LinkedHashSet<String>());
        if (urls != null) {
            // Every matching entry overwrites pageUrl, so if there are several, the last one in
            // the set's iteration order wins.
            for (String entry : urls) {
                if (entry.startsWith("common_problem_url")) {
                    // Takes the text after the first "#", or the whole entry when there is none.
                    // For example, "common_problem_url#abc" gives "abc", and a bare
                    // "common_problem_url" gives itself.
                    pageUrl = kotlin.text.StringsKt.substringAfter(entry, "#", entry);
                }
            }
        }
        // JavaScript is switched on before loadUrl so the page's script can reach the bridge
        // registered below.
        binding.webView.getSettings().setJavaScriptEnabled(true);
        binding.webView.setWebViewClient(new HttpSchemeWebViewClient());
        // The page's script dials through window.android.callPhone(number).
        binding.webView.addJavascriptInterface(new PhoneCaller(), "android");
        binding.webView.loadUrl(pageUrl);
    }
}
