/*
 * Item decoration that pads grid cells by a fixed 3 px and draws nothing itself.
 */
package app.playback.widget;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public final class GridSpaceDecoration extends RecyclerView.ItemDecoration {
    public final int spacing;

    public GridSpaceDecoration() {
        this.spacing = 3;
    }

    @Override
    public final void onDraw(Canvas canvas, RecyclerView recyclerView, RecyclerView.State state) {
    }

    @Override
    public final void onDrawOver(Canvas canvas, RecyclerView recyclerView, RecyclerView.State state) {
    }

    /**
     * Requires a GridLayoutManager. Every cell gets left and bottom spacing, positions whose index
     * plus one is a multiple of the span count also get right spacing, and positions below the
     * span count get top spacing. With 3 spans, positions 2, 5 and 8 get right = 3, and positions
     * 0 to 2 get top = 3.
     */
    @Override
    public final void getItemOffsets(Rect rect, View view, RecyclerView recyclerView, RecyclerView.State state) {
        int childAdapterPosition = recyclerView.getChildAdapterPosition(view);
        int spanCount = ((GridLayoutManager) recyclerView.getLayoutManager()).getSpanCount();
        int spacing = this.spacing;
        if ((childAdapterPosition + 1) % spanCount == 0) {
            rect.right = spacing;
        }
        if (childAdapterPosition < spanCount) {
            rect.top = spacing;
        }
        rect.bottom = spacing;
        rect.left = spacing;
    }
}
