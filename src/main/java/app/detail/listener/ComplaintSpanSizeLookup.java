/*
 * Gives the grid's first position a span of 2 and every other position a span of 1.
 */
package app.detail.listener;

import androidx.recyclerview.widget.GridLayoutManager;

public final class ComplaintSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {
    @Override
    public final int getSpanSize(int i) {
        return i != 0 ? 1 : 2;
    }
}
