package com.business.module.expert.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.business.school.R;

/**
 * 应用内网页：标题加网页内容（协议、政策、动态详情等链接）。
 */
public final class DynamicDetailActivity extends AppCompatActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dynamic_detail);
        ((TextView) findViewById(R.id.tv_dynamic_detail_title)).setText(getIntent().getStringExtra("title"));
        WebView webView = findViewById(R.id.wv_dynamic_detail);
        String url = getIntent().getStringExtra("Url");
        if (url != null) {
            webView.loadUrl(url);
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
