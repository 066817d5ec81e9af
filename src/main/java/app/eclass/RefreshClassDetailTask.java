/*
 * On click, calls EClassDetailFragment's static hideVideoLayer for the fragment given at
 * construction. The task holds no other state.
 */
package app.eclass;

import app.media.ThrottledClickListener;

import com.business.fragment.EClassDetailFragment;

public final class RefreshClassDetailTask extends ThrottledClickListener {
    public final EClassDetailFragment fragment;

    public RefreshClassDetailTask(EClassDetailFragment eClassDetailFragment) {
        this.fragment = eClassDetailFragment;
    }

    @Override // app.media.ThrottledClickListener
    public final void onThrottledClick() {
        EClassDetailFragment.hideVideoLayer(this.fragment);
    }
}
