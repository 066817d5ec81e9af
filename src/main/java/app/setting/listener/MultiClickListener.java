/*
 * Routes clicks from many screens through one OnClickListener. The int type fixed at construction
 * picks a switch branch, and target holds the screen or view that branch acts on. Each branch
 * casts target to the class it expects, so a mismatched pair throws ClassCastException only when a
 * click arrives, not at construction. A few branches work inline, such as clearing an input,
 * logging out, stopping audio or dismissing a popup, while cases 3 to 21 forward target and the
 * clicked view to a static handleClick on the target's class.
 */
package app.setting.listener;

import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.PopupWindow;

import app.databinding.ActivityPhoneChangeBinding;
import app.databinding.ActivityPhoneChangeSecondBinding;
import app.databinding.SwitchableRootBinding;
import app.click.UserSession;
import app.photo.PhotoSourceDialog;
import app.player.AudioPlayer;
import app.playback.widget.AudioFloatView;
import app.playback.widget.CreateCallback;
import app.progress.ProgressUploader;

import com.business.bean.MediaBean;
import com.business.module.mine.setting.PhoneChangeActivity;
import com.business.module.mine.setting.PhoneChangeSecondActivity;
import com.business.module.mine.setting.SettingActivity;
import com.business.module.school.activity.CertificateInfoActivity;
import com.business.module.school.activity.CertificateInfoImageActivity;
import com.business.module.school.activity.ClockInActivity;
import com.business.module.school.activity.ClockInDetailActivity;
import com.business.module.school.activity.CommunicateActivity;
import com.business.module.school.activity.CourseTextureActivity;
import com.business.module.school.activity.CreateConferenceActivity;
import com.business.module.school.activity.CreateLiveActivity;
import com.business.module.school.activity.EnrollActivity;
import com.business.module.school.activity.EnrollDetailActivity;
import com.business.module.school.activity.EnrollSuccessActivity;
import com.business.module.school.activity.ExamineResultActivity;
import com.business.module.school.activity.ExerciseDoHomeWorkActivity;
import com.business.module.school.activity.LiveActivity;
import com.business.module.school.activity.QuestionnaireActivity;
import com.business.module.school.activity.RaiseQuestionActivity;
import com.business.module.school.activity.ShareDetailActivity;
import com.business.module.school.activity.StartHomeworkActivity;
import com.business.module.school.activity.SubmitExamScoreRankActivity;
import com.business.widget.AllowFloatingWindowView;
import com.business.widget.CommonLayout;
import com.business.widget.RecheckEndPaymentView;
import com.lxj.xpopup.core.BasePopupView;

import app.course.classes.CommentFragment;
import app.course.classes.ExamineHostFragment;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import photo.AlbumPickListener;

/**
 * Shared click listener; {@code type} selects which screen's handler runs on {@code target}.
 */
public final class MultiClickListener implements View.OnClickListener {
    /**
     * Selects the branch in onClick. Values 0 to 27 have their own cases, and any other value
     * falls to the default branch, so target must then be a PhotoSourceDialog.
     */
    public final int type;
    /**
     * Declared as Object and cast in each branch, so its runtime class must match the branch that
     * type selects.
     */
    public final Object target;

    /**
     * Neither argument is checked here; a wrong pairing or a null target only fails once onClick
     * runs.
     */
    public MultiClickListener(int type, Object target) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onClick(View v) {
        switch (this.type) {
            // Clears the code field of PhoneChangeActivity; setting the text also notifies any
            // TextWatcher on that field, such as CurrentPhoneCodeWatcher if it is registered
            // there.
            case 0: {
                PhoneChangeActivity activity = (PhoneChangeActivity) this.target;
                // A null target passes the cast but makes this check throw, so the branch fails
                // before touching any field.
                Intrinsics.checkNotNullParameter(activity, "this$0");
                ActivityPhoneChangeBinding binding = activity.binding;
                if (binding != null) {
                    binding.edtCode.setText("");
                    break;
                } else {
                    // A binding that is still null makes Intrinsics throw, so the throw null after
                    // it is never reached; the same pattern recurs below.
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            }
            // Same as case 0, but clears the phone field of PhoneChangeSecondActivity.
            case 1: {
                PhoneChangeSecondActivity activity = (PhoneChangeSecondActivity) this.target;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                ActivityPhoneChangeSecondBinding binding = activity.binding;
                if (binding != null) {
                    binding.edtPhone.setText("");
                    break;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            }
            // UserSession.forceLogout runs first, and only then does the settings screen finish
            // itself.
            case 2: {
                SettingActivity activity = (SettingActivity) this.target;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                UserSession.forceLogout();
                activity.finish();
                break;
            }
            // Cases 3 to 21 each hand target and the clicked view to the static handleClick of the
            // matching class, so any choice based on which view was clicked is made there.
            case 3:
                CertificateInfoActivity.handleClick((CertificateInfoActivity) this.target, v);
                break;
            case 4:
                CertificateInfoImageActivity.handleClick((CertificateInfoImageActivity) this.target, v);
                break;
            case 5:
                ClockInActivity.handleClick((ClockInActivity) this.target, v);
                break;
            case 6:
                ClockInDetailActivity.handleClick((ClockInDetailActivity) this.target, v);
                break;
            case 7:
                CommunicateActivity.handleClick((CommunicateActivity) this.target, v);
                break;
            case 8:
                CourseTextureActivity.handleClick((CourseTextureActivity) this.target, v);
                break;
            case 9:
                CreateConferenceActivity.handleClick((CreateConferenceActivity) this.target, v);
                break;
            case 10:
                CreateLiveActivity.handleClick((CreateLiveActivity) this.target, v);
                break;
            case 11:
                EnrollActivity.handleClick((EnrollActivity) this.target, v);
                break;
            case 12:
                EnrollDetailActivity.handleClick((EnrollDetailActivity) this.target, v);
                break;
            case 13:
                EnrollSuccessActivity.handleClick((EnrollSuccessActivity) this.target, v);
                break;
            case 14:
                ExamineResultActivity.handleClick((ExamineResultActivity) this.target, v);
                break;
            case 15:
                ExerciseDoHomeWorkActivity.handleClick((ExerciseDoHomeWorkActivity) this.target, v);
                break;
            case 16:
                LiveActivity.handleClick((LiveActivity) this.target, v);
                break;
            case 17:
                QuestionnaireActivity.handleClick((QuestionnaireActivity) this.target, v);
                break;
            case 18:
                RaiseQuestionActivity.handleClick((RaiseQuestionActivity) this.target, v);
                break;
            case 19:
                ShareDetailActivity.handleClick((ShareDetailActivity) this.target, v);
                break;
            case 20:
                StartHomeworkActivity.handleClick((StartHomeworkActivity) this.target, v);
                break;
            case 21:
                SubmitExamScoreRankActivity.handleClick((SubmitExamScoreRankActivity) this.target, v);
                break;
            case 22: {
                CommentFragment fragment = (CommentFragment) this.target;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // A null edt throws. Whitespace-only text such as "  " trims to empty, skips the
                // inner block and reaches the outer break with the popup still showing.
                EditText editText = fragment.edt;
                if (editText != null) {
                    // Only close the popup once something other than whitespace was typed
                    if (!TextUtils.isEmpty(StringsKt.trim((CharSequence) editText.getText().toString()).toString())) {
                        // popWiw must already be set by the time valid text is entered; a null
                        // popup throws instead of being skipped.
                        PopupWindow popupWindow = fragment.popWiw;
                        if (popupWindow != null) {
                            popupWindow.dismiss();
                            break;
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("popWiw");
                            throw null;
                        }
                    }
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("edt");
                    throw null;
                }
                break;
            }
            // Selects textTwo and deselects textOne only when textTwo is not yet selected, which
            // keeps the two buttons exclusive. refreshAdapter and loadData(Boolean.TRUE) still run
            // on every click, even when textTwo was already selected.
            case 23: {
                ExamineHostFragment fragment = (ExamineHostFragment) this.target;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                SwitchableRootBinding binding = fragment.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // The casts require textTwo and textOne to be Button instances at runtime.
                if (!((Button) binding.textTwo).isSelected()) {
                    SwitchableRootBinding binding2 = fragment.binding;
                    if (binding2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    ((Button) binding2.textTwo).setSelected(true);
                    SwitchableRootBinding binding3 = fragment.binding;
                    if (binding3 != null) {
                        ((Button) binding3.textOne).setSelected(false);
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                }
                fragment.refreshAdapter();
                fragment.loadData(Boolean.TRUE);
                break;
            }
            case 24: {
                // Cases 24 and 27 do the same thing: call dismiss() on the popup view.
                BasePopupView basePopupView = (AllowFloatingWindowView) this.target;
                Intrinsics.checkNotNullParameter(basePopupView, "this$0");
                basePopupView.dismiss();
                break;
            }
            // Stops the floating audio. Progress is reported first, then a stop message is sent
            // for the current media, and only after that is setMedia(null) called, so the ids come
            // from AudioPlayer.media while it is still set.
            case 25: {
                AudioFloatView audioFloatView = (AudioFloatView) this.target;
                boolean slideEnabled = AudioFloatView.slideEnabled;
                Intrinsics.checkNotNullParameter(audioFloatView, "this$0");
                AudioFloatView.reportProgress();
                MediaBean mediaBean = AudioPlayer.media;
                // With no media set, no stop message goes out, but the player is still cleared and
                // the static flags below are still reset.
                if (mediaBean != null) {
                    // Course media send type 1 with the class uid and the course id; other media
                    // send type 2 with the course id in both positions.
                    if (mediaBean.isCourse()) {
                        ProgressUploader.MessageSender.sendStop(1, mediaBean.getClass_uid(), mediaBean.getCouId());
                    } else {
                        ProgressUploader.MessageSender.sendStop(2, mediaBean.getCouId(), mediaBean.getCouId());
                    }
                }
                AudioPlayer.setMedia(null);
                // These flags are static, so they apply to every AudioFloatView rather than just
                // the clicked one: sliding is turned off and the arrow is shown.
                AudioFloatView.slideEnabled = false;
                AudioFloatView.arrowVisible = true;
                break;
            }
            // Unlike the branches that run checkNotNullParameter, this one accepts a null
            // CreateCallback, and the click then does nothing.
            case 26: {
                CreateCallback createCallback = (CreateCallback) this.target;
                if (createCallback != null) {
                    createCallback.toCreate();
                    break;
                }
                break;
            }
            case 27: {
                BasePopupView basePopupView = (RecheckEndPaymentView) this.target;
                Intrinsics.checkNotNullParameter(basePopupView, "this$0");
                basePopupView.dismiss();
                break;
            }
            // Negative values and values of 28 or more also land here. The dialog closes before
            // onAlbum runs, and with a null pickListener the click only closes it.
            default: {
                PhotoSourceDialog dialog = (PhotoSourceDialog) this.target;
                Intrinsics.checkNotNullParameter(dialog, "this$0");
                dialog.dismiss();
                AlbumPickListener albumPickListener = dialog.pickListener;
                if (albumPickListener != null) {
                    albumPickListener.onAlbum();
                    break;
                }
                break;
            }
        }
    }
}
