/*
 * Forwards every change event from a RecyclerView adapter to the owning RecyclerPagerAdapter as a
 * full notifyDataSetChanged, since a PagerAdapter has no per-item or per-range notifications;
 * start positions, counts, payloads and move targets are all ignored.
 */
package app.media;

import androidx.recyclerview.widget.RecyclerView;

public final class AdapterDataObserverProxy extends RecyclerView.AdapterDataObserver {
    /**
     * The pager that receives every forwarded notification, fixed when RecyclerPagerAdapter
     * registers this observer.
     */
    public final RecyclerPagerAdapter owner;

    public AdapterDataObserverProxy(RecyclerPagerAdapter owner) {
        this.owner = owner;
    }

    @Override
    public void onChanged() {
        owner.notifyDataSetChanged();
    }

    @Override
    public void onItemRangeChanged(int start, int count) {
        owner.notifyDataSetChanged();
    }

    @Override
    public void onItemRangeChanged(int start, int count, Object payload) {
        owner.notifyDataSetChanged();
    }

    @Override
    public void onItemRangeInserted(int start, int count) {
        owner.notifyDataSetChanged();
    }

    @Override
    public void onItemRangeRemoved(int start, int count) {
        owner.notifyDataSetChanged();
    }

    @Override
    public void onItemRangeMoved(int start, int to, int count) {
        owner.notifyDataSetChanged();
    }
}
