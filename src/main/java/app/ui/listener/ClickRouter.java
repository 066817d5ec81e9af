/*
 * Routes many different clicks through one View.OnClickListener type, across thirty branches. Each
 * instance holds an int kind and an untyped target. onClick switches on kind and casts target to
 * the screen or view holder that kind expects. The branch then closes that activity, starts
 * another one, drives video playback, opens a payment or confirmation dialog, or posts a request
 * through EasyHttp with a listener that receives the reply. Instances share no state, so each
 * caller must pair a kind with a target of the matching type; a mismatch fails with
 * ClassCastException only when the view is clicked.
 */
package app.ui.listener;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import app.databinding.ActivityPhoneBindBinding;
import app.databinding.EditPassWordBinding;
import app.databinding.RefreshListBinding;

import com.business.api.login.CancelLogOffApi;
import com.business.api.mine.CheckPasswordApi;
import com.business.api.mine.setting.PhoneBindCodeApi;
import com.business.bean.ExpertVideoBean;
import com.business.module.chat.activity.MessageActivity;
import com.business.module.entrance.login.SetPassWordActivity;
import com.business.module.expert.activity.PredictorListActivity;
import com.business.module.expert.activity.SearchActivity;
import com.business.module.find.activity.LabelCourseListActivity;
import com.business.module.mine.account.AccountActivity;
import com.business.module.mine.account.RechargeRecordDetailActivity;
import com.business.module.mine.activity.CertificateActivity;
import com.business.module.mine.activity.DownloadRecordActivity;
import com.business.module.mine.activity.DynamicDetailActivity;
import com.business.module.mine.activity.IndustryActivity;
import com.business.module.mine.activity.LikeListActivity;
import com.business.module.mine.activity.MineCollectActivity;
import com.business.module.mine.activity.MineFollowersActivity;
import com.business.module.mine.activity.PlayRecordActivity;
import com.business.module.mine.activity.ProblemActivity;
import com.business.module.mine.activity.ProblemFeedbackActivity;
import com.business.module.mine.activity.ReplyListActivity;
import com.business.module.mine.setting.CancelAccountSuccessActivity;
import com.business.module.mine.setting.EditPassWordActivity;
import com.business.module.mine.setting.PhoneBindActivity;
import com.business.module.mine.setting.PhoneChangeActivity;
import com.business.module.school.activity.CertificateInfoImageActivity;
import com.business.module.school.activity.ChooseCourseActivity;
import com.business.module.school.activity.ConferenceActivity;
import com.business.module.school.activity.CreateConferenceActivity;
import com.business.module.school.activity.SystemMessageActivity;
import com.business.school.R;
import com.business.video.VideoDetailPlayView;
import com.hjq.http.EasyHttp;
import com.hjq.http.request.HttpRequest;
import com.hjq.http.request.PostRequest;
import com.hjq.toast.Toaster;

import app.expert.ExpertFragment;

import app.dialog.CallbackFailClickListener;
import app.dialog.CommonDialogs;
import app.dialog.RadioChoiceClickListener;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.regex.Pattern;

import kotlin.jvm.internal.Intrinsics;

import app.mine.account.PayChoiceListener;

import app.callbacks.DeleteRecordListener;

import adapter.AccountViewHolder;
import adapter.IndustryViewHolder;
import adapter.ItemClickListener;

import app.setting.listener.PasswordCheckListener;

import app.setting.listener.CancelLogOffListener;

import app.setting.listener.PhoneBindCodeSendListener;

import download.DownloadItem;

import school.SchoolFragment;

import app.webview.ExpertVideoAdapter;
import app.webview.ExpertVideoAdapter.VideoViewHolder;

/** Shared click listener: {@code kind} selects the action performed on {@code target}. */
public final class ClickRouter implements View.OnClickListener {
    /**
     * Picks the branch taken in onClick. Values 0 to 28 have their own case, and every other
     * value, negative ones included, falls to the default branch.
     */
    public final int kind;
    /**
     * The object the chosen branch acts on. It is cast on every click to the type that kind
     * expects, so its runtime type must match kind or the click throws ClassCastException.
     */
    public final Object target;

    /**
     * Stores the pair as given without any check, so a wrong target type or a null target only
     * shows up when the view is clicked.
     */
    public ClickRouter(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * The clicked view is ignored except in the last three branches, which pass it to a static
     * handler on the target screen. Every branch ends in its own return or throw, so no case falls
     * through to the next.
     */
    @Override
    public final void onClick(View view) {
        switch (kind) {
            // Starts the reply list first and then hides the second text in the message screen's
            // binding. If the lateinit binding is still unset, the reply screen has already been
            // started when the exception is thrown.
            case 0:
                MessageActivity messageActivity = (MessageActivity) target;
                // checkNotNullParameter throws a NullPointerException naming this$0 when target is
                // null, before any member of the cast object is used; most branches begin with the
                // same check.
                Intrinsics.checkNotNullParameter(messageActivity, "this$0");
                Intent replyIntent = new Intent(messageActivity, ReplyListActivity.class);
                messageActivity.startActivity(replyIntent);
                RefreshListBinding refreshListBinding = messageActivity.binding;
                if (refreshListBinding != null) {
                    // The text also stops taking layout space.
                    refreshListBinding.secondText.setVisibility(View.GONE);
                    return;
                } else {
                    // throwUninitializedPropertyAccessException always throws, so the throw null
                    // after it is never reached; it only ends the branch for Java's flow rules.
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            case 1:
                SetPassWordActivity setPassWordActivity = (SetPassWordActivity) target;
                Intrinsics.checkNotNullParameter(setPassWordActivity, "this$0");
                setPassWordActivity.finish();
                return;
            case 2:
                // Starts the predictor list from the fragment, with its host activity as the
                // Intent context.
                ExpertFragment expertFragment = (ExpertFragment) target;
                Intrinsics.checkNotNullParameter(expertFragment, "this$0");
                FragmentActivity hostActivity = expertFragment.getActivity();
                expertFragment.startActivity(new Intent(hostActivity, PredictorListActivity.class));
                return;
            case 3:
                PredictorListActivity predictorListActivity = (PredictorListActivity) target;
                Intrinsics.checkNotNullParameter(predictorListActivity, "this$0");
                predictorListActivity.finish();
                return;
            case 4:
                SearchActivity searchActivity = (SearchActivity) target;
                Intrinsics.checkNotNullParameter(searchActivity, "this$0");
                searchActivity.performSearch();
                return;
            // When the holder's videoDetail is not playing, the click selects this row. The
            // playing flag is set on the item at the holder's position and cleared on every other
            // item, then the list is rebound. Example: with four items and position 2, items 0, 1
            // and 3 become false and item 2 becomes true.
            case 5:
                VideoViewHolder holder = (VideoViewHolder) target;
                if (!holder.videoDetail.isPlaying()) {
                    ExpertVideoAdapter adapter = (ExpertVideoAdapter) holder.getBindingAdapter();
                    int position = holder.position;
                    List<ExpertVideoBean.VideoDetailBean> list = adapter.dataList;
                    int index = 0;
                    int size = list.size();
                    while (index < size) {
                        ExpertVideoBean.VideoDetailBean videoDetailBean = list.get(index);
                        int nextIndex = index + 1;
                        // If position lies outside 0 to size-1, no index matches, so every flag
                        // ends up false.
                        if (index == position) {
                            videoDetailBean.setPlaying(true);
                        } else {
                            videoDetailBean.setPlaying(false);
                        }
                        index = nextIndex;
                    }
                    // Rebinds every row, so the flags changed above are redrawn, not just the
                    // clicked row.
                    adapter.notifyDataSetChanged();
                    return;
                }
                // Otherwise the click drives this row's player view. The checks run in order, so
                // isVideoPlaying wins over playCompleted. A playing view gets startPlayback, a
                // completed one seeks to position 1, and any other state resumes playback.
                VideoDetailPlayView videoDetailPlayView = holder.playView;
                if (videoDetailPlayView.isVideoPlaying()) {
                    videoDetailPlayView.startPlayback();
                    return;
                } else if (videoDetailPlayView.playCompleted) {
                    videoDetailPlayView.seekTo(1L);
                    return;
                } else {
                    videoDetailPlayView.resumePlayback();
                    return;
                }
            case 6:
                LabelCourseListActivity labelCourseListActivity = (LabelCourseListActivity) target;
                Intrinsics.checkNotNullParameter(labelCourseListActivity, "this$0");
                labelCourseListActivity.finish();
                return;
            case 7:
                AccountActivity accountActivity = (AccountActivity) target;
                Intrinsics.checkNotNullParameter(accountActivity, "this$0");
                // A selected amount equal to the string "0" opens nothing; any other value opens
                // the charge sheet.
                if (!Intrinsics.areEqual(accountActivity.selectAmount, "0")) {
                    // Example: selectAmount "30" is shown as 30元 in the tv_money text.
                    String amountText = accountActivity.selectAmount + "元";
                    // A single PayChoiceListener is shared by the close icon and the pay button,
                    // so both report to the same place.
                    PayChoiceListener payChoiceListener = new PayChoiceListener(accountActivity);
                    View dialogView = LayoutInflater.from(accountActivity).inflate(R.layout.alert_dialog_charge, null);
                    View cancelView = dialogView.findViewById(R.id.tv_cancel);
                    ImageView imageView = (ImageView) cancelView;
                    View moneyView = dialogView.findViewById(R.id.tv_money);
                    TextView textView = (TextView) moneyView;
                    View payView = dialogView.findViewById(R.id.tv_pay);
                    TextView textView2 = (TextView) payView;
                    View alipayView = dialogView.findViewById(R.id.rb_alipay);
                    RadioButton radioButton = (RadioButton) alipayView;
                    View wechatPayView = dialogView.findViewById(R.id.rb_wechatpay);
                    RadioButton radioButton2 = (RadioButton) wechatPayView;
                    textView.setText(amountText);
                    // Uses the app's dialog style and no padding around the inflated view;
                    // setCancelable(true) lets the back key dismiss the sheet.
                    AlertDialog chargeDialog = new AlertDialog.Builder(accountActivity, R.style.dialog).create();
                    chargeDialog.setView(dialogView, 0, 0, 0, 0);
                    chargeDialog.setCancelable(true);
                    chargeDialog.show();
                    accountActivity.getWindowManager().getDefaultDisplay().getWidth();
                    Window window = chargeDialog.getWindow();
                    WindowManager.LayoutParams attributes = window.getAttributes();
                    // The sheet spans the screen width and is as tall as its content.
                    attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
                    attributes.height = WindowManager.LayoutParams.WRAP_CONTENT;
                    // Gravity.BOTTOM anchors the full-width sheet to the bottom edge of the
                    // screen.
                    attributes.gravity = Gravity.BOTTOM;
                    // The window gets a transparent background resource and then a ColorDrawable
                    // with no color, which draws nothing, so only the inflated layout's own
                    // background is visible.
                    PlayerCallbacks.styleDialogWindow(0, androidx.activity.SharedHelpers.applyWindowAttributes(chargeDialog, attributes), chargeDialog,
                            android.R.color.transparent).setBackgroundDrawable(new ColorDrawable());
                    // Both click handlers receive the dialog so they can close it. The pay
                    // button's handler also receives both payment radio buttons along with the
                    // listener.
                    imageView.setOnClickListener(new CallbackFailClickListener(payChoiceListener, chargeDialog));
                    textView2.setOnClickListener(new RadioChoiceClickListener(radioButton, payChoiceListener, chargeDialog, radioButton2));
                    return;
                }
                return;
            case 8:
                RechargeRecordDetailActivity rechargeRecordDetailActivity = (RechargeRecordDetailActivity) target;
                Intrinsics.checkNotNullParameter(rechargeRecordDetailActivity, "this$0");
                rechargeRecordDetailActivity.finish();
                return;
            case 9:
                CertificateActivity certificateActivity = (CertificateActivity) target;
                Intrinsics.checkNotNullParameter(certificateActivity, "this$0");
                certificateActivity.finish();
                return;
            case 10:
                DownloadRecordActivity downloadRecordActivity = (DownloadRecordActivity) target;
                Intrinsics.checkNotNullParameter(downloadRecordActivity, "this$0");
                // Appends the id of each item whose selected flag is set to the activity's
                // pendingList. A null dataList adds nothing.
                Iterable items = downloadRecordActivity.adapter.dataList;
                ArrayList<Integer> selectedIds = downloadRecordActivity.pendingList;
                if (items != null) {
                    Iterator iterator = items.iterator();
                    while (iterator.hasNext()) {
                        DownloadItem downloadItem = (DownloadItem) iterator.next();
                        if (downloadItem.selected) {
                            selectedIds.add(Integer.valueOf(downloadItem.id));
                        }
                    }
                }
                // With no ids collected, a toast prompt is shown and nothing else happens.
                // Otherwise a two-button confirmation dialog opens, and DeleteRecordListener
                // handles the answer.
                if (selectedIds.size() == 0) {
                    Toaster.show("请选择");
                    return;
                } else {
                    CommonDialogs.showConcernDialog(downloadRecordActivity, "提示", "您确定要删除所选内容吗？", "取消", "确定", new DeleteRecordListener(downloadRecordActivity));
                    return;
                }
            case 11:
                DynamicDetailActivity dynamicDetailActivity = (DynamicDetailActivity) target;
                Intrinsics.checkNotNullParameter(dynamicDetailActivity, "this$0");
                dynamicDetailActivity.finish();
                return;
            case 12:
                IndustryActivity industryActivity = (IndustryActivity) target;
                Intrinsics.checkNotNullParameter(industryActivity, "this$0");
                industryActivity.finish();
                return;
            case 13:
                LikeListActivity likeListActivity = (LikeListActivity) target;
                Intrinsics.checkNotNullParameter(likeListActivity, "this$0");
                likeListActivity.finish();
                return;
            case 14:
                MineCollectActivity mineCollectActivity = (MineCollectActivity) target;
                Intrinsics.checkNotNullParameter(mineCollectActivity, "this$0");
                mineCollectActivity.finish();
                return;
            case 15:
                MineFollowersActivity mineFollowersActivity = (MineFollowersActivity) target;
                Intrinsics.checkNotNullParameter(mineFollowersActivity, "this$0");
                mineFollowersActivity.finish();
                return;
            case 16:
                PlayRecordActivity playRecordActivity = (PlayRecordActivity) target;
                Intrinsics.checkNotNullParameter(playRecordActivity, "this$0");
                // Switches the play-record screen in or out of its edit mode.
                playRecordActivity.toggleEditMode();
                return;
            case 17:
                ProblemActivity problemActivity = (ProblemActivity) target;
                Intrinsics.checkNotNullParameter(problemActivity, "this$0");
                // Opens the feedback form on top of the problem screen, which stays open below it.
                Intent feedbackIntent = new Intent(problemActivity, ProblemFeedbackActivity.class);
                problemActivity.startActivity(feedbackIntent);
                return;
            case 18:
                ReplyListActivity replyListActivity = (ReplyListActivity) target;
                Intrinsics.checkNotNullParameter(replyListActivity, "this$0");
                replyListActivity.finish();
                return;
            case 19:
                // Forwards the row's position to the holder's item listener. With no listener set,
                // the click is silently ignored.
                AccountViewHolder accountHolder = (AccountViewHolder) target;
                Intrinsics.checkNotNullParameter(accountHolder, "this$0");
                ItemClickListener itemClickListener = accountHolder.listener;
                if (itemClickListener != null) {
                    itemClickListener.onItemClick(accountHolder.position);
                    return;
                }
                return;
            case 20:
                // Same forwarding as the account row, for industry rows.
                IndustryViewHolder industryHolder = (IndustryViewHolder) target;
                Intrinsics.checkNotNullParameter(industryHolder, "this$0");
                ItemClickListener itemClickListener2 = industryHolder.listener;
                if (itemClickListener2 != null) {
                    itemClickListener2.onItemClick(industryHolder.position);
                    return;
                }
                return;
            case 21:
                CancelAccountSuccessActivity cancelAccountSuccessActivity = (CancelAccountSuccessActivity) target;
                Intrinsics.checkNotNullParameter(cancelAccountSuccessActivity, "this$0");
                // Posts the cancel-log-off request with app_type 1, passing the activity to
                // EasyHttp.post. CancelLogOffListener receives the result.
                CancelLogOffApi api = new CancelLogOffApi().setApp_type(1);
                EasyHttp.post(cancelAccountSuccessActivity).api(api).request(new CancelLogOffListener(cancelAccountSuccessActivity));
                return;
            case 22:
                EditPassWordActivity editPassWordActivity = (EditPassWordActivity) target;
                Intrinsics.checkNotNullParameter(editPassWordActivity, "this$0");
                // Copies the three password fields into the activity's oldPassword, newPassword
                // and confirmPassword, re-reading binding before each access. Any unset binding
                // throws the lateinit error before a request is sent.
                EditPassWordBinding oldBinding = editPassWordActivity.binding;
                if (oldBinding != null) {
                    editPassWordActivity.oldPassword = oldBinding.etOldPassword.getText().toString();
                    EditPassWordBinding newBinding = editPassWordActivity.binding;
                    if (newBinding != null) {
                        editPassWordActivity.newPassword = newBinding.etPassword.getText().toString();
                        EditPassWordBinding confirmBinding = editPassWordActivity.binding;
                        if (confirmBinding != null) {
                            editPassWordActivity.confirmPassword = confirmBinding.etConfirmPassword.getText().toString();
                            EditPassWordBinding recheckBinding = editPassWordActivity.binding;
                            if (recheckBinding != null) {
                                editPassWordActivity.oldPassword = recheckBinding.etOldPassword.getText().toString();
                                // Rejects the new password if it contains at least one character
                                // from the class of ASCII and full-width punctuation and symbols;
                                // the old and confirm values are not checked here. Example:
                                // "abc#123" matches on '#' and shows a toast, while "abc123"
                                // passes.
                                if (Pattern.matches(".*[`_~!@#$%^&*()+=|{}':;',\\\\\\[\\].<>/?~！@#￥%……&*（）——+|{}【】‘；：”“’。，、？]+.*", editPassWordActivity.newPassword)) {
                                    Toaster.show("不支持的字符");
                                    return;
                                }
                                // The check request is posted only after the character test
                                // passes; no fields of the new CheckPasswordApi are set here, and
                                // PasswordCheckListener handles the reply.
                                EasyHttp.post(editPassWordActivity).api(new CheckPasswordApi()).request(new PasswordCheckListener(editPassWordActivity));
                                return;
                            }
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            case 23:
                PhoneBindActivity phoneBindActivity = (PhoneBindActivity) target;
                Intrinsics.checkNotNullParameter(phoneBindActivity, "this$0");
                ActivityPhoneBindBinding sendCodeBinding = phoneBindActivity.binding;
                if (sendCodeBinding != null) {
                    // A bind code is requested only while tvSendCode is enabled, so a click on a
                    // disabled button does nothing.
                    if (sendCodeBinding.tvSendCode.isEnabled()) {
                        HttpRequest<?> postRequest = EasyHttp.post(phoneBindActivity);
                        PhoneBindCodeApi phoneBindCodeApi = new PhoneBindCodeApi();
                        ActivityPhoneBindBinding phoneInputBinding = phoneBindActivity.binding;
                        if (phoneInputBinding != null) {
                            ((PostRequest) postRequest.api(phoneBindCodeApi.setTel(phoneInputBinding.etPhone.getText().toString())))
                                    .request(new PhoneBindCodeSendListener(phoneBindActivity));
                            return;
                        }
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            case 24:
                PhoneChangeActivity phoneChangeActivity = (PhoneChangeActivity) target;
                Intrinsics.checkNotNullParameter(phoneChangeActivity, "this$0");
                phoneChangeActivity.finish();
                return;
            case 25:
                SchoolFragment schoolFragment = (SchoolFragment) target;
                Intrinsics.checkNotNullParameter(schoolFragment, "this$0");
                // Opens the system message screen through the companion's actionStart, passing the
                // fragment's host activity.
                SystemMessageActivity.Companion companion = SystemMessageActivity.Companion;
                FragmentActivity fragmentActivity = schoolFragment.getActivity();
                companion.actionStart(fragmentActivity);
                return;
            // Unlike the earlier branches, this one skips the null check, so a null target throws
            // NullPointerException on finish().
            case 26:
                ((CertificateInfoImageActivity) target).finish();
                return;
            case 27:
                // This branch and the two after it pass the clicked view along with the screen, so
                // the static handler receives the exact view that was clicked.
                ChooseCourseActivity.onChooseClick((ChooseCourseActivity) target, view);
                return;
            case 28:
                ConferenceActivity.onActionClick((ConferenceActivity) target, view);
                return;
            // Every kind without its own case lands here, so target must then be a
            // CreateConferenceActivity, or the cast throws.
            default:
                CreateConferenceActivity.onActionClick((CreateConferenceActivity) target, view);
                return;
        }
    }
}
