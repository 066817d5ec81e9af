/*
 * Inflates the activity_mine_achievement layout and binds into final fields its title bar, a tab
 * RadioGroup with two RadioButtons, nine study and count TextViews, and the certificate row.
 * inflate calls the generic find helper once per view. Each call either returns the child, typed
 * to the constructor parameter it fills, or throws NullPointerException naming the missing id.
 * Java evaluates constructor arguments left to right, so lookups run in parameter order and the
 * first missing view ends the build.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.business.school.R;

/**
 * View binding of activity_mine_achievement: study statistics, class counts and certificate total
 * (AchievementActivity).
 */
public final class AchievementBinding implements ViewBinding {
    public final LinearLayout rootLayout;
    public final TitleBarBinding titleBar;
    public final RadioGroup tabGroup;
    public final RadioButton firstTab;
    public final RadioButton secondTab;
    public final TextView studyTimeView;
    public final TextView studyDaysView;
    public final TextView completeCourseView;
    public final TextView videoCountView;
    public final TextView audioCountView;
    public final TextView audioTotalView;
    public final TextView applicationCountView;
    public final TextView admissionCountView;
    public final TextView graduationCountView;
    public final LinearLayout certificateLayout;
    public final TextView certificateView;

    public AchievementBinding(LinearLayout rootLayout, TitleBarBinding titleBar, RadioGroup tabGroup, RadioButton firstTab, RadioButton secondTab, TextView studyTimeView, TextView studyDaysView, TextView completeCourseView, TextView videoCountView, TextView audioCountView, TextView audioTotalView, TextView applicationCountView, TextView admissionCountView, TextView graduationCountView, LinearLayout certificateLayout, TextView certificateView) {
        this.rootLayout = rootLayout;
        this.titleBar = titleBar;
        this.tabGroup = tabGroup;
        this.firstTab = firstTab;
        this.secondTab = secondTab;
        this.studyTimeView = studyTimeView;
        this.studyDaysView = studyDaysView;
        this.completeCourseView = completeCourseView;
        this.videoCountView = videoCountView;
        this.audioCountView = audioCountView;
        this.audioTotalView = audioTotalView;
        this.applicationCountView = applicationCountView;
        this.admissionCountView = admissionCountView;
        this.graduationCountView = graduationCountView;
        this.certificateLayout = certificateLayout;
        this.certificateView = certificateView;
    }

    @Override
    public final LinearLayout getRoot() {
        return this.rootLayout;
    }

    /**
     * T is inferred from the parameter the result fills, so the type is not checked here; a child
     * of another class passes this method and fails with ClassCastException in inflate.
     */
    private static <T extends View> T find(View view, int id) {
        T found = ViewBindings.findChildViewById(view, id);
        if (found == null) {
            // The resource name has the form package:id/entry, so a missing tv_certificate gives a
            // message ending in id/tv_certificate.
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        }
        return found;
    }

    public static AchievementBinding inflate(LayoutInflater layoutInflater) {
        // Inflated with no parent, so the root comes back detached; the cast below throws
        // ClassCastException unless that root is a LinearLayout.
        View view = layoutInflater.inflate(R.layout.activity_mine_achievement, null, false);
        // The title bar is found and bound before any other lookup, so a missing title_bar_view is
        // reported ahead of every other id.
        TitleBarBinding titleBar = TitleBarBinding.bind(find(view, R.id.title_bar_view));
        // The argument order must match the constructor's parameter order. The fourteen ids after
        // the title bar are tied to fields only by their position, so swapping two same-typed ids
        // compiles but binds the wrong views.
        return new AchievementBinding((LinearLayout) view, titleBar,
                find(view, R.id.rg_tab), find(view, R.id.rb_first), find(view, R.id.rb_second),
                find(view, R.id.tv_study_time), find(view, R.id.tv_study_days), find(view, R.id.tv_complete_course),
                find(view, R.id.tv_video_count), find(view, R.id.tv_audio_count), find(view, R.id.tv_audio_total),
                find(view, R.id.tv_application_count), find(view, R.id.tv_admission_count), find(view, R.id.tv_graduation_count),
                find(view, R.id.ll_certificate), find(view, R.id.tv_certificate));
    }
}
