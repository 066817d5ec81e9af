/*
 * Displays a single image from the "imageUrl" extra. The layout comes from getLayoutId, and
 * onCreate, after super.onCreate, finds img_detail, loads the URL into it with Glide and attaches
 * the tap and long-press listeners.
 */
package com.business.module.find.activity;

import android.content.Context;
import android.os.Bundle;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.business.base.AbsMvpActivity;
import com.business.base.BaseMvpView;
import com.business.base.BasePresenter;
import com.business.school.R;

import app.ui.ClickDispatcher;

/**
 * Shows one image full screen (extra "imageUrl"); a tap closes it, a long press saves it to the gallery.
 */
public final class ImageDetailActivity extends AbsMvpActivity<BasePresenter> implements BaseMvpView {
    public static final int DEFAULT_POSITION = 0;

    @Override
    public BasePresenter createPresenter(Context context) {
        return new BasePresenter(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_image_detail;
    }

    @Override
    public void initView() {
    }

    @Override
    public void initData() {
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // img_detail must be in the content view by this point for the listeners below to attach.
        ImageView image = findViewById(R.id.img_detail);
        Glide.with(this).load(getIntent().getStringExtra("imageUrl")).into(image);
        image.setOnClickListener(new ClickDispatcher(8, this));
        // The extra is read again, so the long-press listener gets the same URL that Glide loaded.
        image.setOnLongClickListener(new app.dialog.SaveImageLongClickListener(this, getIntent().getStringExtra("imageUrl")));
    }
}
