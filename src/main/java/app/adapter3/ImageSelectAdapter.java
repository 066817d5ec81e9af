/*
 * Shows a picker grid of image URLs in which the literal string "add" marks a cell for adding an
 * image. Real URLs load with Glide and show a delete icon. The add cell shows a fixed drawable and
 * hides delete. Item taps go through an ItemClickHandler and delete taps through a
 * DeleteClickHandler, and both report to one HistoryItemListener. setImages replaces the list and
 * redraws every cell.
 */
package app.adapter3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.RequestBuilder;
import com.business.school.R;

import com.bumptech.glide.Glide;
import app.media.DensityUtils;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import app.detail.listener.HistoryItemListener;
import app.adapter2.DeleteClickHandler;
import app.adapter2.ItemClickHandler;
import com.bumptech.glide.request.RequestOptions;
import kotlin.jvm.internal.Intrinsics;
import app.click.AppHolder;

import java.util.List;

public final class ImageSelectAdapter extends RecyclerView.Adapter {
    /**
     * Held as given and replaced by setImages. Entries are URLs, "add" or empty strings, and only
     * the first nine are shown.
     */
    public List<String> images;
    public final HistoryItemListener listener;

    public ImageSelectAdapter(List list, HistoryItemListener itemClickListener) {
        Intrinsics.checkNotNullParameter(list, "list");
        Intrinsics.checkNotNullParameter(itemClickListener, "itemClickListener");
        images = list;
        this.listener = itemClickListener;
    }

    public void setImages(List<String> listSub) {
        Intrinsics.checkNotNullParameter(listSub, "listSub");
        this.images = listSub;
        // Redraws everything, since the add cell may have moved or the count changed.
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.rv_image_item, parent, false);
        Intrinsics.checkNotNullExpressionValue(view, "inflate(...)");
        return new AddImageViewHolder(view);
    }

    // At most nine images are shown
    @Override
    public int getItemCount() {
        return Math.min(images.size(), 9);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        AddImageViewHolder viewHolder = (AddImageViewHolder) holder;
        Intrinsics.checkNotNullParameter(viewHolder, "holder");
        String url = images.get(position);
        Intrinsics.checkNotNullParameter(url, "data");
        HistoryItemListener listener = this.listener;
        Intrinsics.checkNotNullParameter(listener, "listener");
        if (!Intrinsics.areEqual(url, "")) {
            // The "add" entry is matched literally. It shows the add_image_bg drawable instead of
            // a network load and hides its delete icon, yet still gets the item click below.
            if (Intrinsics.areEqual(url, "add")) {
                ImageView imageView = viewHolder.photoImage;
                if (imageView != null) {
                    imageView.setImageResource(R.drawable.add_image_bg);

                }
                ImageView imageView2 = viewHolder.deleteImage;
                if (imageView2 != null) {
                    imageView2.setVisibility(View.GONE);
                }
            } else {
                // Loads from the application context with a RoundedCorners radius of 4 dp.
                RequestBuilder requestBuilder = Glide.with(AppHolder.getInstance().context).asDrawable().load(url)
                        .apply(RequestOptions.bitmapTransform(new RoundedCorners(DensityUtils.dpToPx(4f))));
                Intrinsics.checkNotNull(viewHolder.photoImage);
                requestBuilder.into(viewHolder.photoImage);

                ImageView imageView3 = viewHolder.deleteImage;
                if (imageView3 != null) {
                    imageView3.setVisibility(View.VISIBLE);
                }
            }
            // The handler gets the cell's string, so a tap on the add cell carries "add" and a
            // photo tap carries its URL.
            viewHolder.itemView.setOnClickListener(new ItemClickHandler(1, listener, url));
        } else {
            // Clears any handler left from an earlier bind of this recycled holder, so tapping an
            // empty cell does nothing.
            viewHolder.itemView.setOnClickListener(null);
        }
        ImageView imageView4 = viewHolder.deleteImage;
        if (imageView4 != null) {
            // Attached on every bind, including add and empty cells, with the position fixed at
            // bind time.
            imageView4.setOnClickListener(new DeleteClickHandler(listener, position, 1));
        }
    }
}
