/*
 * Shows a list of image URLs as swipeable full-screen pages, starting at a chosen index and
 * keeping an "n/total" label in step with the current page; start packs the list and the index
 * into the intent, and initData reads them back.
 */
package com.business.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;

import com.business.base.BaseActivity;
import com.business.school.R;

import java.util.ArrayList;
import java.util.List;

import app.media.ImagePreviewAdapter;

/**
 * Full-screen pager over image URLs, opened at a given index, with an "index/count" indicator.
 */
public final class ImagePreviewActivity extends BaseActivity {

    public static void start(Context context, List<String> urls, int position) {
        Intent intent = new Intent(context, ImagePreviewActivity.class);
        // Copied into an ArrayList because the extra is stored as a String ArrayList.
        intent.putStringArrayListExtra("imageList", new ArrayList<>(urls));
        intent.putExtra("imageIndex", position);
        if (!(context instanceof Activity)) {
            // Starting an activity from a non-Activity context, such as an application context,
            // needs a new task.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.image_preview_activity;
    }

    @Override
    public void initView() {
    }

    @Override
    public void initData() {
        ArrayList<String> urls = getIntent().getStringArrayListExtra("imageList");
        if (urls == null || urls.isEmpty()) {
            finish();
            return;
        }
        // Clamps the index into the list, e.g. with 4 URLs an index of 7 opens the last page and
        // -1 opens the first.
        int index = Math.min(Math.max(getIntent().getIntExtra("imageIndex", 0), 0), urls.size() - 1);
        TextView indicatorView = findViewById(R.id.tv_image_preview_indicator);
        ViewPager2 viewPager = findViewById(R.id.vp_image_preview);
        ImagePreviewAdapter adapter = new ImagePreviewAdapter(this);
        adapter.setItems(urls);
        viewPager.setAdapter(adapter);
        viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                indicatorView.setText((position + 1) + "/" + urls.size());
            }
        });
        viewPager.setCurrentItem(index, false);
        // Set directly as well, so the label is right even if no page-selected callback arrives
        // for the start page.
        indicatorView.setText((index + 1) + "/" + urls.size());
    }
}
