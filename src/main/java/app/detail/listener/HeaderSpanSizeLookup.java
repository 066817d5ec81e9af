/*
 * Makes position 0 take two spans and every other position one span, which fills one full row in a
 * two-column grid.
 */
package app.detail.listener;

import androidx.recyclerview.widget.GridLayoutManager;

public final class HeaderSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {
    public HeaderSpanSizeLookup() {
    }

    @Override
    public int getSpanSize(int position) {
        return (position == 0) ? 2 : 1;
    }
}
