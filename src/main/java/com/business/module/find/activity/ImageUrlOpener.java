/*
 * Opens the full image viewer when an image is clicked in the teletext detail screen, handing the
 * clicked URL over as the "imageUrl" intent extra.
 */
package com.business.module.find.activity;

import android.content.Intent;

import app.html.ImageClickListener;

public final class ImageUrlOpener implements ImageClickListener {

    public final TeletextDetailActivity activity;

    public ImageUrlOpener(TeletextDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onImageClick(String url) {
        Intent intent = new Intent(activity, ImageDetailActivity.class);
        intent.putExtra("imageUrl", url);
        activity.startActivity(intent);
    }
}
