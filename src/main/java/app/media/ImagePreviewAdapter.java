/*
 * Shows image URLs as zoomable PhotoView pages in a RecyclerView, with one holder type for every
 * row. Each holder is built from the image_preview_item layout and treats its root view as the
 * PhotoView. Binding looks up the item at the position and has Glide load it with the adapter's
 * context.
 */
package app.media;

import android.content.Context;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.business.school.R;
import com.github.chrisbanes.photoview.PhotoView;

import app.listener2.DataListAdapter;
import app.listener2.RecyclerAdapter;

public final class ImagePreviewAdapter extends DataListAdapter {

    public ImagePreviewAdapter(Context context) {
        super(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(
            ViewGroup parent, int viewType) {
        return new ImagePreviewHolder();
    }

    public final class ImagePreviewHolder
            extends RecyclerAdapter<RecyclerAdapter<?>.BaseViewHolder>.BaseViewHolder {
        public final PhotoView photoView;

        public ImagePreviewHolder() {
            super(R.layout.image_preview_item);
            // The layout's root view must itself be a PhotoView, or this cast throws
            // ClassCastException when the holder is created.
            photoView = (PhotoView) itemView;
        }

        @Override
        public void bindItem(int position) {
            ImagePreviewAdapter adapter = ImagePreviewAdapter.this;
            // Items are expected to be Strings that Glide can load, and any other item type fails
            // this cast.
            String imageUrl = (String) adapter.getItem(position);
            Glide.with(adapter.context).load(imageUrl).into(photoView);
        }
    }
}
