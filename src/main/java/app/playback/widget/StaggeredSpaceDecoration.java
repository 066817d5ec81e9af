package app.playback.widget;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

public final class StaggeredSpaceDecoration extends RecyclerView.ItemDecoration {
    public final int spacing;

    public StaggeredSpaceDecoration(int spacing) {
        this.spacing = spacing;
    }

    @Override
    public final void getItemOffsets(Rect rect, View view, RecyclerView recyclerView, RecyclerView.State state) {
        // Only the left edge is set; other sides stay as RecyclerView passed them in.
        // Even columns get no left offset and odd ones get spacing. With no span the index is -1,
        // and -1 % 2 is -1 in Java, so it gets spacing.
        int column = ((StaggeredGridLayoutManager.LayoutParams) view.getLayoutParams()).getSpanIndex() % 2;
        int left = this.spacing;
        if (column == 0) {
            left = 0;
        }
        rect.left = left;
    }
}
