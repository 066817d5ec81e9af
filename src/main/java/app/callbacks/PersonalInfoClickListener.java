/*
 * Serves two click targets on the edit profile screen, chosen by the type given at construction.
 * Type 0 opens the nickname input, and any other value shows the birthday picker if one exists.
 * Whether the nickname may be edited depends on the review status in the activity's UserInfo. For
 * status 2 it also depends on whether the review tip under the name is showing.
 */
package app.callbacks;

import android.view.View;

import com.business.bean.UserInfo;
import com.business.module.mine.activity.EditPersonalInfoActivity;
import com.hjq.toast.Toaster;

import app.databinding.EditPersonalInfoBinding;
import app.picker.PopupHost;
import kotlin.jvm.internal.Intrinsics;

public final class PersonalInfoClickListener implements View.OnClickListener {
    public final EditPersonalInfoActivity activity;
    /**
     * Zero selects the nickname action; every other value, not just 1, selects the birthday
     * picker.
     */
    public final int type;

    @Override
    public void onClick(View v) {
        if (this.type == 0) {
            Intrinsics.checkNotNullParameter(this.activity, "this$0");
            EditPersonalInfoActivity context = this.activity;
            UserInfo info = context.info;
            if (info == null) {
                Intrinsics.throwUninitializedPropertyAccessException("info");
                throw null;
            }

            Integer isExamine = info.getIs_examine();
            boolean isApproved = isExamine != null && isExamine == 1;
            // Statuses 1, 3 and 4 open the editor at once with the current name, or an empty
            // string if none is set. A null status, or any value outside 1 to 4, matches no
            // branch, and the click does nothing.
            if (((isExamine != null && isExamine == 3) || isApproved) || (isExamine != null && isExamine == 4)) {
                String name = info.getName() != null ? info.getName() : "";
                context.openInputActivity("nick", name);
            } else if ((isExamine != null ? (long) isExamine : -1L) == 2) {
                // Status 2 can only be edited while the review tip is hidden
                boolean isEditable = true;
                EditPersonalInfoBinding binding = context.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // Any visibility other than GONE, including INVISIBLE, blocks the edit.
                if (binding.tvNameAudit.getVisibility() != View.GONE) {
                    isEditable = false;
                }

                if (isEditable) {
                    String name2 = info.getName() != null ? info.getName() : "";
                    context.openInputActivity("nick", name2);
                } else {
                    // A visible tip means the name is still under review, so only a toast is
                    // shown.
                    Toaster.show("审核中，暂不支持修改");
                }
            }
        } else {
            Intrinsics.checkNotNullParameter(this.activity, "this$0");
            // If no picker has been set, this click does nothing.
            PopupHost birthdayPicker = this.activity.birthdayPicker;
            if (birthdayPicker != null) {
                birthdayPicker.show();
            }
        }
    }

    public PersonalInfoClickListener(EditPersonalInfoActivity editPersonalInfoActivity, int i) {
        this.type = i;
        this.activity = editPersonalInfoActivity;
    }
}
