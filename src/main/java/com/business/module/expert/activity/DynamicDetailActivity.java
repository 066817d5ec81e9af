/*
 * Shows a title bar and a WebView for a page passed in through extras. DynamicDetailLauncher puts
 * the title under "title" and the address under "Url". onCreate reads both back and loads the page
 * through DynamicDetailWebViewClient.
 */
package com.business.module.expert.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import app.databinding.ExpertDynamicBinding;

/**
 * 应用内网页：标题加网页内容（协议、政策、动态详情等链接）。
 */
public final class DynamicDetailActivity extends AppCompatActivity {
    public ExpertDynamicBinding binding;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ExpertDynamicBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Extra keys are case-sensitive, so callers must use "Url" exactly as the launcher does.
        binding.titleBar.titleText.setText(getIntent().getStringExtra("title"));
        binding.titleBar.backButton.setOnClickListener(v -> finish());
        binding.webView.setWebViewClient(new DynamicDetailWebViewClient(this));
        String url = getIntent().getStringExtra("Url");
        // A missing "Url" leaves the WebView empty, while the title bar is still shown.
        if (url != null) {
            binding.webView.loadUrl(url);
        }
    }

    public static final class DynamicDetailLauncher {

        private DynamicDetailLauncher() {
        }

        public static void start(Activity activity, String title, String url) {
            Intent intent = new Intent(activity, DynamicDetailActivity.class);
            intent.putExtra("title", title);
            intent.putExtra("Url", url);
            activity.startActivity(intent);
        }
    }
}
