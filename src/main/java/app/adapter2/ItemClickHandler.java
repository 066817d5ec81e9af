/*
 * Click listener that passes one item's string data to HistoryItemListener.onItemClick. The
 * listener and data are set at construction and never change, so a click reports the value present
 * when the row was bound; nothing is read again at click time.
 */
package app.adapter2;

import android.view.View;

import app.adapter3.AddImageViewHolder;
import app.detail.listener.HistoryItemListener;
import kotlin.jvm.internal.Intrinsics;

public final class ItemClickHandler implements View.OnClickListener {
    // Selects the click variant; both variants forward the item data to the listener.
    public final int kind;
    public final HistoryItemListener listener;
    public final String data;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int kind = this.kind;
        String data = this.data;
        HistoryItemListener historyItemListener = this.listener;
        switch (kind) {
            case 0:
                // Both checks throw a NullPointerException if the listener or data was null at
                // construction, before any callback runs.
                Intrinsics.checkNotNullParameter(historyItemListener, "$listener");
                Intrinsics.checkNotNullParameter(data, "$data");
                historyItemListener.onItemClick(data);
                return;
            default:
                Intrinsics.checkNotNullParameter(historyItemListener, "$listener");
                Intrinsics.checkNotNullParameter(data, "$data");
                historyItemListener.onItemClick(data);
                return;
        }
    }

    /**
     * Kind comes first here, the reverse of DeleteClickHandler's constructor.
     */
    public ItemClickHandler(int kind, HistoryItemListener historyItemListener, String data) {
        this.kind = kind;
        this.listener = historyItemListener;
        this.data = data;
    }
}
