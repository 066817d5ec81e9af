/*
 * Callback pair for a selection at a position and for a reset.
 */
package app.model;

public interface ChangeListener {
    void onSelect(int position);

    void onReset();
}
