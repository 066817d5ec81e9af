/*
 * Forwards a tap on a cell's delete icon to a HistoryItemListener, passing the position captured
 * when ImageListAdapter built this handler during binding.
 */
package app.adapter3;

import android.view.View;

import app.detail.listener.HistoryItemListener;
import kotlin.jvm.internal.Intrinsics;

public final class DeleteClickListener implements View.OnClickListener {
    public final HistoryItemListener listener;
    public final int position;

    public DeleteClickListener(HistoryItemListener listener, int position) {

        this.listener = listener;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        HistoryItemListener listener = this.listener;
        // Throws if the listener is null, so a missing callback fails at click time.
        Intrinsics.checkNotNullParameter(listener, "$listener");

        listener.onDelete(this.position);
    }
}
