/*
 * Binds the shared title bar view tree. bind takes an already inflated FrameLayout root, resolves
 * fourteen required children by ID in a fixed order, and packs them with the root into one
 * binding. ExpertDynamicBinding and SchoolCommunicateBinding call bind on their title_bar_view
 * child, so a missing child here aborts their inflate too. If any child is absent, a
 * NullPointerException names the first missing resource.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.business.school.R;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

public final class TitleBarBinding implements ViewBinding {
    /**
     * The view passed to bind, cast to FrameLayout.
     */
    public final FrameLayout rootLayout;
    public final FrameLayout backButton;
    /**
     * bind passes the root here as well, so rightContainer and rootLayout refer to the same
     * FrameLayout rather than to a separate child.
     */
    public final FrameLayout rightContainer;
    public final ImageView imageBack;
    public final ImageView imgCreateLive;
    public final ImageView imgRight;
    public final ImageView imgShare;
    public final TextView counterText;
    public final TextView recordText;
    public final TextView saveText;
    public final TextView submitText;
    public final TextView sureText;
    public final TextView timeText;
    public final TextView titleText;
    public final TextView titleLeftText;
    public final TextView titleLeftRedoExamText;

    /**
     * Arguments are positional and must follow bind's call order; swapping two TextViews compiles
     * but wires the wrong fields.
     */
    public TitleBarBinding(FrameLayout frameLayout, FrameLayout frameLayout2, FrameLayout frameLayout3, ImageView imageView, ImageView imageView2, ImageView imageView3, ImageView imageView4, TextView textView, TextView textView2, TextView textView3, TextView textView4, TextView textView5, TextView textView6, TextView textView7, TextView textView8, TextView textView9) {
        this.rootLayout = frameLayout;
        this.backButton = frameLayout2;
        this.rightContainer = frameLayout3;
        this.imageBack = imageView;
        this.imgCreateLive = imageView2;
        this.imgRight = imageView3;
        this.imgShare = imageView4;
        this.counterText = textView;
        this.recordText = textView2;
        this.saveText = textView3;
        this.submitText = textView4;
        this.sureText = textView5;
        this.timeText = textView6;
        this.titleText = textView7;
        this.titleLeftText = textView8;
        this.titleLeftRedoExamText = textView9;
    }

    /**
     * Requires view to be the title bar root, because every lookup searches only among its
     * descendants.
     */
    public static TitleBarBinding bind(View view) {
        // Set to each ID just before its lookup, so on failure it names the first child not found;
        // it starts at fl_back for the first check.
        int missingId = R.id.fl_back;
        FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(view, R.id.fl_back);
        if (frameLayout != null) {
            // The cast happens only after fl_back is found, so a root that is not a FrameLayout
            // throws ClassCastException. With fl_back missing, the NullPointerException is thrown
            // before the root type is ever checked.
            FrameLayout frameLayout2 = (FrameLayout) view;
            missingId = R.id.imageBack;
            // From here every lookup follows the same pattern: update missingId, search, and
            // descend only on a non-null result.
            ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, R.id.imageBack);
            if (imageView != null) {
                missingId = R.id.img_create_live;
                ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(view, R.id.img_create_live);
                if (imageView2 != null) {
                    missingId = R.id.img_right;
                    ImageView imageView3 = (ImageView) ViewBindings.findChildViewById(view, R.id.img_right);
                    if (imageView3 != null) {
                        missingId = R.id.img_share;
                        ImageView imageView4 = (ImageView) ViewBindings.findChildViewById(view, R.id.img_share);
                        if (imageView4 != null) {
                            missingId = R.id.tv_counter;
                            TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.tv_counter);
                            if (textView != null) {
                                missingId = R.id.tv_record;
                                TextView textView2 = (TextView) ViewBindings.findChildViewById(view, R.id.tv_record);
                                if (textView2 != null) {
                                    missingId = R.id.tv_save;
                                    TextView textView3 = (TextView) ViewBindings.findChildViewById(view, R.id.tv_save);
                                    if (textView3 != null) {
                                        missingId = R.id.tv_submit;
                                        TextView textView4 = (TextView) ViewBindings.findChildViewById(view, R.id.tv_submit);
                                        if (textView4 != null) {
                                            missingId = R.id.tv_sure;
                                            TextView textView5 = (TextView) ViewBindings.findChildViewById(view, R.id.tv_sure);
                                            if (textView5 != null) {
                                                missingId = R.id.tv_time;
                                                TextView textView6 = (TextView) ViewBindings.findChildViewById(view, R.id.tv_time);
                                                if (textView6 != null) {
                                                    missingId = R.id.tv_title;
                                                    TextView textView7 = (TextView) ViewBindings.findChildViewById(view, R.id.tv_title);
                                                    if (textView7 != null) {
                                                        missingId = R.id.tv_title_left;
                                                        TextView textView8 = (TextView) ViewBindings.findChildViewById(view, R.id.tv_title_left);
                                                        if (textView8 != null) {
                                                            missingId = R.id.tv_title_left_redo_exam;
                                                            TextView textView9 = (TextView) ViewBindings.findChildViewById(view, R.id.tv_title_left_redo_exam);
                                                            if (textView9 != null) {
                                                                // The root fills both the first and third slots,
                                                                // rootLayout and rightContainer.
                                                                return new TitleBarBinding(frameLayout2, frameLayout, frameLayout2, imageView, imageView2, imageView3, imageView4, textView, textView2, textView3, textView4, textView5, textView6, textView7, textView8, textView9);
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Example: if every view through tv_sure exists but tv_time is missing, missingId is
        // R.id.tv_time, and getResourceName turns it into the full package:type/name string for
        // the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }

    @Override // androidx.viewbinding.ViewBinding
    public final View getRoot() {
        // Returns the bound root FrameLayout, the same object held in rightContainer.
        return this.rootLayout;
    }
}
