/*
 * Inflates the class-detail layout and keeps typed references to its root LinearLayout, a class
 * title bar binding, a RecyclerView, ten LinearLayouts and four TextViews. inflate only inflates
 * the layout; the private constructor then fills each field through the shared find helper. find
 * throws a NullPointerException for an absent id, so construction stops at the first absent id in
 * field order.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.business.school.R;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

/**
 * Binding of activity_school_class_detail: title bar, the class's entry buttons with their badges,
 * and the stage list.
 */
public final class ActivitySchoolClassDetailBinding implements ViewBinding {
    public final LinearLayout rootLayout;
    public final ClassTitleBarBinding titleBarView;
    public final RecyclerView listView;
    public final LinearLayout llMessage;
    public final LinearLayout llExercise;
    public final LinearLayout llConference;
    public final LinearLayout llLive;
    /**
     * The field name follows the id lll_communicate letter for letter; renaming one without the
     * other breaks the lookup.
     */
    public final LinearLayout lllCommunicate;
    public final LinearLayout llClockIn;
    public final LinearLayout llScore;
    public final LinearLayout llSelected;
    public final LinearLayout llChat;
    public final LinearLayout llCertificate;
    public final TextView tvMessageNum;
    public final TextView tvExerciseNum;
    public final TextView tvSelectedNum;
    public final TextView tvCertificateNum;

    /**
     * Private, so instances come only from inflate; the root is cast before any lookup, so a
     * non-LinearLayout root fails with ClassCastException before any id is checked, and
     * title_bar_view is the first id searched.
     */
    private ActivitySchoolClassDetailBinding(View root) {
        this.rootLayout = (LinearLayout) root;
        // Wrapped with ClassTitleBarBinding.bind, not TitleBarBinding as in the other screens.
        this.titleBarView = ClassTitleBarBinding.bind(find(root, R.id.title_bar_view));
        this.listView = find(root, R.id.list_view);
        this.llMessage = find(root, R.id.ll_message);
        this.llExercise = find(root, R.id.ll_exercise);
        this.llConference = find(root, R.id.ll_conference);
        this.llLive = find(root, R.id.ll_live);
        this.lllCommunicate = find(root, R.id.lll_communicate);
        this.llClockIn = find(root, R.id.ll_clock_in);
        this.llScore = find(root, R.id.ll_score);
        this.llSelected = find(root, R.id.ll_selected);
        this.llChat = find(root, R.id.ll_chat);
        this.llCertificate = find(root, R.id.ll_certificate);
        this.tvMessageNum = find(root, R.id.tv_message_num);
        this.tvExerciseNum = find(root, R.id.tv_exercise_num);
        this.tvSelectedNum = find(root, R.id.tv_selected_num);
        this.tvCertificateNum = find(root, R.id.tv_certificate_num);
    }

    /**
     * Throws naming the first id the layout lacks.
     */
    @SuppressWarnings("unchecked")
    private static <T extends View> T find(View root, int id) {
        View view = ViewBindings.findChildViewById(root, id);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
        }
        // Under erasure this cast checks nothing, so it never fails here; a view of the wrong
        // class instead throws ClassCastException at the field assignment in the constructor.
        return (T) view;
    }

    public static ActivitySchoolClassDetailBinding inflate(LayoutInflater layoutInflater) {
        // Inflated without a parent and not attached, so the caller must place getRoot() on
        // screen.
        return new ActivitySchoolClassDetailBinding(layoutInflater.inflate(R.layout.activity_school_class_detail, null, false));
    }

    /**
     * Declared to return View rather than LinearLayout, so callers needing the LinearLayout read
     * rootLayout instead.
     */
    @Override
    public View getRoot() {
        return this.rootLayout;
    }
}
