/*
 * Wraps a given item view and adds no fields of its own.
 */
package app.webview;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class SimpleViewHolder extends RecyclerView.ViewHolder {

    public SimpleViewHolder(View itemView) {
        super(itemView);

    }
}
