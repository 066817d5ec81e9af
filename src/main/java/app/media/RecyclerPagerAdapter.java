package app.media;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;

/**
 * Lets a ViewPager show pages built by an ImagePreviewAdapter: each page is a new view holder of
 * type 0, added to the container, bound to its position and used as the page key. The registered
 * AdapterDataObserverProxy turns any adapter change into notifyDataSetChanged on this pager.
 */
public final class RecyclerPagerAdapter extends PagerAdapter {
    public final RecyclerView.Adapter adapter;

    public RecyclerPagerAdapter(ImagePreviewAdapter adapter) {
        if (adapter== null) {
            throw new IllegalArgumentException("are you ok?");
        } else {
            this.adapter = adapter;
            adapter.registerAdapterDataObserver(new AdapterDataObserverProxy(this));
        }
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object item) {
        container.removeView((View) item);
    }

    @Override
    public int getCount() {
        return this.adapter.getItemCount();
    }

    @NonNull
    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        RecyclerView.Adapter adapter = this.adapter;
        // Holders are never reused: each instantiated page creates a new one, destroyItem only
        // removes its view, and view type 0 is passed for every position.
        RecyclerView.ViewHolder holder = adapter.createViewHolder(container, 0);
        container.addView(holder.itemView);
        adapter.onBindViewHolder(holder, position);
        View itemView = holder.itemView;
        return (Object)itemView;
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object item) {
        // The page key is the item view itself, so reference equality identifies it.
        return view== item;
    }
}
