/*
 * Click listener that sends a delete request for one list position to a HistoryItemListener. The
 * listener and position are fixed when the handler is built, so each bound row needs its own
 * instance. onClick only checks the listener and passes on the stored position.
 */
package app.adapter2;

import android.view.View;

import app.adapter3.AddImageViewHolder;
import app.detail.listener.HistoryItemListener;
import kotlin.jvm.internal.Intrinsics;

public final class DeleteClickHandler implements View.OnClickListener {
    // Selects the click variant; both variants forward the position to the listener.
    public final int kind;
    public final HistoryItemListener listener;
    public final int position;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int kind = this.kind;
        int position = this.position;
        HistoryItemListener historyItemListener = this.listener;
        switch (kind) {
            case 0:
                Intrinsics.checkNotNullParameter(historyItemListener, "$listener");
                historyItemListener.onDelete(position);
                return;
            default:
                Intrinsics.checkNotNullParameter(historyItemListener, "$listener");
                historyItemListener.onDelete(position);
                return;
        }
    }

    /**
     * Arguments come in the order listener, position, kind, unlike ItemClickHandler, which takes
     * kind first.
     */
    public DeleteClickHandler(HistoryItemListener historyItemListener, int position, int kind) {
        this.kind = kind;
        this.listener = historyItemListener;
        this.position = position;
    }
}
