/*
 * Forwards a row click to the adapter's item listener with the position fixed at construction; the
 * listener is looked up at click time and skipped while null.
 */
package adapter;

import android.view.View;

public final class RechargeClickListener implements View.OnClickListener {

    public final RechargeListAdapter adapter;
    public final int position;

    public RechargeClickListener(RechargeListAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        RechargeListAdapter.RechargeItemClickListener listener = adapter.itemClickListener;
        if (listener != null) {
            listener.onItemClick(position);
        }
    }
}
