package decoration;

import android.content.res.Resources;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 列表/网格的等距间隔：每列之间和每行之间留 space dp。
 */
public final class SpaceItemDecoration extends RecyclerView.ItemDecoration {

    private final float spaceDp;
    private final int spanCount;

    public SpaceItemDecoration() {
        this(10f, 0);
    }

    /** spanCount 0 takes the column count from the grid layout manager (1 for other managers). */
    public SpaceItemDecoration(float spaceDp, int spanCount) {
        this.spaceDp = spaceDp;
        this.spanCount = spanCount;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        int spans = spanCount;
        if (spans <= 0) {
            RecyclerView.LayoutManager manager = parent.getLayoutManager();
            spans = manager instanceof GridLayoutManager ? ((GridLayoutManager) manager).getSpanCount() : 1;
        }
        int space = Math.round(spaceDp * Resources.getSystem().getDisplayMetrics().density);
        int column = position % spans;
        outRect.left = column * space / spans;
        outRect.right = space - (column + 1) * space / spans;
        outRect.top = position < spans ? 0 : space;
    }
}
