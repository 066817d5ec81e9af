package decoration;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 列表/网格的条目间距：每个条目四周各留 5dp，相邻条目之间合计 10dp。
 */
public final class SpaceItemDecoration extends RecyclerView.ItemDecoration {

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int space = Math.round(5 * view.getResources().getDisplayMetrics().density);
        outRect.set(space, space, space, space);
    }
}
