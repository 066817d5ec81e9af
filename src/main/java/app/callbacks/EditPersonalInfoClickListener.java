/*
 * One listener class serves three controls on the personal-info screen, and the action code chosen
 * at construction picks which. Code 0 closes the screen. Code 1 opens the resume editor, subject
 * to the review status. Any other value shows the work-years picker if one exists. The activity's
 * info field, and for status 2 its binding, must be set before a resume click.
 */
package app.callbacks;

import android.view.View;

import app.databinding.EditPersonalInfoBinding;
import app.picker.PopupHost;

import com.business.bean.UserInfo;
import com.business.module.mine.activity.EditPersonalInfoActivity;
import com.hjq.toast.Toaster;

import kotlin.jvm.internal.Intrinsics;

public final class EditPersonalInfoClickListener implements View.OnClickListener {
    public final int action;
    public final EditPersonalInfoActivity activity;

    public EditPersonalInfoClickListener(EditPersonalInfoActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        EditPersonalInfoActivity a = activity;
        switch (action) {
            case 0: // back
                a.finish();
                break;
            case 1: { // resume
                UserInfo info = a.info;
                // Mirrors a Kotlin lateinit check: an unset info throws
                // UninitializedPropertyAccessException at once rather than failing later.
                if (info == null) { Intrinsics.throwUninitializedPropertyAccessException("info"); throw null; }
                Integer v = info.getIs_examine();
                // Review status 1, 3 or 4 opens the editor straight away. Status 2 opens it only
                // when the resume audit label is hidden. A null or any other status does nothing.
                // For example, status 2 with the label visible shows the in-review toast instead.
                boolean ok = (v != null && v == 1) || (v != null && v == 3);
                if (ok || (v != null && v == 4)) {
                    String resume = info.getIndividual_resume();
                    // A null resume is sent as an empty string, so the input screen always gets a
                    // non-null value.
                    a.openInputActivity("resume", resume != null ? resume : "");
                } else if (v != null && v == 2) {
                    EditPersonalInfoBinding binding = a.binding;
                    if (binding == null) { Intrinsics.throwUninitializedPropertyAccessException("binding"); throw null; }
                    if (binding.tvResumeAudit.getVisibility() != View.GONE) {
                        Toaster.show("审核中，暂不支持修改");
                    } else {
                        String resume = info.getIndividual_resume();
                        a.openInputActivity("resume", resume != null ? resume : "");
                    }
                }
                break;
            }
            default:
                // The picker field may be null, in which case the click is ignored.
                PopupHost picker = a.workYearsPicker;
                if (picker != null) picker.show();
                break;
        }
    }
}
