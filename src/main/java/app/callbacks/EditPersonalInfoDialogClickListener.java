/*
 * Handles three more personal-info controls by action code. Code 1 opens the position editor. Code
 * 0 opens the photo-source sheet for the avatar when the review status permits. Any other code
 * shows a bottom education picker with the current level highlighted. The picker maps each
 * education label to a type from 1 to 5; the same number picks the highlighted row and becomes
 * each row's tag, and every choice row shares one click listener tied to an
 * EducationChoiceListener for the activity.
 */
package app.callbacks;

import android.view.View;
import android.widget.TextView;

import app.databinding.EditPersonalInfoBinding;

import com.business.bean.UserInfo;
import com.business.module.mine.activity.EditPersonalInfoActivity;
import com.business.module.mine.activity.EducationChoiceListener;
import com.business.school.R;
import com.hjq.toast.Toaster;

import kotlin.jvm.internal.Intrinsics;

public final class EditPersonalInfoDialogClickListener implements View.OnClickListener {
    public final int action;
    public final EditPersonalInfoActivity activity;

    public EditPersonalInfoDialogClickListener(EditPersonalInfoActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        EditPersonalInfoActivity a = activity;
        switch (action) {
            // Position editing has no review-status check, unlike the avatar and resume; a null
            // position is passed as an empty string.
            case 1: { // position
                UserInfo info = a.info;
                if (info == null) { Intrinsics.throwUninitializedPropertyAccessException("info"); throw null; }
                String pos = info.getPosition();
                a.openInputActivity("position", pos != null ? pos : "");
                break;
            }
            case 0: { // avatar
                UserInfo info = a.info;
                if (info == null) { Intrinsics.throwUninitializedPropertyAccessException("info"); throw null; }
                Integer v = info.getIs_examine();
                boolean ok = (v != null && v == 1) || (v != null && v == 3);
                // Avatar editing follows the resume rule. Status 1, 3 or 4 falls through to the
                // dialog. Status 2 continues only if the photo audit label is hidden, otherwise it
                // shows a toast and leaves the switch. A null or any other status leaves the
                // switch without a dialog.
                if (!ok && !(v != null && v == 4)) {
                    if (v != null && v == 2) {
                        EditPersonalInfoBinding binding = a.binding;
                        if (binding == null) { Intrinsics.throwUninitializedPropertyAccessException("binding"); throw null; }
                        if (binding.tvPhotoAudit.getVisibility() != View.GONE) {
                            Toaster.show("审核中，暂不支持修改");
                            break;
                        }
                    } else {
                        break;
                    }
                }
                // Reached only when the checks above did not break out of the switch.
                new app.photo.PhotoSourceDialog(a.photoSourceListener, a, R.style.BottomSheetDialogStyle).show();
                break;
            }
            default: { // education
                UserInfo info = a.info;
                if (info == null) { Intrinsics.throwUninitializedPropertyAccessException("info"); throw null; }
                // Type 0 means no row is highlighted. It covers a null education and any label
                // outside the five compared below. For example, a match on the third label gives
                // 3, so the bachelor row is drawn in deep red.
                int type = 0;
                String edu = info.getEducation();
                if (edu != null) {
                    if (info.getEducation().equals("博士")) type = 1;
                    else if (a.info.getEducation().equals("硕士")) type = 2;
                    else if (a.info.getEducation().equals("本科")) type = 3;
                    else if (a.info.getEducation().equals("专科")) type = 4;
                    else if (a.info.getEducation().equals("高中及以下")) type = 5;
                }
                // Show education dialog
                showEducationDialog(a, type);
                break;
            }
        }
    }

    /**
     * Builds the picker by hand: it inflates the bottom layout, colours the current row, shows the
     * dialog, adjusts its window, and finally wires the rows. A currentType outside 1 to 5 leaves
     * every row in its default colour.
     */
    private void showEducationDialog(EditPersonalInfoActivity a, int currentType) {
        // The cast requires getContext() to return an Activity; any other Context throws
        // ClassCastException here.
        android.app.Activity act = (android.app.Activity)a.getContext();
        EducationChoiceListener listener =
                new EducationChoiceListener(a);
        int deepRed = act.getResources().getColor(R.color.color_deep_red);

        // Inflated with a null parent, so the layout's root parameters are not applied until the
        // dialog hosts the view.
        android.view.View v = android.view.LayoutInflater.from(act).inflate(R.layout.alert_dialog_from_bottom_edu, null);
        TextView phd = v.findViewById(R.id.tv_phd);
        TextView master = v.findViewById(R.id.tv_master);
        TextView bachelor = v.findViewById(R.id.tv_bachelor);
        TextView college = v.findViewById(R.id.tv_junior_college);
        TextView highSchool = v.findViewById(R.id.tv_high_school);
        TextView cancel = v.findViewById(R.id.tv_cancel);

        if (currentType == 1) phd.setTextColor(deepRed);
        else if (currentType == 2) master.setTextColor(deepRed);
        else if (currentType == 3) bachelor.setTextColor(deepRed);
        else if (currentType == 4) college.setTextColor(deepRed);
        else if (currentType == 5) highSchool.setTextColor(deepRed);

        android.app.AlertDialog dialog = new android.app.AlertDialog.Builder(act, R.style.dialog).create();
        // Zero spacing, plus the full-width, wrap-height, bottom-gravity parameters below, make
        // the dialog sit flush along the bottom edge like a sheet.
        dialog.setView(v, 0, 0, 0, 0);
        dialog.setCancelable(true);
        dialog.show();
        act.getWindowManager().getDefaultDisplay().getWidth();
        android.view.Window window = dialog.getWindow();
        android.view.WindowManager.LayoutParams p = dialog.getWindow().getAttributes();
        p.width = android.view.WindowManager.LayoutParams.MATCH_PARENT;
        p.height = android.view.WindowManager.LayoutParams.WRAP_CONTENT;
        p.gravity = android.view.Gravity.BOTTOM;
        window.setAttributes(p);
        window.setBackgroundDrawableResource(android.R.color.transparent);
        window.setBackgroundDrawable(new android.graphics.drawable.ColorDrawable());

        // Each row's tag is the same 1 to 5 number used for highlighting. All five rows share one
        // listener instance, so the tag is what tells the tapped rows apart.
        phd.setTag(1);
        master.setTag(2);
        bachelor.setTag(3);
        college.setTag(4);
        highSchool.setTag(5);

        app.dialog.PersonalInfoChoiceClickListener clickListener = new app.dialog.PersonalInfoChoiceClickListener(listener, dialog);
        phd.setOnClickListener(clickListener);
        master.setOnClickListener(clickListener);
        bachelor.setOnClickListener(clickListener);
        college.setOnClickListener(clickListener);
        highSchool.setOnClickListener(clickListener);
        // Cancel gets its own listener class but the same EducationChoiceListener and dialog.
        cancel.setOnClickListener(new app.dialog.PersonalInfoFailClickListener(listener, dialog));
    }
}
