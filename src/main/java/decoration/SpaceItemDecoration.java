package decoration;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 列表/网格的条目间距。无参形式：每个条目四周各留 5dp，相邻条目之间合计 10dp。
 */
public final class SpaceItemDecoration extends RecyclerView.ItemDecoration {

    /** Gap between neighbouring items, in dp; 0 for the no-argument form. */
    private final float spaceDp;
    /** Gaps in one row, that is columns - 1. */
    private final int gapCount;

    public SpaceItemDecoration() {
        this(0F, 0);
    }

    /**
     * 网格：同一行相邻条目之间、相邻两行之间各留 spaceDp，外边缘不留；每行 gapCount + 1 列。
     */
    public SpaceItemDecoration(float spaceDp, int gapCount) {
        this.spaceDp = spaceDp;
        this.gapCount = gapCount;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        if (spaceDp <= 0F) {
            int space = Math.round(5 * view.getResources().getDisplayMetrics().density);
            outRect.set(space, space, space, space);
            return;
        }
        int space = Math.round(spaceDp * view.getResources().getDisplayMetrics().density);
        int position = parent.getChildAdapterPosition(view);
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        int columns = gapCount + 1;
        int column = position % columns;
        // Each item gives up the same width, so the columns stay equally wide.
        outRect.left = column * space / columns;
        outRect.right = space - (column + 1) * space / columns;
        outRect.top = position >= columns ? space : 0;
    }
}
