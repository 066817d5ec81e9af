/*
 * Shows up to three image slots from a list of strings. "" is a blank slot, "add" shows the upload
 * placeholder, and any other string is loaded as an image URL with a delete badge. Taps are passed
 * to the HistoryItemListener through ItemClickHandler and DeleteClickHandler.
 */
package app.adapter2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import app.click.AppHolder;
import app.detail.listener.HistoryItemListener;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.scwang.smart.refresh.layout.util.SmartUtil;
import com.bumptech.glide.Glide;

import com.bumptech.glide.RequestBuilder;
import com.business.school.R;

import java.util.ArrayList;
import java.util.List;

public final class ImageAdapter extends RecyclerView.Adapter {

    public final HistoryItemListener listener;
    /**
     * setData swaps in the caller's list without copying, and binds read from it directly.
     */
    public List<String> items;

    public ImageAdapter(ArrayList<String> items, HistoryItemListener mItemClickListener) {
        this.items = items;
        this.listener = mItemClickListener;
    }

    public final void setData(List<String> subList) {
        this.items = subList;
        // Refreshes every row, since the whole list may have changed.
        notifyDataSetChanged();
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        return new PhotoViewHolder(inflater.inflate(R.layout.rv_image_item, parent, false));
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        PhotoViewHolder photoViewHolder = (PhotoViewHolder) holder;
        String imageUrl = this.items.get(position);
        HistoryItemListener historyItemListener = this.listener;
        boolean areEqual = imageUrl.equals("");
        ImageView deleteView = photoViewHolder.deleteView;
        if (!areEqual) {
            ImageView photoView = photoViewHolder.photoView;
            // The "add" slot shows the upload background with the delete badge hidden.
            if (imageUrl.equals("add")) {
                if (photoView != null) {
                    photoView.setImageResource(R.drawable.mine_feedback_upload_bg);
                }
                if (deleteView != null) {
                    deleteView.setVisibility(View.GONE);
                }
            } else {
                // Loads through the context held by AppHolder, with corners rounded by 4dp
                // converted to pixels.
                RequestBuilder request = Glide.with(AppHolder.getInstance().context).asDrawable()
                        .load(imageUrl)
                        .apply(RequestOptions.bitmapTransform(new RoundedCorners(SmartUtil.dp2px(4f))));
                request.into(photoView);
                if (deleteView != null) {
                    deleteView.setVisibility(View.VISIBLE);
                }
            }
            photoViewHolder.itemView.setOnClickListener(new ItemClickHandler(0, historyItemListener, imageUrl));
        } else {
            // A blank slot drops any pending Glide load, removes the image and removes the row
            // click, so a recycled holder shows nothing.
            ImageView photoView = photoViewHolder.photoView;
            if (photoView != null) {
                Glide.with(AppHolder.getInstance().context).clear(photoView);
                photoView.setImageDrawable(null);
            }
            photoViewHolder.itemView.setOnClickListener(null);
        }
        if (deleteView != null) {
            // The delete handler receives the position passed to this bind.
            deleteView.setOnClickListener(new DeleteClickHandler(historyItemListener, position, 0));
        }
    }

    @Override
    public final int getItemCount() {
        // Caps the count at 3: a list of five strings shows only the first three, and an empty
        // list shows none.
        return Math.min(this.items.size(), 3);
    }
}
