/*
 * Runs one small UI job picked by an integer code, so a single Runnable class serves many screens:
 * the options menu, the toolbar, the keyboard, the expert category dialog, the video bottom bar,
 * the audio float arrow, a button fade-in and the speed dialog. Case 13 works with DelayedAction,
 * whose case 7 runs a new PostedAction 13; together they poll PlayerOverlay.lastInteractionTime
 * until the bottom bar may hide. Cases that touch views must run on the main thread. Codes 1, 3, 5
 * and 6, negative codes and codes above 17 reach default and do nothing.
 */
package androidx.activity;

import android.animation.ValueAnimator;
import android.app.AlertDialog;
import android.content.res.Resources;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;

import app.databinding.ExpertFragmentBinding;
import app.databinding.VideoPlayBinding;
import app.expert.DismissClickListener;
import app.expert.ExpertFragment;
import app.expert.FullScreenDismissListener;
import app.expert.LabelClickListener;
import app.media.DensityUtils;
import app.playback.widget.AlphaUpdater;
import app.playback.widget.AudioFloatView;
import app.playback.widget.SpeedChangeListener;
import app.video.player.PlayerOverlay;

import com.business.bean.ExpertCategoryBean;
import com.business.module.expert.activity.ExpertDetailActivity;
import com.business.module.school.activity.ExamineActivity;
import com.business.module.school.activity.ExerciseDoHomeWorkActivity;
import com.business.school.R;
import com.business.service.AudioPlayFloatWindowService;
import com.business.video.VideoPlayView;
import com.business.widget.FloatActionButton;
import com.business.widget.VideoPlaySelectSpeedDialogView;
import com.google.android.flexbox.FlexboxLayout;
import com.gyf.immersionbar.ImmersionBar;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

/**
 * One Runnable for many actions: the value of action picks the case, and target must have the type
 * that case casts to, or the cast throws.
 */
public final class PostedAction implements Runnable {
    public final int action;
    /**
     * Each case casts this to its own type, so a mismatch shows only when run executes, not at
     * construction.
     */
    public final Object target;


    public PostedAction(int action, Object target) {
        this.action = action;
        this.target = target;
    }
    @Override
    public final void run() {
        // Every case returns from run, so no case falls through into the next.
        switch (action) {
            case 0: {
                ComponentActivity activity = (ComponentActivity) this.target;
                // Makes the activity rebuild its options menu.
                activity.invalidateOptionsMenu();
                return;
            }
            case 2: {
                Toolbar toolbar = (Toolbar) this.target;
                // Collapses only when both the presenter and its expanded item exist.
                toolbar.collapseActionView();
                return;
            }
            case 4: {
                View view = (View) this.target;
                ((InputMethodManager) view.getContext().getSystemService("input_method")).showSoftInput(view, 0);
                return;
            }
            case 7: {
                ViewGroup viewGroup = (ViewGroup) this.target;
                View findViewById;
                // Tolerates a null group or a missing tip view. A failed removal is printed, not
                // rethrown.
                if (viewGroup != null) {
                    findViewById = viewGroup.findViewById(R.id.rl_permission_tip_overall);
                } else {
                    findViewById = null;
                }
                if (findViewById != null && viewGroup != null) {
                    try {
                        viewGroup.removeView(findViewById);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                return;
            }
            case 8: {
                // Reads the fragment's binding and categories, so the binding must already be set
                // or the frameLayout access throws.
                ExpertFragment expertFragment = (ExpertFragment) this.target;
                // Status bar height from the system dimen, or 0 when it is missing. The dialog top
                // is the anchor's screen y minus it, e.g. 300 − 72 = 228.
                int identifier = expertFragment.getResources().getIdentifier("status_bar_height", "dimen", "android");
                int dimensionPixelSize = identifier > 0 ? expertFragment.getResources().getDimensionPixelSize(identifier) : 0;
                int[] location = new int[2];
                ExpertFragmentBinding expertFragmentBinding = expertFragment.binding;
                // getLocationOnScreen fills location with x then y, and only y is used.
                expertFragmentBinding.frameLayout.getLocationOnScreen(location);
                int dialogTop = location[1] - dimensionPixelSize;


                // Inflated with a null parent, so the layout root's own params are dropped; the
                // window size is set below instead.
                View inflate = LayoutInflater.from(expertFragment.getActivity()).inflate(R.layout.alert_dialog_all_sort, (ViewGroup) null);
                FlexboxLayout flexboxLayout = (FlexboxLayout) inflate.findViewById(R.id.flex_sort);
                ImageView imageView = (ImageView) inflate.findViewById(R.id.img_all_sort);
                View maskView = inflate.findViewById(R.id.view);
                AlertDialog dialog = new AlertDialog.Builder(expertFragment.getActivity(), R.style.class_dialog).create();
                // dialogTop becomes the top spacing inside the dialog, pushing its content down
                // below the anchor frame.
                dialog.setView(inflate, 0, dialogTop, 0, 0);
                dialog.setCancelable(true);
                dialog.show();
                Window window = dialog.getWindow();
                WindowManager.LayoutParams attributes = window.getAttributes();
                // Full width, content height and anchoring to the top edge, together with
                // dialogTop, put the panel just under the anchor.
                attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
                attributes.height = WindowManager.LayoutParams.WRAP_CONTENT;
                attributes.gravity = Gravity.TOP;
                Window window2 = dialog.getWindow();
                window2.setAttributes(attributes);
                Window window3 = dialog.getWindow();
                window3.setBackgroundDrawableResource(R.color.transparent);
                Window window4 = dialog.getWindow();
                // Replaces the resource background with a ColorDrawable of 0, which is fully
                // transparent.
                window4.setBackgroundDrawable(new ColorDrawable(0));
                // One params object is shared by every label.
                FlexboxLayout.LayoutParams params = new FlexboxLayout.LayoutParams(FlexboxLayout.LayoutParams.WRAP_CONTENT, FlexboxLayout.LayoutParams.WRAP_CONTENT);
                // Margins are 0 left, 0 top, 10 dp right and 16 dp bottom, which spaces the labels
                // within and between rows.
                params.setMargins(DensityUtils.dpToPx(0.0f), 0, DensityUtils.dpToPx(10.0f), DensityUtils.dpToPx(16.0f));
                // Raw list: each element is cast to ExpertCategoryBean.Category when read, and an
                // empty list leaves the panel without labels.
                ArrayList arrayList = expertFragment.categories;
                int size = arrayList.size();
                // One label per category; its index goes to the click listener, which also gets
                // the dialog.
                for (int index = 0; index < size; index++) {
                    TextView textView = new TextView(expertFragment.getActivity());
                    textView.setText(((ExpertCategoryBean.Category) arrayList.get(index)).getName());
                    Resources resources = expertFragment.getResources();
                    if (resources != null) {
                        textView.setTextColor(resources.getColor(R.color.color_333333));
                    }
                    // Padding is 12 dp horizontal and 9 dp vertical; with 12 sp text, at most 9
                    // ems and one line, a long name ends in an ellipsis.
                    textView.setPadding(DensityUtils.dpToPx(12.0f), DensityUtils.dpToPx(9.0f), DensityUtils.dpToPx(12.0f), DensityUtils.dpToPx(9.0f));
                    textView.setBackground(expertFragment.getResources().getDrawable(R.drawable.bg_attention_grey_4));
                    textView.setTextSize(12.0f);
                    textView.setLayoutParams(params);
                    textView.setMaxEms(9);
                    textView.setMaxLines(1);
                    // valueOf("END") yields TruncateAt.END.
                    textView.setEllipsize(TextUtils.TruncateAt.END);
                    // The listener gets the label's index in this list, so that index must still
                    // match expertFragment.categories when the label is clicked.
                    textView.setOnClickListener(new LabelClickListener(expertFragment, index, dialog));
                    flexboxLayout.addView(textView);
                }
                // Both the icon and the mask view close the dialog, and setCancelable(true) also
                // lets the back key close it.
                imageView.setOnClickListener(new DismissClickListener(dialog, 0));
                maskView.setOnClickListener(new FullScreenDismissListener(dialog, 0));
                return;
            }
            case 9: {
                ExpertDetailActivity expertDetailActivity = (ExpertDetailActivity) this.target;
                ViewGroup.LayoutParams layoutParams = ((AppCompatImageView) expertDetailActivity.binding.avatarView).getLayoutParams();
                // Adds the status bar height on every run, so running this twice adds it twice.
                layoutParams.height += ImmersionBar.getStatusBarHeight(expertDetailActivity);
                ((AppCompatImageView) expertDetailActivity.binding.avatarView).setLayoutParams(layoutParams);
                return;
            }
            case 10: {
                // Delegates to the activity's static runDelayed with the activity itself; case 11
                // does the same for its own activity.
                ExamineActivity.runDelayed((ExamineActivity) this.target);
                return;
            }
            case 11: {
                ExerciseDoHomeWorkActivity.runDelayed((ExerciseDoHomeWorkActivity) this.target);
                return;
            }
            case 12: {
                AudioPlayFloatWindowService audioPlayFloatWindowService = (AudioPlayFloatWindowService) this.target;
                AudioFloatView audioFloatView = audioPlayFloatWindowService.floatView;
                if (audioFloatView != null) {
                    // When the service has no float view, nothing happens; otherwise the arrow is
                    // slid with true.
                    audioFloatView.slideArrow(true);
                    return;
                }
                return;
            }
            case 13: {
                VideoPlayBinding videoPlayBinding = (VideoPlayBinding) this.target;
                WeakReference<androidx.fragment.app.FragmentActivity> weakReference = PlayerOverlay.activityRef;
                long currentTimeMillis = System.currentTimeMillis();
                // lastInteractionTime is read as a deadline, not as a past moment: the bar stays
                // until the clock passes it.
                long hideAt = PlayerOverlay.lastInteractionTime;
                // If the hide time is still ahead, this re-posts itself for the remaining time,
                // e.g. 1200 ms left means 1200 ms delay. Otherwise the bottom layout is hidden (8
                // is View.GONE).
                if (currentTimeMillis < hideAt) {
                    // DelayedAction 7 runs a fresh PostedAction 13 on the same binding, so the
                    // check repeats until the deadline is reached; a deadline moved later while
                    // waiting just schedules another round.
                    PlayerOverlay.mainHandler.postDelayed(new DelayedAction(7, videoPlayBinding), hideAt - currentTimeMillis);
                    return;
                } else {
                    videoPlayBinding.bottomLayout.setVisibility(View.GONE);
                    return;
                }
            }
            case 14: {
                VideoPlayView videoPlayView = (VideoPlayView) this.target;
                // Only resets the view's seeking flag to false; nothing else is touched here.
                videoPlayView.seeking = false;
                return;
            }
            case 15: {
                AudioFloatView audioFloatView = (AudioFloatView) this.target;
                boolean enabled = AudioFloatView.slideEnabled;
                // Passes false while the arrow is visible and true otherwise.
                audioFloatView.slideArrow(audioFloatView.viewArrow.getVisibility() != View.VISIBLE);
                return;
            }
            case 16: {
                View floatActionButton = (FloatActionButton) this.target;
                // The animator then runs from 0 to 1 over 300 ms through AlphaUpdater.
                if (floatActionButton.getVisibility() == View.INVISIBLE) {
                    floatActionButton.setVisibility(View.VISIBLE);
                }
                ValueAnimator ofFloat = ValueAnimator.ofFloat(0.0f, 1.0f);
                ofFloat.setDuration(300L);
                // The matching fade-out is DelayedAction case 10, which runs from 1 to 0 through
                // ScaleAlphaUpdater.
                ofFloat.addUpdateListener(new AlphaUpdater(0, floatActionButton));
                ofFloat.start();
                return;
            }
            case 17: {
                VideoPlaySelectSpeedDialogView videoPlaySelectSpeedDialogView = (VideoPlaySelectSpeedDialogView) this.target;
                // The callback is optional; the dialog is dismissed either way.
                videoPlaySelectSpeedDialogView.highlightCurrentSpeed();
                SpeedChangeListener callback = videoPlaySelectSpeedDialogView.getCallback();
                if (callback != null) {
                    callback.onSpeedChanged();
                }
                videoPlaySelectSpeedDialogView.dismiss();
                return;
            }
            default:
        }
    }
}
