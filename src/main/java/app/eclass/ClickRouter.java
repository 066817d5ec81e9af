/*
 * Routes clicks for many unrelated screens through one View.OnClickListener: the int type picks a
 * branch, and target and extra are cast to whatever that branch expects. Branches either delegate
 * to a static handler, open PersonActivity for a user id, handle the attention action on a video
 * author, start a download or set playback speed, dismissing the given dialog where there is one.
 * Callers must pair each type with matching target and extra objects, because a mismatch only
 * surfaces as a ClassCastException when the click happens.
 */
package app.eclass;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;

import app.click.UserSession;
import app.databinding.VideoVerticalFullScreenBinding;
import app.databinding.VideoOffLineBinding;
import app.dialog.CommonDialogs;
import app.mine.MineFragment;
import com.business.base.net.HttpData;
import com.business.bean.FocusDataBean;
import com.business.bean.MediaBean;
import com.business.bean.RecommendDetailBean;
import com.business.bean.UserInfo;
import com.business.fragment.VideoVerticalFullScreenFragment;
import com.business.module.conference.AliRtcChatActivity;
import com.business.module.conference.ChatMemberAdapter;
import com.business.module.conference.ConferenceMemberManager;
import com.business.module.conference.ChatAdapter;
import com.business.module.conference.adapter.ChartUserBean;
import com.business.module.entrance.login.PhoneLoginActivity;
import com.business.module.find.activity.TeletextDetailActivity;
import com.business.module.find.activity.VideoDetailActivity;
import com.business.module.find.activity.VideoDetailActivityNew;
import com.business.module.find.activity.VideoFollowCallback;
import com.business.module.find.activity.VideoOffLineActivity;
import com.business.module.mine.activity.PersonActivity;
import com.business.module.school.activity.CourseVideoDetailActivity;

public final class ClickRouter implements View.OnClickListener {
    /**
     * First per-branch object: an activity, fragment, listener or adapter, depending on type.
     */
    public final Object target;
    /**
     * Second per-branch object, such as a binding, dialog, HttpData result, adapter, chat user or
     * UserInfo.
     */
    public final Object extra;
    public final int type; // 用于区分逻辑类型

    public ClickRouter(int type, Object target, Object extra) {
        this.type = type;
        this.target = target;
        this.extra = extra;
    }

    @Override
    public final void onClick(View v) {
        switch (type) {
            // Any type outside 0 to 8 lands here, so target must then be a
            // CourseVideoDetailActivity and extra an AlertDialog.
            default:
                CourseVideoDetailActivity.onDialogButtonClick((CourseVideoDetailActivity) target, (AlertDialog) extra, v);
                break;
            case 0: {
                VideoVerticalFullScreenFragment fragment = (VideoVerticalFullScreenFragment) target;
                VideoVerticalFullScreenBinding binding = (VideoVerticalFullScreenBinding) extra;
                fragment.showBottomLayout(binding);
                break;
            }
            case 1:
                ConferenceMemberManager.onUnmuteAllClick((AliRtcChatActivity.ControllerListener) target, (ChatMemberAdapter) extra, v);
                break;
            case 2:
                ChatAdapter.onItemClick((ChatAdapter) target, (ChartUserBean) extra, v);
                break;
            case 3: {
                TeletextDetailActivity activity = (TeletextDetailActivity) target;
                HttpData result = (HttpData) extra;
                // uid stays null when the response has no detail or the detail has no focus data.
                Integer uid = null;
                Intent intent = new Intent(activity.getContext(), PersonActivity.class);
                RecommendDetailBean detail = (RecommendDetailBean) result.getData();
                if (detail != null) {
                    FocusDataBean focusDataBean = detail.getFocusDataBean();
                    if (focusDataBean != null) {
                        uid = focusDataBean.getUid();
                    }
                }
                // uid is declared Integer, so Java picks putExtra(String, Serializable) over the
                // int overload, and a null uid is stored as a null extra instead of failing on
                // unboxing.
                intent.putExtra("uid", uid);
                activity.startActivity(intent);
                break;
            }
            case 4: {
                VideoDetailActivity activity = (VideoDetailActivity) target;
                HttpData result = (HttpData) extra;
                // Logged-out users go to the login screen. Logged-in users get a confirmation
                // dialog when activity.attention is already true, and otherwise attentionUser is
                // called directly.
                if (!UserSession.isLoggedIn()) {
                    PhoneLoginActivity.Companion.start(activity);
                } else if (activity.attention) {
                    CommonDialogs.showConcernDialog((Activity) activity.getContext(), "\u63d0\u793a",
                            "\u4e0d\u518d\u5173\u6ce8\u6b64\u4eba", "\u53d6\u6d88", "\u786e\u5b9a",
                            new VideoFollowCallback(result, activity));
                } else {
                    Integer uid = null;
                    RecommendDetailBean detail = (RecommendDetailBean) result.getData();
                    if (detail != null) {
                        FocusDataBean focusDataBean = detail.getFocusDataBean();
                        if (focusDataBean != null) {
                            uid = focusDataBean.getUid();
                        }
                    }
                    // A missing uid is passed on as 0.
                    activity.attentionUser(uid != null ? uid.intValue() : 0);
                }
                break;
            }
            case 5: {
                VideoDetailActivityNew activity = (VideoDetailActivityNew) target;
                // The extra is the dialog that offered the download. It is dismissed whether or
                // not a media bean was available.
                Dialog dialog = (AlertDialog) extra;
                MediaBean bean = activity.mediaBean;
                if (bean != null) {
                    String title = bean.getTitle();
                    String coverUrl = bean.getCover_url();
                    String fhd = bean.getVideo().getFHD();
                    // Passes 0 as the first argument, followed by the bean's title, cover URL and
                    // FHD stream.
                    activity.downloadVideo(0, title, coverUrl, fhd);
                }
                dialog.dismiss();
                break;
            }
            case 6: {
                VideoDetailActivityNew activity = (VideoDetailActivityNew) target;
                HttpData result = (HttpData) extra;
                Integer uid = null;
                Intent intent = new Intent(activity.getContext(), PersonActivity.class);
                RecommendDetailBean detail = (RecommendDetailBean) result.getData();
                if (detail != null) {
                    FocusDataBean focusDataBean = detail.getFocusDataBean();
                    if (focusDataBean != null) {
                        uid = focusDataBean.getUid();
                    }
                }
                intent.putExtra("uid", uid);
                activity.startActivity(intent);
                break;
            }
            case 7: {
                VideoOffLineActivity activity = (VideoOffLineActivity) target;
                Dialog dialog = (AlertDialog) extra;
                VideoOffLineBinding binding = activity.binding;
                // Sets the offline player to 1.25x, then closes the dialog that triggered the
                // click.
                binding.viewVideo.setSpeed(1.25F);
                dialog.dismiss();
                break;
            }
            case 8: {
                Fragment fragment = (MineFragment) target;
                UserInfo info = (UserInfo) extra;
                Context activity = fragment.getActivity();
                // getActivity is null while the fragment is detached, and in that case the click
                // does nothing.
                if (activity != null) {
                    Intent intent = new Intent(activity, PersonActivity.class);
                    Number uid = info.getUid();
                    // Unlike branches 3 and 6, uid is unboxed here, so it goes through the int
                    // overload and must not be null.
                    intent.putExtra("uid", uid.intValue());
                    activity.startActivity(intent);
                }
                break;
            }
        }
    }
}
