/*
 * Routes one View click to a handler chosen by an integer code, and casts the stored target to the
 * class that handler expects: an activity, a fragment or a download item. The handlers read or
 * change that object's view binding and fields, start activities, show dialogs from CommonDialogs,
 * send EasyHttp requests, or close the screen. Because type and target are fixed when the listener
 * is built, one class can serve many buttons. The pairing of code and target class is checked only
 * when the cast runs on a click, and a mismatch throws ClassCastException there. Many handlers
 * read Kotlin lateinit bindings, and an unset binding throws UninitializedPropertyAccessException
 * instead of doing nothing.
 */
package app.ui;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.text.InputType;
import android.view.View;
import android.view.animation.TranslateAnimation;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.databinding.VideoDetailBinding;
import app.databinding.RefreshListBinding;
import app.databinding.SetPasswordBinding;
import app.databinding.TabPageBinding;
import app.databinding.PayActivityBinding;
import app.databinding.ActivityPhoneChangeSecondBinding;
import app.databinding.EditPassWordBinding;
import app.databinding.VideoVerticalFullScreenBinding;

import com.business.api.mine.UpdateExamineInfoApi;
import com.business.api.mine.UpdateInfoApi;
import com.business.api.mine.setting.VerifyOldPhoneApi;
import com.business.base.BaseActivity;
import com.business.bean.DynamicBean;
import com.business.bean.ExpertListBean;
import com.business.bean.MediaBean;
import com.business.bean.PlayRecordBean;
import com.business.fragment.VideoVerticalFullScreenFragment;
import com.business.module.chat.activity.MessageActivity;
import com.business.module.conference.AliRtcChatActivity;
import com.business.module.entrance.login.PhoneLoginActivity;
import com.business.module.entrance.login.SetPassWordActivity;
import com.business.module.expert.activity.DynamicDetailActivity;
import com.business.module.expert.activity.ExpertDetailActivity;
import com.business.module.expert.activity.SearchActivity;
import com.business.module.find.activity.ImageDetailActivity;
import com.business.module.find.activity.VideoDetailActivityNew;
import com.business.module.mine.account.AccountActivity;
import com.business.module.mine.account.ChangeAccountActivity;
import com.business.module.mine.account.PayActivity;
import com.business.module.mine.account.RechargeRecordActivity;
import com.business.module.mine.activity.ContributeActivity;
import com.business.module.mine.activity.DownloadRecordActivity;
import com.business.module.mine.activity.EntAuthenticationActivity;
import com.business.module.mine.activity.InputInfoActivity;
import com.business.module.mine.activity.MineClassActivity;
import com.business.module.mine.activity.MineCollectActivity;
import com.business.module.mine.activity.PlayRecordActivity;
import com.business.module.mine.activity.ProblemActivity;
import com.business.module.mine.activity.SystemNoticeWebActivity;
import com.business.module.mine.setting.AccountSafeActivity;
import com.business.module.mine.setting.CancelAccountSuccessActivity;
import com.business.module.mine.setting.EditPassWordActivity;
import com.business.module.mine.setting.PhoneChangeActivity;
import com.business.module.mine.setting.PhoneChangeSecondActivity;
import com.business.module.school.activity.SystemMessageActivity;
import com.business.school.R;
import com.hjq.http.EasyHttp;
import com.hjq.http.config.IRequestApi;
import com.hjq.toast.Toaster;

import app.dialog.CommonDialogs;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import app.player.AudioPlayer;
import app.player.PlayerManager;

import kotlin.jvm.internal.Intrinsics;

import app.mine.account.ChangeAccountChoiceListener;

import app.callbacks.SystemNoticeShareListener;
import app.callbacks.CollectDeleteCallback;


import app.click.UserSession;

import app.setting.listener.PhoneChangeCallback;

import download.DownloadItem;

import app.listener2.DataListAdapter;

import share.ShareVideoCallback;
import app.expert.ActionCallbacks;
import app.media.DownloadUtilsKt;
import app.collect.CollectHelper;
import app.phone.PhoneCaller;
import app.listener3.CallbackDispatcher;

/** Click listener that runs one of several screen handlers, chosen by {@link #type}. */
public final class ClickDispatcher implements View.OnClickListener {
    /**
     * Selects the switch case in onClick. Codes 0 to 28 have their own cases. Any other value,
     * including a negative one, runs the default branch, which expects a PhoneChangeSecondActivity
     * target.
     */
    public final int type;
    /**
     * The object the chosen case acts on. Its runtime class must match the cast in that case, or
     * the click throws ClassCastException.
     */
    public final Object target;

    /**
     * Only stores both values and does not check them, so a wrong type and target pairing surfaces
     * on the first click, not here.
     */
    public ClickDispatcher(int type, Object target) {
        this.type = type;
        this.target = target;
    }

    /**
     * Locals declared before the switch are shared across cases as scratch values. A case writes a
     * value into holder and tests holder for null before using the typed copy it saved next to it.
     */
    @Override
    public final void onClick(View view) {
        int kind = this.type;
        // Fallback number for case 6: when the expert detail or its phone is null, this empty
        // string is passed to the dialler helper.
        String empty = "";
        int zero = 0;
        String phone = null;
        LinearLayout layout = null;
        IRequestApi api = null;
        // Stays null unless a case assigns it. A non-null holder is what lets cases 1 and 6 use
        // layout and phone.
        Object holder = null;
        Object targetObj = this.target;
        switch (kind) {
            case 0:
                // Case 0 passes the currently focused view, which may be null when nothing has
                // focus, to the activity's keyboard-hiding method.
                BaseActivity baseActivity = (BaseActivity) targetObj;
                baseActivity.hideKeyboard(baseActivity.getCurrentFocus());
                return;
            case 1:
                VideoVerticalFullScreenFragment fragment = (VideoVerticalFullScreenFragment) targetObj;
                boolean statusBarSet = VideoVerticalFullScreenFragment.isStatusBarSet;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // Branches on the ordinal of the shared player state. 0 replays. 1 shows the
                // loading layout and starts a spinner. 2 hides the layout, pauses the spinner and
                // calls pause2. 3 hides the layout, pauses the spinner and calls play. Any higher
                // ordinal does nothing.
                int ordinal = PlayerManager.state.ordinal();
                if (ordinal != 0) {
                    if (ordinal != 1) {
                        if (ordinal != 2) {
                            if (ordinal == 3) {
                                // Ordinal 3. The binding may be null when the fragment has no
                                // view, so holder gates the visibility change.
                                VideoVerticalFullScreenBinding binding = fragment.getBinding();
                                if (binding != null) {
                                    layout = binding.loadingLayout;
                                    holder = layout;
                                }
                                if (holder != null) {
                                    // The loading state sets the same controls back to visible.
                                    layout.setVisibility(View.GONE);
                                }
                                // Pausing, rather than cancelling, keeps the animator object in
                                // the fragment field. A later tap in state 1 overwrites that field
                                // with a new animator anyway.
                                Animator anim = fragment.animator;
                                if (anim != null) {
                                    anim.pause();
                                }
                                PlayerManager.play();
                            }
                        } else {
                            // Ordinal 2 follows the same steps as ordinal 3 and differs only in
                            // calling PlayerManager.pause2 instead of play.
                            VideoVerticalFullScreenBinding binding = fragment.getBinding();
                            if (binding != null) {
                                layout = binding.loadingLayout;
                                holder = layout;
                            }
                            if (holder != null) {
                                layout.setVisibility(View.GONE);
                            }
                            Animator anim = fragment.animator;
                            if (anim != null) {
                                anim.pause();
                            }
                            PlayerManager.pause2();
                        }
                    } else {
                        // Ordinal 1. The loading layout is made visible before its spinner starts,
                        // so the rotation is seen from its first frame.
                        VideoVerticalFullScreenBinding binding = fragment.getBinding();
                        View controls;
                        if (binding != null) {
                            controls = binding.loadingLayout;
                        }else{
                            controls = null;
                        }
                        if (controls != null) {
                            controls.setVisibility(View.VISIBLE);
                        }
                        VideoVerticalFullScreenBinding binding1 = fragment.getBinding();
                        // This rotates the loading icon from 0 to 360 degrees every 500 ms. It
                        // keeps spinning until another state pauses it. Each tap in this state
                        // replaces fragment.animator with a new animator.
                        ObjectAnimator animator = ObjectAnimator.ofFloat(binding1 != null ? binding1.loadingImage : holder, "rotation", new float[]{0.0f, 360.0f});
                        // Kept in the fragment field so the ordinal 2 and 3 branches can pause
                        // this spinner on a later tap.
                        fragment.animator = animator;
                        if (animator != null) {
                            animator.setDuration(500);
                        }
                        ValueAnimator anim = fragment.animator;
                        if (anim != null) {
                            // INFINITE repeats combined with RESTART mode make every cycle begin
                            // again at 0 degrees. Each rotation therefore runs 0 to 360 with no
                            // reverse swing.
                            anim.setRepeatCount(ValueAnimator.INFINITE);
                        }
                        ValueAnimator repeatAnim = fragment.animator;
                        if (repeatAnim != null) {
                            repeatAnim.setRepeatMode(ValueAnimator.RESTART);
                        }
                        ObjectAnimator startAnim = fragment.animator;
                        if (startAnim != null) {
                            startAnim.start();
                        }
                    }
                } else {
                    // Ordinal 0 only calls replay. The loading layout and spinner are left exactly
                    // as they were.
                    PlayerManager.replay();
                }
                return;
            case 2: {
                // Case 2 starts SystemMessageActivity first and then hides binding.thirdView. If
                // binding is unset, the launch has already happened before the exception is
                // thrown.
                MessageActivity activity = (MessageActivity) targetObj;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                SystemMessageActivity.Companion.actionStart(activity);
                RefreshListBinding binding = activity.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                ((TextView) binding.thirdView).setVisibility(View.GONE);
                return;
            }
            case 3:
                // Case 3 passes the clicked view along, so the activity's own handler can tell
                // which of its views was tapped.
                AliRtcChatActivity.handleClick((AliRtcChatActivity) targetObj, view);
                return;
            case 4:
                // Case 4 flips the show-password checkbox and then sets the input type from its
                // new state. For example, unchecked becomes checked, which gives TYPE_CLASS_TEXT
                // (1) OR VISIBLE_PASSWORD (0x90), that is 145. Checked becomes unchecked, which
                // gives 1 OR PASSWORD (0x80), that is 129.
                SetPassWordActivity activity = (SetPassWordActivity) targetObj;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                SetPasswordBinding binding = activity.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                CompoundButton checkBox = binding.showPassword;
                checkBox.setChecked(!checkBox.isChecked());
                SetPasswordBinding binding1 = activity.binding;
                if (binding1 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                boolean checked = binding1.showPassword.isChecked();
                SetPasswordBinding binding2 = activity.binding;
                if (binding2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                EditText input = binding2.passwordInput;
                if (input.getSelectionStart() == input.getSelectionEnd()) {
                    input.getSelectionEnd();
                } else {
                    input.getText().length();
                }
                // The selection bounds are read before setInputType and passed to setSelection
                // afterwards. The cursor or highlighted range therefore ends up where it was
                // before the toggle.
                int selectionStart = input.getSelectionStart();
                int selectionEnd2 = input.getSelectionEnd();
                SetPasswordBinding binding3 = activity.binding;
                if (binding3 != null) {
                    binding3.passwordInput.setInputType((checked ? InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD : InputType.TYPE_TEXT_VARIATION_PASSWORD) | InputType.TYPE_CLASS_TEXT);
                    input.setSelection(selectionStart, selectionEnd2);
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            case 5:
                DynamicDetailActivity activity2 = (DynamicDetailActivity) targetObj;
                Intrinsics.checkNotNullParameter(activity2, "this$0");
                // Case 5 opens the shared share dialog. The ShareVideoCallback built here holds
                // the activity so it can act on the user's choice.
                CommonDialogs.showShareVideoDialog(activity2, 0, Boolean.FALSE, true, new ShareVideoCallback(activity2));
                return;
            case 6:
                ExpertDetailActivity activity3 = (ExpertDetailActivity) targetObj;
                Intrinsics.checkNotNullParameter(activity3, "this$0");
                // Case 6. A logged-in user gets a call to the expert's phone, routed through the
                // helper that handles the call permission. Otherwise the login screen opens and
                // the audio player is paused.
                if (UserSession.isLoggedIn()) {
                    ExpertListBean.ExpertDetail expertDetail = activity3.expertDetail;
                    if (expertDetail != null) {
                        // The phone number is used only when both expertDetail and its phone are
                        // non-null. Otherwise the empty fallback is passed on.
                        phone = expertDetail.getPhone();
                        holder = phone;
                    }
                    if (holder != null) {
                        empty = phone;
                    }
                    PhoneCaller.callWithPermission(empty);
                } else {
                    activity3.startActivity(new Intent(activity3, PhoneLoginActivity.class));
                    MediaBean media = AudioPlayer.media;
                    AudioPlayer.pause();
                }
                return;
            case 7:
                SearchActivity activity4 = (SearchActivity) targetObj;
                Intrinsics.checkNotNullParameter(activity4, "this$0");
                activity4.finish();
                return;
            case 8:
                ImageDetailActivity activity5 = (ImageDetailActivity) targetObj;
                Intrinsics.checkNotNullParameter(activity5, "this$0");
                activity5.finish();
                return;
            case 9:
                // Case 9 starts the stored slide-in animation on slideView and then makes that
                // view visible. Both binding reads require binding to be set.
                VideoDetailActivityNew vdan= (VideoDetailActivityNew) targetObj;
                Intrinsics.checkNotNullParameter(vdan, "this$0");
                VideoDetailBinding binding4 = vdan.binding;
                if (binding4 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                TranslateAnimation animation = vdan.slideInAnimation;
                binding4.slideView.startAnimation(animation);
                VideoDetailBinding binding5 = vdan.binding;
                if (binding5 != null) {
                    binding5.slideView.setVisibility(View.VISIBLE);
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            case 10:
                AccountActivity activity6 = (AccountActivity) targetObj;
                Intrinsics.checkNotNullParameter(activity6, "this$0");
                activity6.finish();
                return;
            case 11:
                ChangeAccountActivity activity7 = (ChangeAccountActivity) targetObj;
                Intrinsics.checkNotNullParameter(activity7, "this$0");
                // Case 11. An account type of 1 goes straight to AccountActivity. Any other value
                // first shows a confirmation dialog, and ChangeAccountChoiceListener handles the
                // answer.
                if (activity7.selectedAccountType == 1) {
                    activity7.startActivity(new Intent(activity7, AccountActivity.class));
                } else {
                    CommonDialogs.showConcernDialog(activity7, "温馨提示", "确认更改默认支付账户为个人账户？更换后企业身份失效", "取消", "确认", new ChangeAccountChoiceListener(activity7));
                }
                return;
            case 12:
                PayActivity activity8 = (PayActivity) targetObj;
                Intrinsics.checkNotNullParameter(activity8, "this$0");
                PayActivityBinding binding6 = activity8.binding;
                if (binding6 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // Case 12 selects the WeChat option by passing its view to selectPayMethod. The
                // Kotlin check throws if the binding field is null.
                TextView wechatRadio = binding6.rbPayWechat;
                Intrinsics.checkNotNullExpressionValue(wechatRadio, "rbPayWechat");
                activity8.selectPayMethod(wechatRadio);
                return;
            case 13:
                RechargeRecordActivity activity10 = (RechargeRecordActivity) targetObj;
                Intrinsics.checkNotNullParameter(activity10, "this$0");
                activity10.finish();
                return;
            case 14:
                ContributeActivity activity12 = (ContributeActivity) targetObj;
                Intrinsics.checkNotNullParameter(activity12, "this$0");
                activity12.finish();
                return;
            case 15:
                DownloadRecordActivity activity13 = (DownloadRecordActivity) targetObj;
                Intrinsics.checkNotNullParameter(activity13, "this$0");
                RefreshListBinding binding7;
                Resources resources;
                int iconRes;
                // The ^= operator flips selectAll and the if tests the new value. For example,
                // false becomes true, which picks the chosen icon and marks every item selected. A
                // second tap turns it back to false, which picks the unchosen icon and clears
                // every item.
                if (activity13.selectAll ^= true) {
                    binding7 = activity13.binding;
                    if (binding7 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    resources = activity13.getResources();
                    iconRes = R.drawable.mine_play_record_choose;
                } else {
                    binding7 = activity13.binding;
                    if (binding7 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    resources = activity13.getResources();
                    iconRes = R.drawable.mine_play_record_nochoose;
                }
                // The drawable is set as the left compound drawable at its intrinsic size. The
                // other three sides are cleared to null.
                Drawable drawable = resources.getDrawable(iconRes);
                binding7.secondText.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
                DataListAdapter adapter = activity13.adapter;
                // If dataList is null the loop is skipped, but setItems is still called with that
                // null value.
                List items = adapter.dataList;
                if (items != null) {
                    Iterator iterator = items.iterator();
                    while (iterator.hasNext()) {
                        ((DownloadItem) iterator.next()).selected = activity13.selectAll;
                    }
                }
                // The same list is passed back to the adapter so it redraws rows with their
                // updated selected flags.
                adapter.setItems(items);
                return;
            case 16:
                com.business.module.mine.activity.DynamicDetailActivity activity14 = (com.business.module.mine.activity.DynamicDetailActivity) targetObj;
                Intrinsics.checkNotNullParameter(activity14, "this$0");
                // The isPraised flag picks the request. Collected entries go through fetchNoPrice
                // with ActionCallbacks; the others go through fetchPrice with CallbackDispatcher.
                // dynamicBean must already be set and its com_id must be non-null, or the tap
                // throws.
                if (activity14.isPraised) {
                    // Both request paths pass the same constant 4 and the dynamic's com_id
                    // converted with intValue. The fractional part of a non-integer Number would
                    // be dropped.
                    Context context = activity14.getContext();
                    DynamicBean.DynamicDetailBean detail = activity14.dynamicBean;
                    if (detail == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("dynamicBean");
                        throw null;
                    }
                    Number com_id = detail.getCom_id();
                    Intrinsics.checkNotNullExpressionValue(com_id, "getCom_id(...)");
                    CollectHelper.fetchNoPrice(context, 4, com_id.intValue(), new ActionCallbacks(5, activity14));
                } else {
                    Context context = activity14.getContext();
                    DynamicBean.DynamicDetailBean detail2 = activity14.dynamicBean;
                    if (detail2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("dynamicBean");
                        throw null;
                    }
                    Number com_id2 = detail2.getCom_id();
                    Intrinsics.checkNotNullExpressionValue(com_id2, "getCom_id(...)");
                    CollectHelper.fetchPrice(context, 4, com_id2.intValue(), new CallbackDispatcher(7, activity14));
                }
                return;
            case 17:
                EntAuthenticationActivity activity15 = (EntAuthenticationActivity) targetObj;
                Intrinsics.checkNotNullParameter(activity15, "this$0");
                activity15.finish();
                return;
            case 18:
                InputInfoActivity activity16 = (InputInfoActivity) targetObj;
                Intrinsics.checkNotNullParameter(activity16, "this$0");
                TabPageBinding binding8 = activity16.binding;
                if (binding8 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // The typed text is saved to the activity before the request is built. Every
                // branch below reads it from that field.
                activity16.content = ((EditText) binding8.secondView).getText().toString();
                // Each type string picks one request and field: nick sets the name and resume sets
                // individual_resume, both on UpdateExamineInfoApi. company and position are set on
                // UpdateInfoApi.
                if (Intrinsics.areEqual(activity16.type, "nick")) {
                    api = new UpdateExamineInfoApi().setName(activity16.content);
                    holder = api;
                } else if (Intrinsics.areEqual(activity16.type, "resume")) {
                    api = new UpdateExamineInfoApi().setIndividual_resume(activity16.content);
                    holder = api;
                } else if (Intrinsics.areEqual(activity16.type, "company")) {
                    api = new UpdateInfoApi().setCompany(activity16.content);
                    holder = api;
                } else if (Intrinsics.areEqual(activity16.type, "position")) {
                    api = new UpdateInfoApi().setPosition(activity16.content);
                    holder = api;
                }
                // Posts with the activity as the EasyHttp lifecycle owner. SaveResultListener
                // receives the outcome.
                EasyHttp.post(activity16).api(api).request(new InputInfoActivity.SaveResultListener(activity16));
                return;
            case 19:
                MineClassActivity activity17 = (MineClassActivity) targetObj;
                Intrinsics.checkNotNullParameter(activity17, "this$0");
                activity17.finish();
                return;
            case 20:
                MineCollectActivity activity18 = (MineCollectActivity) targetObj;
                Intrinsics.checkNotNullParameter(activity18, "this$0");
                // Case 20 adds the item_id of every selected row to the activity's tempList. Each
                // row's selected flag and item_id must be non-null, or the Kotlin check throws.
                Iterable items2 = activity18.adapter.dataList;
                ArrayList selectedIds = activity18.tempList;
                if (items2 != null) {
                    Iterator iterator2 = items2.iterator();
                    while (iterator2.hasNext()) {
                        PlayRecordBean.RecordDetailBean bean = (PlayRecordBean.RecordDetailBean) iterator2.next();
                        Boolean selected = bean.getSelected();
                        Intrinsics.checkNotNullExpressionValue(selected, "getSelected(...)");
                        if (selected.booleanValue()) {
                            Integer item_id = bean.getItem_id();
                            Intrinsics.checkNotNullExpressionValue(item_id, "getItem_id(...)");
                            selectedIds.add(item_id);
                        }
                    }
                }
                // An empty selection only shows a toast. Otherwise a confirmation dialog opens,
                // and CollectDeleteCallback carries out the delete on confirm.
                if (selectedIds.size() == 0) {
                    Toaster.show("请选择");
                } else {
                    CommonDialogs.showConcernDialog(activity18, "提示", "您确定要删除所选内容吗？", "取消", "确定", new CollectDeleteCallback(activity18));
                }
                return;
            case 21:
                PlayRecordActivity activity20 = (PlayRecordActivity) targetObj;
                Intrinsics.checkNotNullParameter(activity20, "this$0");
                activity20.finish();
                return;
            case 22:
                ProblemActivity activity21 = (ProblemActivity) targetObj;
                Intrinsics.checkNotNullParameter(activity21, "this$0");
                activity21.finish();
                return;
            case 23:
                SystemNoticeWebActivity activity22 = (SystemNoticeWebActivity) targetObj;
                Intrinsics.checkNotNullParameter(activity22, "this$0");
                CommonDialogs.showShareVideoDialog(activity22, 0, Boolean.FALSE, true, new SystemNoticeShareListener(activity22));
                return;
            case 24:
                // In case 24 the target is a DownloadItem, not an activity. The check message
                // names the parameter mediaInfo.
                DownloadItem item = (DownloadItem) targetObj;
                Intrinsics.checkNotNullParameter(item, "mediaInfo");
                String url = item.fileUrl;
                String fileName = item.localPath;
                // fileUrl and localPath must both be non-null. Kotlin's checkNotNull throws
                // NullPointerException before any download starts.
                Intrinsics.checkNotNull(url);
                Intrinsics.checkNotNull(fileName);
                DownloadUtilsKt.startDownload(url, fileName);
                return;
            case 25:
                AccountSafeActivity activity23 = (AccountSafeActivity) targetObj;
                Intrinsics.checkNotNullParameter(activity23, "this$0");
                // A phone number longer than zero characters opens PhoneChangeActivity. An empty
                // number shows a toast saying the phone must be bound first.
                if ((activity23.phoneNumber.length() > 0 ? 1 : zero) != 0) {
                    activity23.startActivity(new Intent(activity23, PhoneChangeActivity.class));
                } else {
                    Toaster.show("手机未绑定，绑定后才可更换");
                }
                return;
            case 26:
                CancelAccountSuccessActivity activity24 = (CancelAccountSuccessActivity) targetObj;
                Intrinsics.checkNotNullParameter(activity24, "this$0");
                activity24.finish();
                return;
            case 27:
                EditPassWordActivity activity25 = (EditPassWordActivity) targetObj;
                Intrinsics.checkNotNullParameter(activity25, "this$0");
                EditPassWordBinding binding9 = activity25.binding;
                if (binding9 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // Case 27 clears the password field by setting its text to an empty string.
                binding9.etPassword.setText("");
                return;
            case 28:
                PhoneChangeActivity activity26 = (PhoneChangeActivity) targetObj;
                Intrinsics.checkNotNullParameter(activity26, "this$0");
                // Case 28 sends the stored phone number and verification code in one
                // VerifyOldPhoneApi post. PhoneChangeCallback handles the server's reply.
                EasyHttp.post(activity26).api(new VerifyOldPhoneApi().setTel(activity26.phoneNumber).setCode(activity26.code)).request(new PhoneChangeCallback(activity26));
                return;
            default:
                // Reached for every type not matched above. It clears the verification-code field,
                // and an unset binding throws.
                PhoneChangeSecondActivity activity27 = (PhoneChangeSecondActivity) targetObj;
                Intrinsics.checkNotNullParameter(activity27, "this$0");
                ActivityPhoneChangeSecondBinding binding10 = activity27.binding;
                if (binding10 != null) {
                    binding10.edtCode.setText("");
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
        }
    }
}
