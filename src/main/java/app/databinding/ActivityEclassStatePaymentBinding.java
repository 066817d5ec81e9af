/*
 * Inflates activity_eclass_state_payment, whose root is a FrameLayout, and exposes that root as
 * container and through getRoot.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

import com.business.school.R;

/**
 * activity_eclass_state_payment: the container of the stage payment page.
 */
public final class ActivityEclassStatePaymentBinding implements ViewBinding {
    public final FrameLayout container;

    public ActivityEclassStatePaymentBinding(FrameLayout container) {
        this.container = container;
    }

    @Override
    public View getRoot() {
        return container;
    }

    public static ActivityEclassStatePaymentBinding inflate(LayoutInflater inflater) {
        View view = inflater.inflate(R.layout.activity_eclass_state_payment, null, false);
        // The only check here is the cast, which throws ClassCastException if the root is not a
        // FrameLayout; the inflated root is not attached to any parent.
        return new ActivityEclassStatePaymentBinding((FrameLayout) view);
    }
}
