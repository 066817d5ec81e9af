/*
 * Dispatches clicks from many unrelated screens and views through one class. Each instance pairs
 * an action number with the object it acts on, and onClick switches on that number. Cases 2 to 20
 * pass the target and the clicked view to a static handler on the target's own class; the rest act
 * on the target directly after a not-null check. State read here lives elsewhere: AudioPlayer's
 * current media and position, and AppHolder's current activity.
 */
package app.setting.listener;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.Button;

import app.click.AppHolder;
import app.course.classes.ScoreRankFragment;
import app.course.classes.ExamineHostFragment;
import app.databinding.SwitchableRootBinding;
import app.media.ConnectivityMonitor;
import app.player.AudioPlayer;
import app.playback.widget.AudioFloatView;
import app.photo.PhotoSourceDialog;
import app.playback.widget.ErrorPageCallback;

import com.business.bean.MediaBean;
import com.business.module.find.activity.VideoDetailActivity;
import com.business.module.mine.activity.MineClassActivity;
import com.business.module.mine.setting.SettingActivity;
import com.business.module.school.activity.ChooseCourseActivity;
import com.business.module.school.activity.ClockInDetailActivity;
import com.business.module.school.activity.ConferenceActivity;
import com.business.module.school.activity.CreateLiveActivity;
import com.business.module.school.activity.EnrollDetailActivity;
import com.business.module.school.activity.EnrollSuccessActivity;
import com.business.module.school.activity.ExamineActivity;
import com.business.module.school.activity.HomeWorkDetailActivity;
import com.business.module.school.activity.QADetailActivity;
import com.business.module.school.activity.QuestionnaireActivity;
import com.business.module.school.activity.ScoreActivity;
import com.business.module.school.activity.ScoreRuleActivity;
import com.business.module.school.activity.StartExamineActivity;
import com.business.module.school.activity.StartQuestionnaireActivity;
import com.business.module.school.activity.SubmitDataActivity;
import com.business.module.school.activity.SubmitExamScoreRankActivity;
import com.business.module.school.activity.SubmitHomeworkPersonalActivity;
import com.business.module.school.activity.SubmitReportPersonalActivity;
import com.business.module.school.activity.SystemMessageSkipActivity;
import com.business.video.VideoDetailPlayView;
import com.business.widget.AllowFloatingWindowView;
import com.business.widget.CommonLayout;

import photo.AlbumPickListener;
import kotlin.jvm.internal.Intrinsics;
import school.SchoolFragment;

/**
 * One listener class serves many screens. The action index picks both the handler and the type
 * that target is cast to. A mismatched pair fails with ClassCastException when clicked, not when
 * constructed. Any index outside 0 to 26 falls to the default branch and expects a
 * PhotoSourceDialog.
 */
public final class MultiActionClickListener implements View.OnClickListener {
    public final int action;
    public final Object target;

    /**
     * Both values are stored as given; nothing is checked until a click arrives.
     */
    public MultiActionClickListener(int action, Object target) {
        this.action = action;
        this.target = target;
    }

    public final void onClick(View view) {
        int action = this.action;
        Object target = this.target;
        switch (action) {
            case 0:
                SettingActivity settingActivity = (SettingActivity) target;
                Intrinsics.checkNotNullParameter(settingActivity, "this$0");
                settingActivity.finish();
                return;
            case 1:
                SchoolFragment schoolFragment = (SchoolFragment) target;
                Intrinsics.checkNotNullParameter(schoolFragment, "this$0");
                // The intent uses the fragment's context, which is null while the fragment is not
                // attached.
                schoolFragment.startActivity(new Intent(schoolFragment.getContext(), MineClassActivity.class));
                return;
            case 2:
                // Cases 2 to 20 skip the not-null check and pass the raw target on, so a null
                // target reaches the static handler unchanged.
                ChooseCourseActivity.onClick((ChooseCourseActivity) target, view);
                return;
            case 3:
                ClockInDetailActivity.onClick((ClockInDetailActivity) target, view);
                return;
            case 4:
                ConferenceActivity.onClick((ConferenceActivity) target, view);
                return;
            case 5:
                CreateLiveActivity.onClick((CreateLiveActivity) target, view);
                return;
            case 6:
                EnrollDetailActivity.onClick((EnrollDetailActivity) target, view);
                return;
            case 7:
                EnrollSuccessActivity.onClick((EnrollSuccessActivity) target, view);
                return;
            case 8:
                ExamineActivity.onClick((ExamineActivity) target, view);
                return;
            case 9:
                // Case 9 routes to onShowDetailClick, 18 to onBackClicked and 20 to finishOnClick.
                // The other cases in this range call a method named onClick.
                HomeWorkDetailActivity.onShowDetailClick((HomeWorkDetailActivity) target, view);
                return;
            case 10:
                QADetailActivity.onClick((QADetailActivity) target, view);
                return;
            case 11:
                QuestionnaireActivity.onClick((QuestionnaireActivity) target, view);
                return;
            case 12:
                ScoreActivity.onClick((ScoreActivity) target, view);
                return;
            case 13:
                ScoreRuleActivity.onClick((ScoreRuleActivity) target, view);
                return;
            case 14:
                StartExamineActivity.onClick((StartExamineActivity) target, view);
                return;
            case 15:
                StartQuestionnaireActivity.onClick((StartQuestionnaireActivity) target, view);
                return;
            case 16:
                SubmitDataActivity.onClick((SubmitDataActivity) target, view);
                return;
            case 17:
                SubmitExamScoreRankActivity.onClick((SubmitExamScoreRankActivity) target, view);
                return;
            case 18:
                SubmitHomeworkPersonalActivity.onBackClicked((SubmitHomeworkPersonalActivity) target, view);
                return;
            case 19:
                SubmitReportPersonalActivity.onClick((SubmitReportPersonalActivity) target, view);
                return;
            case 20:
                SystemMessageSkipActivity.finishOnClick((SystemMessageSkipActivity) target, view);
                return;
            case 21:
                ScoreRankFragment scoreRankFragment = (ScoreRankFragment) target;
                Intrinsics.checkNotNullParameter(scoreRankFragment, "this$0");
                // The rule screen is started from the fragment's host activity, which is null when
                // the fragment is detached.
                ScoreRuleActivity.Companion.actionStart(scoreRankFragment.getActivity());
                return;
            case 22:
                ExamineHostFragment submitDataFragment = (ExamineHostFragment) target;
                Intrinsics.checkNotNullParameter(submitDataFragment, "this$0");
                // Case 22 makes textOne the selected tab. When it is not yet selected, it is
                // selected and textTwo is cleared; when it already is, the selection is left
                // alone.
                SwitchableRootBinding switchableRootBinding = submitDataFragment.binding;
                if (switchableRootBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                } else if (!((Button) switchableRootBinding.textOne).isSelected()) {
                    SwitchableRootBinding switchableRootBinding2 = submitDataFragment.binding;
                    if (switchableRootBinding2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    ((Button) switchableRootBinding2.textOne).setSelected(true);
                    SwitchableRootBinding switchableRootBinding3 = submitDataFragment.binding;
                    if (switchableRootBinding3 != null) {
                        ((Button) switchableRootBinding3.textTwo).setSelected(false);
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                }
                // refreshAdapter runs before loadData, and loadData gets Boolean.TRUE on every
                // path through this case, so a tap on an already selected tab still reloads.
                submitDataFragment.refreshAdapter();
                submitDataFragment.loadData(Boolean.TRUE);
                return;
            case 23:
                VideoDetailPlayView videoDetailPlayView = (VideoDetailPlayView) target;
                Intrinsics.checkNotNullParameter(videoDetailPlayView, "this$0");
                videoDetailPlayView.seekBackward();
                return;
            case 24:
                AllowFloatingWindowView allowFloatingWindowView = (AllowFloatingWindowView) target;
                Intrinsics.checkNotNullParameter(allowFloatingWindowView, "this$0");
                // The callback is optional. The view is dismissed whether or not one is set, and
                // after the callback has run.
                AllowFloatingWindowView.Callback callback2 = allowFloatingWindowView.callback;
                if (callback2 != null) {
                    callback2.onSettingClick();
                }
                allowFloatingWindowView.dismiss();
                return;
            case 25:
                AudioFloatView audioFloatView = (AudioFloatView) target;
                boolean slideEnabled = AudioFloatView.slideEnabled;
                Intrinsics.checkNotNullParameter(audioFloatView, "this$0");
                // Case 25 opens the detail screen for the audio that is playing. With no current
                // media the click does nothing.
                MediaBean mediaBean = AudioPlayer.media;
                if (mediaBean != null) {
                    // The extras copy the media's course id, class uid, collection flag, total
                    // count and cover URL. The collection extra is added only when isCollection is
                    // true.
                    Intent intent = new Intent(audioFloatView.getContext(), VideoDetailActivity.class);
                    intent.putExtra("cou_id", mediaBean.getCouId());
                    intent.putExtra("class_uid", mediaBean.getClass_uid());
                    intent.putExtra("isCollection", mediaBean.isCollection());
                    if (mediaBean.isCollection()) {
                        intent.putExtra("collection", mediaBean.getCollectionListBean());
                    }
                    intent.putExtra("totalNum", mediaBean.getTotalNum());
                    intent.putExtra("cover_url", mediaBean.getCover_url());
                    // last_progress is AudioPlayer.sourcePosition as read at tap time, not a value
                    // stored in the media bean.
                    intent.putExtra("last_progress", AudioPlayer.sourcePosition);
                    // The detail screen is started from AppHolder's current activity rather than
                    // from the floating view. When none is held, nothing opens, but the media is
                    // still cleared below.
                    Activity activity = AppHolder.getInstance().activity;
                    if (activity != null) {
                        activity.startActivity(intent);
                    }
                    // Clearing the media means a second tap does nothing until AudioPlayer gets
                    // new media.
                    AudioPlayer.setMedia(null);
                    return;
                }
                return;
            case 26:
                CommonLayout commonLayout = (CommonLayout) target;
                Intrinsics.checkNotNullParameter(commonLayout, "this$0");
                // Case 26 maps the layout status by ordinal. Ordinal 2 calls toConnectNet, but
                // only when ConnectivityMonitor reports a connection; 3 calls toLogin, 4 calls
                // customAction and 5 calls toRetry. Any other ordinal, or a missing
                // commonListener, leaves the click without effect. The mapping depends on the
                // order of the status enum's constants, so reordering them changes which callback
                // runs.
                int ordinal = commonLayout.getStatus().ordinal();
                if (ordinal != 2) {
                    if (ordinal != 3) {
                        if (ordinal != 4) {
                            if (ordinal == 5) {
                                ErrorPageCallback retryCallback = commonLayout.commonListener;
                                if (retryCallback != null) {
                                    retryCallback.toRetry();
                                }
                            }
                            return;
                        }
                        ErrorPageCallback actionCallback = commonLayout.commonListener;
                        if (actionCallback != null) {
                            actionCallback.customAction();
                            return;
                        }
                        return;
                    }
                    ErrorPageCallback loginCallback = commonLayout.commonListener;
                    if (loginCallback != null) {
                        loginCallback.toLogin();
                        return;
                    }
                    return;
                } else if (ConnectivityMonitor.isAnyConnected()) {
                    ErrorPageCallback netCallback = commonLayout.commonListener;
                    if (netCallback != null) {
                        netCallback.toConnectNet();
                        return;
                    }
                    return;
                } else {
                    return;
                }
            default:
                PhotoSourceDialog bottomSheetDialog = (PhotoSourceDialog) target;
                Intrinsics.checkNotNullParameter(bottomSheetDialog, "this$0");
                // The dialog is dismissed before the pick listener hears onCancel. When
                // pickListener is null, only the dismiss happens.
                bottomSheetDialog.dismiss();
                AlbumPickListener albumPickListener = bottomSheetDialog.pickListener;
                if (albumPickListener != null) {
                    albumPickListener.onCancel();
                    return;
                }
                return;
        }
    }
}
