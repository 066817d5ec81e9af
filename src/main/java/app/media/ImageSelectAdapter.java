/*
 * Shows local image paths in a three-column grid, with an image and a check box in each cell.
 * Binding has Glide decode the path as a bitmap into the image view. It then ticks the check box
 * when that path is in the selection list given at construction. The list is held by reference, so
 * changes made to it elsewhere show up on the next bind of each cell.
 */
package app.media;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.business.school.R;

import java.util.ArrayList;
import java.util.List;

import app.listener2.DataListAdapter;
import app.listener2.RecyclerAdapter;

public final class ImageSelectAdapter extends DataListAdapter {
    /**
     * Same list object the caller passed in. The adapter only reads it and tests membership by
     * string equality.
     */
    public final List<String> selectedPaths;

    public ImageSelectAdapter(Context context, ArrayList<String> selectedPaths) {
        super(context);
        this.selectedPaths = selectedPaths;
    }

    @Override
    public RecyclerView.LayoutManager createLayoutManager(Context context) {
        // Lays the cells out three per row.
        return new GridLayoutManager(context, 3);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ImageSelectHolder();
    }

    public final class ImageSelectHolder extends RecyclerAdapter<RecyclerAdapter<?>.BaseViewHolder>.BaseViewHolder {
        public final ImageView imageView;
        public final CheckBox checkBox;

        public ImageSelectHolder() {
            super(R.layout.image_select_item);
            imageView = (ImageView) findViewById(R.id.iv_image_select_image);
            checkBox = (CheckBox) findViewById(R.id.iv_image_select_check);
        }

        @Override
        public void bindItem(int position) {
            ImageSelectAdapter adapter = ImageSelectAdapter.this;
            String path = (String) adapter.getItem(position);
            Glide.with(adapter.context)
                    .asBitmap()
                    .load(path)
                    .into(imageView);
            // Set on every bind because holders are recycled, so a reused cell never keeps the
            // previous item's check state.
            checkBox.setChecked(adapter.selectedPaths.contains(path));
        }
    }
}
