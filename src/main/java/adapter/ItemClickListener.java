/*
 * Callback contract that hands a clicked list item's position to its listener.
 */
package adapter;

public interface ItemClickListener {
    void onItemClick(int position);
}
