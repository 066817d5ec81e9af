/*
 * Throttled click handler that sends a back press to the enrol activity held by the class detail
 * fragment, so it acts as the screen's back button.
 */
package app.eclass;

import com.business.fragment.EClassDetailFragment;
import com.business.module.school.activity.EClassEnrollActivity;

import app.media.ThrottledClickListener;
import kotlin.jvm.internal.Intrinsics;

public final class EnrollBackAction extends ThrottledClickListener {

    public final EClassDetailFragment fragment;

    public EnrollBackAction(EClassDetailFragment eClassDetailFragment) {
        this.fragment = eClassDetailFragment;
    }

    @Override
    public final void onThrottledClick() {
        // enrollActivity must be set on the fragment before this runs. If it is still null, the
        // click throws Kotlin's uninitialized-property exception naming "activity" and does not
        // silently do nothing.
        EClassEnrollActivity eClassEnrollActivity = this.fragment.enrollActivity;
        if (eClassEnrollActivity != null) {
            eClassEnrollActivity.onBackPressed();
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("activity");
            throw null;
        }
    }
}
