/*
 * Inflates activity_eclass_enroll, whose root is itself a FragmentContainerView, and exposes that
 * root both as navHost and through getRoot.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;

import com.business.school.R;

/**
 * activity_eclass_enroll: the navigation host of the e-class detail and payment pages.
 */
public final class ActivityEclassEnrollBinding implements ViewBinding {
    public final FragmentContainerView navHost;

    public ActivityEclassEnrollBinding(FragmentContainerView navHost) {
        this.navHost = navHost;
    }

    @Override
    public View getRoot() {
        return navHost;
    }

    public static ActivityEclassEnrollBinding inflate(LayoutInflater inflater) {
        View view = inflater.inflate(R.layout.activity_eclass_enroll, null, false);
        // There are no child lookups; the cast alone checks the layout, throwing
        // ClassCastException if the root is another view type.
        return new ActivityEclassEnrollBinding((FragmentContainerView) view);
    }
}
