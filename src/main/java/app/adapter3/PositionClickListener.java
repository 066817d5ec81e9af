/*
 * Callback that receives the index of a tapped row, as NumberItemViewHolder reports it.
 */
package app.adapter3;

public interface PositionClickListener {

    void onPositionClick(int position);

}
