package app.media;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public final class RecyclerPagerAdapter extends androidx.viewpager.widget.a_2 {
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
    public void a(ViewGroup container, Object item) {
        container.removeView((View) item);
    }

    @Override
    public int c() {
        return this.adapter.getItemCount();
    }

    @NonNull
    @Override
    public Object d(ViewGroup container, int position) {
        RecyclerView.Adapter adapter = this.adapter;
        RecyclerView.ViewHolder holder = adapter.createViewHolder(container, 0);
        container.addView(holder.itemView);
        adapter.onBindViewHolder(holder, position);
        View itemView = holder.itemView;
        return (Object)itemView;
    }

    @Override
    public boolean e(@NonNull View view, @NonNull Object item) {
        return view== item;
    }
}
