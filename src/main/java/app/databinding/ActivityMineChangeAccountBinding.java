/*
 * Inflates activity_mine_change_account and binds its title bar, two ImageViews, two LinearLayouts
 * and three TextViews into final fields. inflate nests eight null checks, one per view, in field
 * order, and returns only when every lookup succeeds. Otherwise it falls through to one throw that
 * names the first missing id. The binding holds nothing beyond these references, all fixed at
 * construction.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.business.school.R;

/**
 * Instances come from inflate or from the public constructor; the constructor takes views as given
 * and checks none of them for null.
 */
public final class ActivityMineChangeAccountBinding implements androidx.viewbinding.ViewBinding {
    public final LinearLayout rootLayout;
    /**
     * A nested binding over the included title bar, built by TitleBarBinding.bind from the
     * title_bar_view child.
     */
    public final TitleBarBinding titleBarView;
    public final ImageView imgCompany;
    public final ImageView imgPerson;
    public final LinearLayout llCompany;
    public final LinearLayout llPerson;
    public final TextView tvDot;
    public final TextView tvEnt;
    public final TextView tvHint;

    /**
     * Returns the inflated root; the field is final, so every call returns the same LinearLayout.
     */
    @Override
    public final LinearLayout getRoot() {
        return this.rootLayout;
    }

    public ActivityMineChangeAccountBinding(LinearLayout rootLayout, TitleBarBinding titleBarView, ImageView imgCompany, ImageView imgPerson, LinearLayout llCompany, LinearLayout llPerson, TextView tvDot, TextView tvEnt, TextView tvHint) {
        this.rootLayout = rootLayout;
        this.titleBarView = titleBarView;
        this.imgCompany = imgCompany;
        this.imgPerson = imgPerson;
        this.llCompany = llCompany;
        this.llPerson = llPerson;
        this.tvDot = tvDot;
        this.tvEnt = tvEnt;
        this.tvHint = tvHint;
    }

    /**
     * Lookups run in field order, and id tracks the current one for the error message.
     */
    public static ActivityMineChangeAccountBinding inflate(LayoutInflater layoutInflater) {
        // With a null parent and attachToRoot false, the root comes back detached, for the caller
        // to attach.
        View view = layoutInflater.inflate(R.layout.activity_mine_change_account, null, false);
        // Starts at the first lookup's id. Each nested step overwrites it before its own lookup,
        // so after a failure it holds the id that failed.
        int id = R.id.title_bar_view;
        View titleBarViewView = androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.title_bar_view);
        if (titleBarViewView != null) {
            // bind runs before img_company is looked up, so the title bar's own children are bound
            // first.
            TitleBarBinding titleBarView = TitleBarBinding.bind(titleBarViewView);
            id = R.id.img_company;
            ImageView imgCompany = androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.img_company);
            if (imgCompany != null) {
                id = R.id.img_person;
                ImageView imgPerson = androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.img_person);
                if (imgPerson != null) {
                    id = R.id.ll_company;
                    LinearLayout llCompany = androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.ll_company);
                    if (llCompany != null) {
                        id = R.id.ll_person;
                        LinearLayout llPerson = androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.ll_person);
                        if (llPerson != null) {
                            id = R.id.tv_dot;
                            TextView tvDot = androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.tv_dot);
                            if (tvDot != null) {
                                id = R.id.tv_ent;
                                TextView tvEnt = androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.tv_ent);
                                if (tvEnt != null) {
                                    id = R.id.tv_hint;
                                    TextView tvHint = androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.tv_hint);
                                    if (tvHint != null) {
                                        // The innermost point, reached only when all eight lookups
                                        // found a view; the cast needs the root to be a
                                        // LinearLayout.
                                        return new ActivityMineChangeAccountBinding((LinearLayout) view, titleBarView, imgCompany, imgPerson, llCompany, llPerson, tvDot, tvEnt, tvHint);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Any null lookup ends here. For example, if img_person is missing, id was last set to
        // R.id.img_person, so the message ends in id/img_person and no later lookup runs.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
