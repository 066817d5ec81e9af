/*
 * Callback contract for a complaint view: attach it to a layout, report a complaint, then detach.
 */
package app.eclass;

import android.widget.LinearLayout;

public interface ComplaintCallback {
    void attachView(LinearLayout linearLayout);

    void onComplaint();

    void onDetach();
}
