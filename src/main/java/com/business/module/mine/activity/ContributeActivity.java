/*
 * Loads the contribute H5 page in a WebView. onCreate scans the "H5url" string set in MmkvStore
 * for an entry starting with "contribute_url" and takes the address after its "#". It then enables
 * JavaScript and DOM storage and loads that address with ContributeWebViewClient attached.
 */
package com.business.module.mine.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import app.callbacks.ContributeWebViewClient;
import app.databinding.ActivityContributeBinding;
import app.media.MmkvStore;
import app.ui.ClickDispatcher;
import com.business.base.AbsMvpActivity;
import com.business.base.BaseMvpView;
import com.business.base.BasePresenter;
import com.gyf.immersionbar.ImmersionBar;
import java.util.LinkedHashSet;
import java.util.Set;

/**
 * Contribute: the "contribute_url" H5 page.
 */
public final class ContributeActivity extends AbsMvpActivity<BasePresenter> implements BaseMvpView {
    public static final int REQUEST_CODE = 0;
    public static final int DEFAULT_COUNT = 0;
    public ActivityContributeBinding binding;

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
        binding = ActivityContributeBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        ImmersionBar.setTitleBar(this, binding.titleBar.rightContainer);
        binding.titleBar.titleText.setText("投稿");
        binding.titleBar.backButton.setOnClickListener(new ClickDispatcher(14, this));
        // Stays empty when the set holds no matching entry.
        String pageUrl = "";
        Set<String> urls = MmkvStore.getInstance().getStringSet("H5url", new LinkedHashSet<String>());
        if (urls != null) {
            // Every entry is checked, so when several match, the last one iterated is used.
            for (String entry : urls) {
                if (entry.startsWith("contribute_url")) {
                    // For example, "contribute_url#<page>" yields "<page>". An entry without "#"
                    // is kept whole, because substringAfter returns its third argument when the
                    // delimiter is missing.
                    pageUrl = kotlin.text.StringsKt.substringAfter(entry, "#", entry);
                }
            }
        }
        // The settings are applied before loadUrl, so the first load already runs with script and
        // DOM storage.
        binding.webView.getSettings().setJavaScriptEnabled(true);
        binding.webView.getSettings().setDomStorageEnabled(true);
        binding.webView.setWebViewClient(new ContributeWebViewClient(this));
        binding.webView.loadUrl(pageUrl);
    }
}
