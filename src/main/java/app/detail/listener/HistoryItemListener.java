package app.detail.listener;

/**
 * Callbacks from a history list. Delete takes an int, and an item click passes a string,
 * optionally with an int.
 */
public interface HistoryItemListener {
    void onDelete(int i);

    void onItemClick(String str);

    void onItemClick(String str, int i);
}
