/*
 * Throttled click handler on the class detail screen. It opens the common share dialog on the
 * hosting activity with type 0 and flags false and true, and sends the dialog's choices to an
 * EClassShareListener bound to the same fragment.
 */
package app.eclass;

import com.business.fragment.EClassDetailFragment;

import app.media.ThrottledClickListener;
import app.dialog.CommonDialogs;

public final class EClassLoginAction extends ThrottledClickListener {

    public final EClassDetailFragment fragment;

    public EClassLoginAction(EClassDetailFragment eClassDetailFragment) {
        this.fragment = eClassDetailFragment;
    }

    @Override
    public final void onThrottledClick() {
        EClassDetailFragment eClassDetailFragment = this.fragment;
        // requireActivity throws if the fragment is not attached at click time.
        CommonDialogs.showShareVideoDialog(eClassDetailFragment.requireActivity(), 0, false, true, new EClassShareListener(eClassDetailFragment));
    }
}
