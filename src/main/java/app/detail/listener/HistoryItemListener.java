/*
 * Callback for history rows: delete by position, or open a url.
 */
package app.detail.listener;

public interface HistoryItemListener {
    void onDelete(int position);

    void onItemClick(String url);

    void onItemClick(String url, int position);
}
