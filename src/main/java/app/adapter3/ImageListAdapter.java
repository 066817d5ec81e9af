package app.adapter3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.RequestBuilder;
import com.business.school.R;

import com.bumptech.glide.Glide;
import app.phone.Preconditions;
import d5.CornerTransform;
import app.expert.LabelClickListener;
import j3.LifecycleScopeKt;
import app.detail.listener.HistoryItemListener;
import m5.RequestOptions;
import nc.Intrinsics;
import app.click.AppHolder;

import java.util.List;

/**
 * Read-only image grid, capped at nine. Delete buttons stay hidden unless debugMode is set.
 */
public final class ImageListAdapter extends RecyclerView.Adapter {
    public List<String> images;
    public final HistoryItemListener listener;

    public ImageListAdapter(List<String> list, HistoryItemListener itemClickListener) {
        Intrinsics.checkNotNullParameter(list, "list");
        Intrinsics.checkNotNullParameter(itemClickListener, "itemClickListener");
        images = list;
        this.listener = itemClickListener;
    }

    public void setImages(List<String> listSub) {
        Intrinsics.checkNotNullParameter(listSub, "listSub");
        this.images = listSub;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.rv_image_item, parent, false);
        Intrinsics.checkNotNullExpressionValue(view, "inflate(...)");
        return new PhotoViewHolder(view);
    }

    // At most nine images are shown
    @Override
    public int getItemCount() {
        return Math.min(images.size(), 9);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        PhotoViewHolder viewHolder = (PhotoViewHolder) holder;
        Intrinsics.checkNotNullParameter(viewHolder, "holder");
        // An empty url loads nothing and leaves delete visibility as it was. It still gets both
        // click listeners.
        String url = images.get(position);
        Intrinsics.checkNotNullParameter(url, "data");
        HistoryItemListener listener = this.listener;
        Intrinsics.checkNotNullParameter(listener, "listener");
        if (!Intrinsics.areEqual(url, "")) {
            // expert_dynamic_bg is passed to two calls in the chain, and corners use a
            // CornerTransform radius of 4 dp.
            RequestBuilder requestBuilder = Glide.with(AppHolder.get().context).j().Q(url).o(R.drawable.expert_dynamic_bg).g(R.drawable.expert_dynamic_bg)
                    .L(RequestOptions.bitmapTransform(new CornerTransform(Preconditions.dpToPx(4f))));
            Intrinsics.checkNotNull(viewHolder.photoImage);
            requestBuilder.E(viewHolder.photoImage);

            ImageView imageView = viewHolder.deleteImage;
            if (imageView != null) {
                imageView.setVisibility(View.VISIBLE);
            }
        }
        ImageView imageView2 = viewHolder.deleteImage;
        if (imageView2 != null) {
            // Reports the position captured at this bind.
            imageView2.setOnClickListener(new DeleteClickListener(listener, position));
        }
        ImageView imageView3 = viewHolder.photoImage;
        if (imageView3 != null) {
            // The photo tap passes the position, the constant 3 and the url to the listener.
            imageView3.setOnClickListener(new LabelClickListener(position, 3, listener, url));
        }
        // Must run after the visibility set above, because outside debugMode it hides the delete
        // button again.
        if (!LifecycleScopeKt.debugMode && imageView2 != null) {
            imageView2.setVisibility(View.GONE);
        }
    }
}
