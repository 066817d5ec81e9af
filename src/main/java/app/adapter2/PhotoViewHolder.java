/*
 * Row holder for a photo item that looks up the photo image and its delete icon once, so binding
 * code reuses them without searching the view again.
 */
package app.adapter2;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.business.school.R;

public final class PhotoViewHolder extends RecyclerView.ViewHolder {
    public final ImageView deleteView;
    public final ImageView photoView;

    public PhotoViewHolder(View view) {
        super(view);
        this.photoView = (ImageView) view.findViewById(R.id.img_photo);
        this.deleteView = (ImageView) view.findViewById(R.id.img_delete);
    }
}
