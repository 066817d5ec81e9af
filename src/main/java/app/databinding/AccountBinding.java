/*
 * Inflates the activity_mine_account layout and looks up its title bar, a RecyclerView and three
 * TextViews by id, so a screen can reach them as typed fields. inflate nests one null check per
 * view, in field order, and returns only when every lookup has found a view. The first missing
 * view makes control fall through to a single throw that names that view. The title-bar child is
 * wrapped by TitleBarBinding.bind, so its own children are bound before the remaining lookups
 * here.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

import com.business.school.R;

public final class AccountBinding implements androidx.viewbinding.ViewBinding {
    public final LinearLayout rootLayout;
    /**
     * A nested binding over the included title bar rather than the raw View, so the title bar's
     * children are reached through it.
     */
    public final TitleBarBinding titleBarView;
    public final RecyclerView rvMoney;
    public final TextView tvAgreement;
    public final TextView tvCharge;
    public final TextView tvMoney;

    @Override
    public final LinearLayout getRoot() {
        return this.rootLayout;
    }

    /**
     * Stores the references as given, with no null checks.
     */
    public AccountBinding(LinearLayout rootLayout, TitleBarBinding titleBarView, RecyclerView rvMoney, TextView tvAgreement, TextView tvCharge, TextView tvMoney) {
        this.rootLayout = rootLayout;
        this.titleBarView = titleBarView;
        this.rvMoney = rvMoney;
        this.tvAgreement = tvAgreement;
        this.tvCharge = tvCharge;
        this.tvMoney = tvMoney;
    }

    /**
     * Lookups run in field order, and id tracks the current one for the error message.
     */
    public static AccountBinding inflate(LayoutInflater layoutInflater) {
        // A null parent with attachToRoot false returns the layout root detached, for the caller
        // to attach later.
        View view = layoutInflater.inflate(R.layout.activity_mine_account, null, false);
        int id = R.id.title_bar_view;
        View titleBarViewView = androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.title_bar_view);
        if (titleBarViewView != null) {
            // bind runs before rv_money is looked up, so the title bar's own children are bound
            // first.
            TitleBarBinding titleBarView = TitleBarBinding.bind(titleBarViewView);
            id = R.id.rv_money;
            RecyclerView rvMoney = androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.rv_money);
            if (rvMoney != null) {
                id = R.id.tv_agreement;
                TextView tvAgreement = androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.tv_agreement);
                if (tvAgreement != null) {
                    id = R.id.tv_charge;
                    TextView tvCharge = androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.tv_charge);
                    if (tvCharge != null) {
                        id = R.id.tv_money;
                        TextView tvMoney = androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.tv_money);
                        if (tvMoney != null) {
                            // Reached only when all five lookups found a view; the cast throws
                            // ClassCastException if the layout root is not a LinearLayout.
                            return new AccountBinding((LinearLayout) view, titleBarView, rvMoney, tvAgreement, tvCharge, tvMoney);
                        }
                    }
                }
            }
        }
        // Reached only after a null lookup, with id still set to that lookup; for example, a
        // missing tv_charge gives a message ending in id/tv_charge, since resource names take the
        // form package:id/entry.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
