/*
 * Opens ImageDetailActivity for an image tapped in the notes fragment, passing the tapped URL
 * under the "imageUrl" extra.
 */
package app.eclass;

import android.content.Context;
import android.content.Intent;

import app.html.ImageClickListener;
import com.business.module.find.activity.ImageDetailActivity;

/**
 * 点击图片打开放大详情
 */
public final class ImageDetailOpener implements ImageClickListener {
    public final EClassNotesFragment fragment;

    public ImageDetailOpener(EClassNotesFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onImageClick(String imageUrl) {
        // requireContext throws IllegalStateException if the fragment is no longer attached when
        // the image callback fires.
        Context mContext = fragment.requireContext();
        Intent intent = new Intent(mContext, ImageDetailActivity.class);
        intent.putExtra("imageUrl", imageUrl);
        mContext.startActivity(intent);
    }
}
