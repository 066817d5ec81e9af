/*
 * Throttled click listener with an empty body, so a click has no effect.
 */
package app.eclass;

import app.media.ThrottledClickListener;

public final class EmptyClickAction extends ThrottledClickListener {
    @Override
    public final void onThrottledClick() {
    }
}
