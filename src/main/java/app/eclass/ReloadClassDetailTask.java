/*
 * On click, passes the fragment captured at construction to EClassDetailFragment's static
 * hideVideoLayer. Nothing else is kept or changed here.
 */
package app.eclass;

import app.media.ThrottledClickListener;

import com.business.fragment.EClassDetailFragment;

public final class ReloadClassDetailTask extends ThrottledClickListener {
    public final EClassDetailFragment fragment;

    public ReloadClassDetailTask(EClassDetailFragment eClassDetailFragment) {
        this.fragment = eClassDetailFragment;
    }

    @Override // app.media.ThrottledClickListener
    public final void onThrottledClick() {
        EClassDetailFragment.hideVideoLayer(this.fragment);
    }
}
