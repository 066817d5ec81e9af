/*
 * Holds the 28 views of the personal info screen, rooted at a ScrollView, with the title bar as a
 * nested TitleBarBinding. Unlike an inflating binding, it has no inflate or bind method and does
 * no lookups or null checks. The constructor only stores what it is given, so a null argument
 * becomes a null field.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

/**
 * View binding of activity_mine_edit_personal_info (EditPersonalInfoActivity), built by
 * EditPersonalInfoActivity.onCreate; the arguments follow the order of its lookups.
 */
public final class EditPersonalInfoBinding implements ViewBinding {
    /**
     * Outermost view of the screen; getRoot returns this same reference.
     */
    public final ScrollView rootView;
    public final ImageView imgPhoto;
    public final RelativeLayout rlBirthday;
    public final RelativeLayout rlCompany;
    public final RelativeLayout rlEducation;
    public final RelativeLayout rlField;
    public final RelativeLayout rlGender;
    public final RelativeLayout rlIntroduce;
    public final RelativeLayout rlNick;
    public final RelativeLayout rlProfile;
    public final RelativeLayout rlTitle;
    public final RelativeLayout rlYear;
    /**
     * Sits between the RelativeLayout rows and the TextViews because the fields follow
     * alphabetical order of their names. The constructor parameters repeat that order.
     */
    public final TitleBarBinding titleBar;
    public final TextView tvAuditing;
    public final TextView tvBirthday;
    public final TextView tvCompany;
    public final TextView tvDevide;
    public final TextView tvEducation;
    public final TextView tvGender;
    public final TextView tvIndustry;
    public final TextView tvName;
    public final TextView tvNameAudit;
    public final TextView tvPhotoAudit;
    public final TextView tvPosition;
    public final TextView tvResume;
    public final TextView tvResumeAudit;
    public final TextView tvStuNum;
    public final TextView tvYear;

    /**
     * Ten RelativeLayout and fifteen TextView parameters share types, so two swapped arguments
     * still compile and leave a field pointing at the wrong view. When changing either side, check
     * the caller's argument order against this parameter list.
     */
    public EditPersonalInfoBinding(ScrollView rootView, ImageView imgPhoto, RelativeLayout rlBirthday, RelativeLayout rlCompany, RelativeLayout rlEducation, RelativeLayout rlField, RelativeLayout rlGender, RelativeLayout rlIntroduce, RelativeLayout rlNick, RelativeLayout rlProfile, RelativeLayout rlTitle, RelativeLayout rlYear, TitleBarBinding titleBar, TextView tvAuditing, TextView tvBirthday, TextView tvCompany, TextView tvDevide, TextView tvEducation, TextView tvGender, TextView tvIndustry, TextView tvName, TextView tvNameAudit, TextView tvPhotoAudit, TextView tvPosition, TextView tvResume, TextView tvResumeAudit, TextView tvStuNum, TextView tvYear) {
        this.rootView = rootView;
        this.imgPhoto = imgPhoto;
        this.rlBirthday = rlBirthday;
        this.rlCompany = rlCompany;
        this.rlEducation = rlEducation;
        this.rlField = rlField;
        this.rlGender = rlGender;
        this.rlIntroduce = rlIntroduce;
        this.rlNick = rlNick;
        this.rlProfile = rlProfile;
        this.rlTitle = rlTitle;
        this.rlYear = rlYear;
        this.titleBar = titleBar;
        this.tvAuditing = tvAuditing;
        this.tvBirthday = tvBirthday;
        this.tvCompany = tvCompany;
        this.tvDevide = tvDevide;
        this.tvEducation = tvEducation;
        this.tvGender = tvGender;
        this.tvIndustry = tvIndustry;
        this.tvName = tvName;
        this.tvNameAudit = tvNameAudit;
        this.tvPhotoAudit = tvPhotoAudit;
        this.tvPosition = tvPosition;
        this.tvResume = tvResume;
        this.tvResumeAudit = tvResumeAudit;
        this.tvStuNum = tvStuNum;
        this.tvYear = tvYear;
    }

    /**
     * Narrows the return type to ScrollView so callers get the root without a cast.
     */
    @Override
    public final ScrollView getRoot() {
        return this.rootView;
    }
}
