/*
 * Holds the photo and delete ImageViews of one ImageListAdapter cell, found by id once per holder.
 * Either can be null if the layout lacks that id, which the adapter checks before use.
 */
package app.adapter3;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.business.school.R;

public final class PhotoViewHolder extends RecyclerView.ViewHolder {
    public static final int DEFAULT_TYPE = 0;
    public final ImageView photoImage;
    public final ImageView deleteImage;

    public PhotoViewHolder(View view) {
        super(view);
        this.photoImage = (ImageView) view.findViewById(R.id.img_photo);
        this.deleteImage = (ImageView) view.findViewById(R.id.img_delete);
    }
}
