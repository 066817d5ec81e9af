/*
 * Runs a multi-party video meeting screen. It asks for microphone, camera, phone-state and, below
 * Android 13, storage permission in that order, and only then creates the RTC engine, joins the
 * channel described by the ConferenceRtcBean in the launching intent and starts the local camera
 * preview. Engine callbacks that touch views or participant data post their work to the UI thread,
 * where ConferenceAdapter keeps one ChartUserBean per user id for the ViewPager2 grid and muteMap
 * keeps each user's last mute flag. Tapping a tile switches to a big/small two-pane preview
 * tracked by bigId, smallId and isSingleReview. Back first returns to the grid, then opens a leave
 * or end dialog that calls the exit and close APIs before finishing.
 */
package com.business.module.conference;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.viewpager2.widget.ViewPager2;

import com.alivc.rtc.AliRtcAuthInfo;
import com.alivc.rtc.AliRtcEngine;
import com.alivc.rtc.AliRtcEngineEventListener;
import com.alivc.rtc.AliRtcEngineNotify;
import com.alivc.rtc.AliRtcRemoteUserInfo;
import com.business.api.school.ConferenceCloseApi;
import com.business.api.school.ConferenceExitApi;
import com.business.api.school.ConferenceOnlineInfoApi;
import com.business.api.school.ConferenceTimeApi;
import com.business.base.AbsMvpActivity;
import com.business.base.BaseMvpView;
import com.business.base.BasePresenter;
import com.business.base.net.HttpData;
import com.business.bean.ConferenceOnlineBean;
import com.business.bean.ConferenceRtcBean;
import com.business.bean.ConferenceTimeBean;
import com.business.module.conference.adapter.ChartUserBean;
import com.business.school.R;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.OnHttpListener;
import com.hjq.toast.Toaster;

import auth.AuthState;
import app.callback.ChoiceCallback;
import app.click.ActionClickListener;
import app.click.ActivityUtils;
import app.click.UserSession;
import androidx.core.content.ContextCompat;
import app.dialog.ConfirmSuccessClickListener;
import app.dialog.DismissClickListener;
import app.dialog.DismissOnlyClickListener;
import app.dialog.FailureClickListener;
import app.dialog.SuccessClickListener;
import action.AppHandlers;
import app.ui.listener.PlayerCallbacks;
import com.bumptech.glide.Glide;
import com.gyf.immersionbar.ImmersionBar;
import task.MeetingFinishTask;
import task.NoSessionExitTask;
import app.media.HandlerUtils;
import app.ui.ClickDispatcher;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.ConcurrentHashMap;

import org.webrtc.sdk.SophonSurfaceView;

/**
 * The layout is set directly in onCreate and getLayoutId returns 0. The BaseMvpView hooks near the
 * end are empty, so all behaviour lives in the permission chain, the engine callbacks and the
 * click handlers.
 */
public class AliRtcChatActivity extends AbsMvpActivity<BasePresenter> implements BaseMvpView {
    private final static String TAG = AliRtcChatActivity.class.getCanonicalName();

    /**
     * Intent extra key under which open and openWithResult store the ConferenceRtcBean and
     * getChannelInfo reads it back as a Serializable.
     */
    public static final String TOKEN_BEAN_INFO = "token_bean_info";
    // 大窗口显示的view
    private FrameLayout mLocalView;
    /**
     * Avatar shown in the big pane whenever the big user's video is off or the user has no camera
     * surface.
     */
    private ImageView mLocalImageView;

    /**
     * Small-pane container; toSHowPreview adds the small user's camera surface here when that user
     * has live video.
     */
    private FrameLayout mSmallLocalView;
    private ImageView mSmallLocalImageView;

    private Intent mForeServiceIntent;
    // rtc引擎
    private AliRtcEngine mAliRtcEngine = null;

    public static final int CAMERA = 1001;
    //截屏
    public static final int SCREEN = 1002;

    /**
     * Set by getChannelInfo from the intent and null until then. quitConference handles null, but
     * the HTTP helpers and buildOwnerUserInfo dereference it, so getChannelInfo must run first.
     */
    private ConferenceRtcBean rtcToken;

    /**
     * Holds the participant list for the pager. createDataIfNull and getChartUserBeanById look
     * entries up by user id, so every update path edits the same bean for a given user.
     */
    private ConferenceAdapter conferenceAdapter = new ConferenceAdapter(this);
    private LinearLayout llChangePhoto;
    private ViewPager2 vpUserView;
    /**
     * Built in joinChannel. Its userId string marks the local user in the adapter and muteMap.
     * Click handlers dereference it, so they assume the channel has been joined.
     */
    private AliRtcAuthInfo currentUserInfo;

    // 人员静音集合
    private final ConcurrentHashMap<String, Boolean> muteMap = new ConcurrentHashMap<>();
    /**
     * True while the two-pane preview replaces the pager. onBackDeal and handleToggleCameraClick
     * branch on it.
     */
    private boolean isSingleReview = false;

    /**
     * A tile tap shows the tapped user big. The small pane shows the local user, or the adapter's
     * first user when the local user tapped their own tile. Example: local id "7" taps "12" gives
     * big 12 and small 7; tapping "7" gives big 7 and small getFirstUser().
     */
    private OnChatClickListener onChatClickListener = new OnChatClickListener() {
        @Override
        public void onItemClick(String uuid) {
            boolean isCurrentOwner = TextUtils.equals(uuid, currentUserInfo.userId);
            toSHowPreview(uuid, isCurrentOwner ? conferenceAdapter.getFirstUser() : currentUserInfo.userId);
        }
    };

    /**
     * Attached to all four preview views. It swaps the panes by passing the current small id as
     * the new big one. Before the first preview both ids are null, so a tap does nothing.
     */
    private View.OnClickListener changListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (!TextUtils.isEmpty(smallId) && !TextUtils.isEmpty(bigId)) {
                toSHowPreview(smallId, bigId);

            }

        }
    };
    @Override
    public BasePresenter createPresenter(Context context) {
        return new BasePresenter(context);
    }

    /**
     * Filled by fetchOnlineInfo; the member-manager dialog only opens once this is non-null.
     */
    private ConferenceOnlineBean onLineInfo = null;
    /**
     * Conference start value in seconds from fetchStartTime; getBeginTime multiplies it by 1000.
     * It stays 0 until the response arrives.
     */
    private int startTime = 0;

    /**
     * Clock loop: each run schedules timeTask again after 300 ms and writes the elapsed time into
     * mTime. The display therefore refreshes about three times a second until onDestroy removes
     * timeTask.
     */
    private Runnable timeRunnable = new Runnable() {
        @Override
        public void run() {
            if (timeRunnable != null) {
                HandlerUtils.mainHandler.removeCallbacks(new HandlerUtils.SafeRunnable(timeRunnable));
            }
            if (timeRunnable != null) {
                HandlerUtils.mainHandler.postDelayed(timeTask, 300);

            }
            mTime.setText(getBeginTime(startTime));
        }
    };

    /**
     * The wrapped runnable that is actually posted. Handler.removeCallbacks matches by identity,
     * so onDestroy must remove this same instance to stop the loop.
     */
    private final Runnable timeTask = new HandlerUtils.SafeRunnable(timeRunnable);

    /**
     * User ids currently in the small and big preview panes, written only by toSHowPreview and
     * read when swapping or redrawing.
     */
    private String smallId;
    private String bigId;
    /**
     * Static flag reset to false by open and openWithResult before every launch.
     */
    public static boolean isSilence = false;
    /**
     * Copies the server token into an AliRtcAuthInfo and joins. Channel and user ids become
     * strings via + "", and the local display name comes from UserSession. It then shows the
     * title, starts the clock and asks the server for the start time. Nothing happens without an
     * engine, which initRTCEngineAndStartPreview creates just before calling getChannelInfo.
     */
    private void joinChannel(ConferenceRtcBean rtcToken) {
        if (mAliRtcEngine == null) {
            return;
        }
        AliRtcAuthInfo modelToken = new AliRtcAuthInfo();
        modelToken.setAppId(rtcToken.getAppID());
        modelToken.setNonce(rtcToken.getNonce());
        // The auth object takes an array of GSLB addresses, so the single server value is wrapped
        // in a one-element array.
        modelToken.setGslb(new String[]{rtcToken.getGSLB()});
        modelToken.setTimestamp(rtcToken.getTimestamp());
        modelToken.setToken(rtcToken.getToken());
        modelToken.setChannelId(rtcToken.getChannelID() + "");
        modelToken.setUserId(rtcToken.getUserID() + "");
        // Stored before joining so callbacks that read currentUserInfo.userId find the local id.
        currentUserInfo = modelToken;
        //加入频道。参数：认证对象；用户名，显示给远端用户
        mAliRtcEngine.joinChannel(modelToken, UserSession.userInfo.getName());

        mTitle.setText(rtcToken.getTitle());
        // Starts the 300 ms clock loop; timeRunnable then keeps rescheduling itself.
        if (timeRunnable != null) {
            HandlerUtils.mainHandler.postDelayed(timeTask, 300);
        }
        fetchStartTime(rtcToken);
    }

    /**
     * 远端用户信息变更处理
     *
     * @param uid
     * @param audioTrack
     * @param videoTrack
     */
    private void updateRemoteDisplay(final String uid, AliRtcEngine.AliRtcAudioTrack audioTrack, AliRtcEngine.AliRtcVideoTrack videoTrack) {
        // Engine notifications are handled on the UI thread because they create SurfaceViews and
        // change adapter data. Camera gets only a camera canvas, Screen only a screen canvas, and
        // Both gets both. No binds none but still refreshes the entry with null surfaces; any
        // other value returns early.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (mAliRtcEngine == null) {
                    return;
                }
                // The display is left as it is when the engine no longer has info for this uid.
                AliRtcRemoteUserInfo aliRtcRemoteUserInfo = mAliRtcEngine.getUserInfo(uid);
                if (aliRtcRemoteUserInfo == null) {
                    return;
                }
                // 当前用户对应的canvas

                AliRtcEngine.AliRtcVideoCanvas cameraCanvas = aliRtcRemoteUserInfo.getCameraCanvas();
                AliRtcEngine.AliRtcVideoCanvas screenCanvas = aliRtcRemoteUserInfo.getScreenCanvas();
                // Both canvases stay null for tracks that are not published, so
                // convertRemoteUserInfo clears the matching surfaces on the entry.
                AliRtcEngine.AliRtcVideoCanvas userCanvas = null;
                AliRtcEngine.AliRtcVideoCanvas screenUserCanvas = null;
                // 相机通道
                if (videoTrack == AliRtcEngine.AliRtcVideoTrack.AliRtcVideoTrackNo) {
                    //远端用户取消推送画面

                } else if (videoTrack == AliRtcEngine.AliRtcVideoTrack.AliRtcVideoTrackCamera) {
                    //远端用户摄像头画面
                    userCanvas = createCanvasIfNull(cameraCanvas);
                    // createCanvasIfNull reuses the engine's existing canvas when it already has a
                    // view, so an already bound SurfaceView is kept instead of being replaced.
                    mAliRtcEngine.setRemoteViewConfig(userCanvas, uid, AliRtcEngine.AliRtcVideoTrack.AliRtcVideoTrackCamera);
                } else if (videoTrack == AliRtcEngine.AliRtcVideoTrack.AliRtcVideoTrackBoth) {
                    //远端用户摄像头和屏幕画面
                    userCanvas = createCanvasIfNull(cameraCanvas);
                    mAliRtcEngine.setRemoteViewConfig(userCanvas, uid, AliRtcEngine.AliRtcVideoTrack.AliRtcVideoTrackCamera);
                } else if (videoTrack != AliRtcEngine.AliRtcVideoTrack.AliRtcVideoTrackScreen) {
                    return;
                }
                // 屏幕流
                if (videoTrack == AliRtcEngine.AliRtcVideoTrack.AliRtcVideoTrackScreen || videoTrack == AliRtcEngine.AliRtcVideoTrack.AliRtcVideoTrackBoth) {
                    screenUserCanvas = createCanvasIfNull(screenCanvas);
                    mAliRtcEngine.setRemoteViewConfig(screenUserCanvas, uid, AliRtcEngine.AliRtcVideoTrack.AliRtcVideoTrackScreen);
                }
                // Read after the engine lookup because convertRemoteUserInfo resets isMute from
                // isMuteAudioPlaying; the stored flag wins.
                boolean isUserMute = Boolean.TRUE.equals(muteMap.get(uid));
                ChartUserBean data = convertRemoteUserInfo(aliRtcRemoteUserInfo, userCanvas, screenUserCanvas);
                if (data != null) {
                    data.isMute = isUserMute;
                    conferenceAdapter.updateData(data, true);
                }
            }
        });

    }

    /**
     * Fetches or creates the adapter entry for the uid and overwrites its identity, mute and
     * surface fields. A flip flag is true only when the canvas mirror mode is AllEnabled, which
     * createCanvasIfNull sets on new canvases. It returns null for an empty uid, so callers
     * null-check the result.
     */
    private ChartUserBean convertRemoteUserInfo(AliRtcRemoteUserInfo pUserInfo, AliRtcEngine.AliRtcVideoCanvas pUserCanvas, AliRtcEngine.AliRtcVideoCanvas pScreenUserCanvas) {
        String uid = pUserInfo.getUserID();
        if (TextUtils.isEmpty(uid))
            return null;
        ChartUserBean data = conferenceAdapter.createDataIfNull(uid);
        data.mUserId = pUserInfo.getUserID();
        data.mUserName = pUserInfo.getDisplayName();
        data.isMute = pUserInfo.isMuteAudioPlaying();
        data.mCameraSurface = pUserCanvas == null ? null : pUserCanvas.view;
        data.mIsCameraFlip = pUserCanvas != null && pUserCanvas.mirrorMode == AliRtcEngine.AliRtcRenderMirrorMode.AliRtcRenderMirrorModeAllEnabled;
        data.mScreenSurface = pScreenUserCanvas == null ? null : pScreenUserCanvas.view;
        data.mIsScreenFlip = pScreenUserCanvas != null && pScreenUserCanvas.mirrorMode == AliRtcEngine.AliRtcRenderMirrorMode.AliRtcRenderMirrorModeAllEnabled;
        return data;
    }

    /**
     * Like convertRemoteUserInfo but leaves both surfaces untouched and clears both flip flags. It
     * serves online and mute events, where no canvas changes.
     */
    private ChartUserBean convertRemoteUserToUserData(AliRtcRemoteUserInfo pUserInfo) {
        String uid = pUserInfo.getUserID();
        if (TextUtils.isEmpty(uid))
            return null;
        ChartUserBean data = conferenceAdapter.createDataIfNull(uid);
        data.mUserId = uid;
        data.mUserName = pUserInfo.getDisplayName();
        data.isMute = pUserInfo.isMuteAudioPlaying();
        data.mIsCameraFlip = false;
        data.mIsScreenFlip = false;
        return data;
    }

    /**
     * Engine-level event listener, registered in initRTCEngineAndStartPreview before the channel
     * is joined so join results are delivered.
     */
    private final AliRtcEngineEventListener mEventListener = new AliRtcEngineEventListener() {
        @Override
        public void onJoinChannelResult(final int result, final String channel, final String userName, int elapsed) {
            runOnUiThread(() -> {
                // A result of 0 is success and shows nothing; any other value is shown as a toast
                // with the code.
                if (result != 0) {
                    showToast("加入频道失败 错误码: " + result);
                }
            });
        }

        @Override
        public void onLeaveChannelResult(final int result, AliRtcEngine.AliRtcStats stats) {
            runOnUiThread(() -> {
                if (result != 0) {
                    showToast("退出频道失败 错误码: " + result);
                }
            });
        }

        @Override
        public void onAudioPublishStateChanged(AliRtcEngine.AliRtcPublishState aliRtcPublishStateOld, AliRtcEngine.AliRtcPublishState aliRtcPublishStateNew, int elapseSinceLastState, String channel) {
            // Only two publish transitions matter: Publishing to NoPublish is treated as a local
            // mute, and NoPublish to Publishing as an unmute. All other state pairs are ignored.
            if (aliRtcPublishStateOld == AliRtcEngine.AliRtcPublishState.AliRtcStatsPublishing && aliRtcPublishStateNew == AliRtcEngine.AliRtcPublishState.AliRtcStatsNoPublish) {
                onUserAudioMutedChange(currentUserInfo.userId, true);
                // The mute icon is a view, so its update is posted to the UI thread.
                runOnUiThread(() -> setLocalMuteViewStatus(true));
            } else if (aliRtcPublishStateOld == AliRtcEngine.AliRtcPublishState.AliRtcStatsNoPublish && aliRtcPublishStateNew == AliRtcEngine.AliRtcPublishState.AliRtcStatsPublishing) {
                onUserAudioMutedChange(currentUserInfo.userId, false);
                runOnUiThread(() -> setLocalMuteViewStatus(false));

            }
        }

        @Override
        public void onOccurError(int error, String msg) {
            super.onOccurError(error, msg);
            processOccurError(error);
        }
    };

    /**
     * Only these two error codes lead to the no-session exit; every other code is ignored here.
     */
    private void processOccurError(int error) {
        // 会话失效类错误码，需要退出房间
        if (error == 16908812
                || error == 33620229) {
            noSessionExit(error);
        }
    }

    /**
     * Passes the error code to NoSessionExitTask on the UI thread. From outside,
     * showNoSessionDialog is reachable only through the static performShowNoSessionDialog hook.
     */
    private void noSessionExit(int errorCode) {
        runOnUiThread(new NoSessionExitTask(errorCode, 1, this));
    }

    /**
     * Dialog titled with the error code joined by PlayerCallbacks.concatInt; its single button
     * leads to onNoSessionDialogConfirm.
     */
    private void showNoSessionDialog(int errorCode) {
        androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(this);
        builder.setTitle(PlayerCallbacks.concatInt("ErrorCode : ", errorCode));
        builder.setMessage("发生错误，请退出房间");
        builder.setPositiveButton("确定", (dialog, which) -> onNoSessionDialogConfirm(dialog, which));
        builder.create().show();
    }

    /**
     * Goes through onBackPressed, which calls onBackDeal. In preview mode the first confirm only
     * returns to the grid, and from the grid it opens the leave dialog rather than finishing at
     * once.
     */
    private void onNoSessionDialogConfirm(DialogInterface dialog, int which) {
        dialog.dismiss();
        onBackPressed();
    }

    /**
     * 远端用户状态通知 Callback 实现
     */
    private final AliRtcEngineNotify mEngineNotify = new AliRtcEngineNotify() {
        @Override
        public void onRemoteUserOnLineNotify(final String uid, int elapsed) {
            addRemoteUser(uid);
        }

        @Override
        public void onRemoteUserOffLineNotify(String uid, AliRtcEngine.AliRtcUserOfflineReason reason) {
            // The offline reason is not used; the user's entry is removed from the adapter.
            removeRemoteUser(uid);
        }


        @Override
        public void onRemoteTrackAvailableNotify(String uid, AliRtcEngine.AliRtcAudioTrack audioTrack, AliRtcEngine.AliRtcVideoTrack videoTrack) {
            updateRemoteDisplay(uid, audioTrack, videoTrack);
        }

        @Override
        public void onBye(int code) {
            super.onBye(code);
            // The bye code picks the message: 1 means the user was removed, anything else means
            // the meeting ended.
            showMeetingFinishDialog(code);
        }


        @Override
        public void onUserVideoEnabled(String s, boolean b) {
            super.onUserVideoMuted(s, b);

        }

        @Override
        public void onUserAudioMuted(String uid, boolean isMute) {
            super.onUserAudioMuted(uid, isMute);
            // Updates muteMap and the remote user's tile through onUserAudioMutedChange.
            onUserAudioMutedChange(uid, isMute);
        }
    };

    private ViewGroup mTitleView;
    private View mBack;
    private View mLeft;
    private TextView mTitle;
    private TextView mTime;
    private LinearLayout llMuteContainer;
    private TextView tvMuteStatus;
    private ImageView ivMuteImage;
    private LinearLayout llClosePhoto;
    private TextView tvPhotoStatus;
    private ImageView ivPhotoStatus;
    private LinearLayout llMemberManager;

    /**
     * Views are bound before the permission chain starts, because joinChannel and engine callbacks
     * write to mTitle, mTime and the pager. The engine is created only at the end of the chain.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.alirtc_activity_chat);
        initShowView();
        initRtcView();
        // Starts the chain RECORD_AUDIO, CAMERA, READ_PHONE_STATE, then READ_EXTERNAL_STORAGE
        // below API 33, then initRTCEngineAndStartPreview. Each missing permission shows an
        // explanation and a request, and onRequestPermissionsResult resumes the chain at the next
        // step.
        checkRecordAudio();
    }

    /**
     * view
     */
    private void initShowView() {
        mTitleView=findViewById(R.id.rl_title);
        // ImmersionBar adjusts the title bar so it sits below the status bar in immersive layouts.
        ImmersionBar.setTitleBar(this, mTitleView);
        mBack = findViewById(R.id.img_back);
        mBack.setOnClickListener(new ActivityClickListener(this, 0));
        mLeft = findViewById(R.id.tv_left);
        mLeft.setOnClickListener(new ActivityClickListener2(this, 0));
        mTitle = findViewById(R.id.tv_title);
        mTime = findViewById(R.id.tv_time);
        llMuteContainer = findViewById(R.id.ll_mute_container);
        tvMuteStatus = findViewById(R.id.tv_mute);
        ivMuteImage = findViewById(R.id.iv_mute_image);
        llMuteContainer.setOnClickListener(new ActionClickListener(4, this));
        llChangePhoto = findViewById(R.id.ll_photo_change);
        llChangePhoto.setOnClickListener(new ClickDispatcher(3, this));
        llClosePhoto = findViewById(R.id.ll_close_photo);
        tvPhotoStatus = findViewById(R.id.tv_photo_status);
        ivPhotoStatus = findViewById(R.id.iv_photo_status);
        llClosePhoto.setOnClickListener(new ActivityClickListener(this, 1));
        llMemberManager = findViewById(R.id.ll_member_manager);
        llMemberManager.setOnClickListener(new ActivityClickListener2(this, 1));
        vpUserView = findViewById(R.id.vp_conference);
        // ViewPager2 keeps up to 10 pages on each side of the current page attached, so video
        // surfaces on nearby pages are not torn down while swiping.
        vpUserView.setOffscreenPageLimit(10);
        vpUserView.setAdapter(conferenceAdapter);
        // Tile taps from the adapter go to onChatClickListener, which opens the two-pane preview.
        conferenceAdapter.setOnListener(onChatClickListener);

    }

    /**
     * All four preview views share changListener, so a tap on either pane, video or avatar, swaps
     * big and small.
     */
    private void initRtcView() {
        mLocalView = findViewById(R.id.sf_local_view);
        mLocalImageView = findViewById(R.id.sf_local_image);
        mSmallLocalView = findViewById(R.id.sf_local_small_view);
        mSmallLocalImageView = findViewById(R.id.sf_local_small_image);
        mLocalView.setOnClickListener(changListener);
        mLocalImageView.setOnClickListener(changListener);
        mSmallLocalView.setOnClickListener(changListener);
        mSmallLocalImageView.setOnClickListener(changListener);
    }

    /**
     * Third step. On API 33 and above the storage step is skipped and the engine starts straight
     * away.
     */
    private void checkPhoneState() {
        // android.permission.READ_PHONE_STATE未打开
        if (ContextCompat.checkSelfPermission(AliRtcChatActivity.this, Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                initRTCEngineAndStartPreview();

            } else {
                checkStorageState();

            }
        } else {
            ActivityUtils.showMessage(AliRtcChatActivity.this, AuthState.getPermissionTitle(Manifest.permission.READ_PHONE_STATE), AuthState.getPermissionDescription(Manifest.permission.READ_PHONE_STATE));
            // Request code 102 is handled by the matching case in onRequestPermissionsResult.
            requestPermissions(new String[]{Manifest.permission.READ_PHONE_STATE}, 102);
        }
    }

    /**
     * First step of the permission chain.
     */
    private void checkRecordAudio() {
        // android.permission.RECORD_AUDIO未打开
        if (ContextCompat.checkSelfPermission(AliRtcChatActivity.this, Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED) {
            checkCamera();
        } else {
            ActivityUtils.showMessage(AliRtcChatActivity.this, AuthState.getPermissionTitle(Manifest.permission.RECORD_AUDIO), AuthState.getPermissionDescription(Manifest.permission.RECORD_AUDIO));
            // Request code 100; the result handler moves on to checkCamera when it is granted.
            requestPermissions(new String[]{Manifest.permission.RECORD_AUDIO}, 100);
        }
    }

    /**
     * Second step, reached once audio is granted.
     */
    private void checkCamera() {
        // android.permission.CAMERA未打开
        if (ContextCompat.checkSelfPermission(AliRtcChatActivity.this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
            checkPhoneState();

        } else {
            ActivityUtils.showMessage(AliRtcChatActivity.this, AuthState.getPermissionTitle(Manifest.permission.CAMERA), AuthState.getPermissionDescription(Manifest.permission.CAMERA));
            // Request code 101; granting resumes at checkPhoneState.
            requestPermissions(new String[]{Manifest.permission.CAMERA}, 101);
        }
    }

    /**
     * Last step before the engine is created, used only below API 33.
     */
    private void checkStorageState() {
        // android.permission.READ_EXTERNAL_STORAGE未打开
        if (ContextCompat.checkSelfPermission(AliRtcChatActivity.this, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
            initRTCEngineAndStartPreview();
        } else {
            ActivityUtils.showMessage(AliRtcChatActivity.this, AuthState.getPermissionTitle(Manifest.permission.READ_EXTERNAL_STORAGE), AuthState.getPermissionDescription(Manifest.permission.READ_EXTERNAL_STORAGE));
            // Request code 103; granting starts the engine.
            requestPermissions(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, 103);
        }
    }

    /**
     * Posts to the UI thread so engine callbacks on other threads can call it. The application
     * context is used for the toast.
     */
    private void showToast(final String msg) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Toast toast = Toast.makeText(getApplicationContext(), msg, Toast.LENGTH_SHORT);
                toast.show();
            }
        });
    }

    /**
     * Everything after the H5 flag sits inside the null check, so only the first call creates and
     * configures an engine. Listeners are registered before getChannelInfo joins, and
     * getChannelInfo sets rtcToken before buildOwnerUserInfo and fetchOnlineInfo read it.
     */
    private void initRTCEngineAndStartPreview() {
        // 关闭H5兼容模式
        AliRtcEngine.setH5CompatibleMode(0);
        // 创建SDK实例
        if (mAliRtcEngine == null) {
            mAliRtcEngine = AliRtcEngine.getInstance(getApplicationContext());

            //设置日志输出的级别

            AliRtcEngine.setLogLevel(AliRtcEngine.AliRtcLogLevel.AliRtcLogLevelInfo);

            // 获取应用私有的日志目录,不存在则创建
            File appCacheDir = this.getDir("AliRtcLogs", Context.MODE_PRIVATE);
            if (!appCacheDir.exists()) {
                appCacheDir.mkdir();
            }
            //设置日志保存路径
            AliRtcEngine.setLogDirPath(appCacheDir.getPath());

            // Registered before joinChannel so no early event or remote-online notification is
            // missed.
            mAliRtcEngine.setRtcEngineEventListener(mEventListener);
            mAliRtcEngine.setRtcEngineNotify(mEngineNotify);

            // Must run before the next two calls: it sets rtcToken, which both of them read.
            getChannelInfo();
            buildOwnerUserInfo();

            fetchOnlineInfo();
        }
    }

    /**
     * Creates the local user's entry: addTime 0, unmuted, video on, with a new canvas bound as the
     * local camera view and the preview started. muteMap is seeded with false, and exceptions from
     * startPreview are swallowed.
     */
    private ChartUserBean buildOwnerUserInfo() {
        // Converted with + "" just as in joinChannel, so this key matches currentUserInfo.userId
        // in the adapter and muteMap.
        String ownerUid = rtcToken.getUserID() + "";
        ChartUserBean data = conferenceAdapter.createDataIfNull(ownerUid);
        data.mUserId = ownerUid;
        data.addTime = 0;
        data.mUserName = UserSession.userInfo.getName();
        data.isMute = false;
        data.isVideoMute = false;

        // Passing null always creates a new canvas with its own SophonSurfaceView.
        AliRtcEngine.AliRtcVideoCanvas mLocalCanvas = createCanvasIfNull(null);
        data.mCameraSurface = mLocalCanvas.view;

        if (mAliRtcEngine != null) {
            // 设置本地显示视频方式
            mAliRtcEngine.setLocalViewConfig(mLocalCanvas, AliRtcEngine.AliRtcVideoTrack.AliRtcVideoTrackCamera);
        }
        try {
            if (mAliRtcEngine != null) {
                // 开始预览
                mAliRtcEngine.startPreview();
            }
        } catch (Exception ignored) {
        }
        conferenceAdapter.updateData(data, true);
        muteMap.put(ownerUid, false);
        return data;
    }

    /**
     * Returns the given canvas unless it is null or has no view. A new canvas gets a
     * SophonSurfaceView placed on top of the window's z-order as a media overlay, with auto render
     * mode and mirror mode AllEnabled.
     */
    private AliRtcEngine.AliRtcVideoCanvas createCanvasIfNull(AliRtcEngine.AliRtcVideoCanvas userCanvas) {
        if (userCanvas == null || userCanvas.view == null) {
            userCanvas = new AliRtcEngine.AliRtcVideoCanvas();
            userCanvas.view = new SophonSurfaceView(this);
            SophonSurfaceView surfaceView = (SophonSurfaceView) userCanvas.view;
            surfaceView.setZOrderOnTop(true);
            surfaceView.setZOrderMediaOverlay(true);
            userCanvas.renderMode = AliRtcEngine.AliRtcRenderMode.AliRtcRenderModeAuto;
            userCanvas.mirrorMode = AliRtcEngine.AliRtcRenderMirrorMode.AliRtcRenderMirrorModeAllEnabled;
        }
        return userCanvas;
    }

    /**
     * 本地摄像头预览
     */
    private void startPreview() {
        // Starts the local preview only when an engine exists; engine errors are printed, not
        // thrown.
        if (mAliRtcEngine == null) {
            return;
        }
        try {
            // 开始预览
            mAliRtcEngine.startPreview();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Posts the conference id and stores the online info for the member-manager dialog and the
     * adapter. On failure it only shows the exception message, so onLineInfo stays null.
     */
    private void fetchOnlineInfo() {
        ConferenceOnlineInfoApi conferenceOnlineInfoApi = new ConferenceOnlineInfoApi();
        conferenceOnlineInfoApi.setConference_id(rtcToken.getConference_id());
        EasyHttp.post(this)
                .api(conferenceOnlineInfoApi)
                .request(new OnHttpListener<HttpData<ConferenceOnlineBean>>() {
                    @Override
                    public void onHttpFail(Exception e) {
                        Toaster.show(e.getMessage());
                    }

                    @Override
                    public void onHttpSuccess(HttpData<ConferenceOnlineBean> result) {
                        onLineInfo = result.getData();
                        if (onLineInfo != null) {
                            conferenceAdapter.setOnlineInfo(onLineInfo);
                        }
                    }
                });
    }


    /**
     * Reads the serialized bean from the launching intent. A non-null bean is joined immediately;
     * a missing one finishes the activity.
     */
    private void getChannelInfo() {
        Intent intent = this.getIntent();
        ConferenceRtcBean conferenceRtcBean = (ConferenceRtcBean) intent.getSerializableExtra(TOKEN_BEAN_INFO);
        rtcToken = conferenceRtcBean;
        if (conferenceRtcBean != null) {
            joinChannel(conferenceRtcBean);
        } else {
            finish();
        }
    }

    /**
     * Stores enter_start_time in startTime. The value returned by getBeginTime here is not used;
     * the visible clock picks up startTime on the next timeRunnable tick.
     */
    private void fetchStartTime(ConferenceRtcBean token) {
        ConferenceTimeApi conferenceTimeApi = new ConferenceTimeApi();
        conferenceTimeApi.setConference_id(token.getConference_id());
        EasyHttp.post(this)
                .api(conferenceTimeApi)
                .request(new OnHttpListener<HttpData<ConferenceTimeBean>>() {
                    @Override
                    public void onHttpFail(Exception e) {
                        Toaster.show(e.getMessage());
                    }

                    @Override
                    public void onHttpSuccess(HttpData<ConferenceTimeBean> result) {
                        startTime = result.getData().getEnter_start_time();
                        getBeginTime(startTime);
                    }
                });
    }


    /**
     * Subtracts startTime, converted from seconds with a long multiplication, from the current
     * millis and formats the result with pattern HH:mm:ss. The 1000L matters: 1,700,000,000
     * seconds times 1000 is 1.7e12, far beyond int's 2,147,483,647. A new SimpleDateFormat is
     * built on each call.
     */
    private String getBeginTime(int startTime) {
        long timestamp = System.currentTimeMillis();
        Long time = Long.valueOf(timestamp) - startTime * 1000L;
        SimpleDateFormat simple = new SimpleDateFormat("HH:mm:ss");
        String date = simple.format(Long.valueOf(time)).toString();
        return date;
    }

    /**
     * Writes title, conference id and creator name into the caller's bean before putting it in the
     * intent. The creator name is later compared with the current user's name to grant sponsor
     * rights.
     */
    public static void open(Context context, ConferenceRtcBean pConferenceRtcBean, String title, Integer conferenceId, String userName) {
        isSilence = false;
        pConferenceRtcBean.setTitle(title);
        pConferenceRtcBean.setConference_id(conferenceId);
        pConferenceRtcBean.setCreateName(userName);
        Intent activityIntent = new Intent(context, AliRtcChatActivity.class);
        activityIntent.putExtra(TOKEN_BEAN_INFO, pConferenceRtcBean);
        context.startActivity(activityIntent);
    }

    /**
     * Same as open but starts for a result with request code 10002. conferenceClose returns
     * RESULT_OK with isDestroy set to true, which reaches the caller through this path.
     */
    public static void openWithResult(Activity context, ConferenceRtcBean pConferenceRtcBean, String title, Integer conferenceId, String userName) {
        isSilence = false;
        pConferenceRtcBean.setTitle(title);
        pConferenceRtcBean.setConference_id(conferenceId);
        pConferenceRtcBean.setCreateName(userName);
        Intent activityIntent = new Intent(context, AliRtcChatActivity.class);
        activityIntent.putExtra(TOKEN_BEAN_INFO, pConferenceRtcBean);
        context.startActivityForResult(activityIntent, 10002);
    }


    /**
     * Builds the entry from engine info without touching surfaces, then applies the muteMap flag
     * over the value read from the engine.
     */
    private void addRemoteUser(final String uid) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (mAliRtcEngine == null) {
                    return;
                }
                // 获取远端用户信息并加入列表
                AliRtcRemoteUserInfo aliRtcRemoteUserInfo = mAliRtcEngine.getUserInfo(uid);
                boolean isMute = Boolean.TRUE.equals(muteMap.get(uid));
                if (aliRtcRemoteUserInfo != null) {

                    ChartUserBean pData = convertRemoteUserToUserData(aliRtcRemoteUserInfo);
                    if (pData != null) {
                        pData.isMute = isMute;
                        conferenceAdapter.updateData(pData, true);
                    }
                }
            }
        });
    }

    /**
     * Only the adapter entry is removed. The muteMap flag stays, so a user who rejoins with the
     * same uid gets it back.
     */
    private void removeRemoteUser(String uid) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                conferenceAdapter.removeData(uid, true);
            }
        });
    }

    /**
     * muteMap is written even when the engine has no info for the uid; the tile is refreshed only
     * when it does.
     */
    private void onUserAudioMutedChange(final String uid, final boolean isMute) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (mAliRtcEngine == null) {
                    return;
                }
                muteMap.put(uid, isMute);
                AliRtcRemoteUserInfo aliRtcRemoteUserInfo = mAliRtcEngine.getUserInfo(uid);
                if (aliRtcRemoteUserInfo != null) {
                    ChartUserBean pData = convertRemoteUserToUserData(aliRtcRemoteUserInfo);
                    if (pData != null) {
                        pData.isMute = isMute;
                        conferenceAdapter.updateData(pData, true);
                    }
                }

            }
        });
    }

    /**
     * Shows a toast and swaps the mute icon between the two drawables. It touches views, so
     * callers run it on the UI thread.
     */
    private void setLocalMuteViewStatus(boolean isMute) {
        if (isMute) {
            Toaster.show("已静音");
            ivMuteImage.setImageResource(R.drawable.conference_mute_false_icon);


        } else {
            Toaster.show("静音已关闭");
            ivMuteImage.setImageResource(R.drawable.conference_mute_icon);
        }
    }

    /**
     * Type 1 selects the removal message; any other code keeps the default "meeting ended" text.
     */
    private void showMeetingFinishDialog(int type) {
        String content = "会议已结束";
        if (type == 1) {
            content = "您已被踢出会议";
        }
        runOnUiThread(new MeetingFinishTask(4, this, content));

    }

    /**
     * Not cancelable, so the only way out is the button, which finishes the activity.
     */
    private void showMeetingFinishAlert(String content) {
        androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(this);
        builder.setTitle("会议结束");
        builder.setMessage(content);
        builder.setPositiveButton("我知道了", (dialog, which) -> onMeetingFinishConfirm(dialog, which));
        builder.setCancelable(false);
        builder.create().show();
    }

    /**
     * Finishes without calling the exit API; onDestroy then destroys the engine.
     */
    private void onMeetingFinishConfirm(DialogInterface dialog, int which) {
        dialog.dismiss();
        finish();
    }

    /**
     * Callbacks from the member-manager dialog back into this activity, implemented inline in
     * handleMemberManagerClick.
     */
    public interface ControllerListener {
        /**
         * 全员静音开关
         * @param isMuteAll
         */
        void muteAllRemoteUser(boolean isMuteAll);

        /**
         *
         * @param uuid
         * @param isClosedCamera 是否是关开摄像头
         */
        void closeCamera(String uuid, boolean isClosedCamera);

        /**
         * 单个成员静音开关
         * @param userName
         * @param muteTargetUser
         */
        void muteOneUser(String userName, boolean muteTargetUser);
    }

    // 以下静态方法供外部点击监听类和任务类回调
    public static void onBackButtonClick(AliRtcChatActivity activity, View view) {
        // Each static hook below only forwards to a private handler, so external listener and task
        // classes can reach it.
        activity.handleBackButtonClick(view);
    }

    public static void onClosePhotoClick(AliRtcChatActivity activity, View view) {
        // Forwards to handleLeftButtonClick, which runs the same back/leave path as the back
        // button.
        activity.handleLeftButtonClick(view);
    }

    public static void onMuteButtonClick(AliRtcChatActivity activity, View view) {
        activity.handleMuteClick(view);
    }

    public static void handleClick(AliRtcChatActivity activity, View view) {
        // Forwards to handleSwitchCameraClick.
        activity.handleSwitchCameraClick(view);
    }

    public static void onToggleCameraClick(AliRtcChatActivity activity, View view) {
        activity.handleToggleCameraClick(view);
    }

    public static void onMemberManagerClick(AliRtcChatActivity activity, View view) {
        activity.handleMemberManagerClick(view);
    }

    public static void performShowMeetingFinishDialog(AliRtcChatActivity activity, String content) {
        activity.showMeetingFinishAlert(content);
    }

    public static void performShowNoSessionDialog(AliRtcChatActivity activity, int errorCode) {
        activity.showNoSessionDialog(errorCode);
    }

    private void handleMuteClick(View view) {
        setLocalMute();
    }

    /**
     * Toggles by the adapter entry's isMute, not by querying the engine, and mutes only microphone
     * audio. It does nothing when the local entry is missing. The entry is updated and pushed to
     * the adapter so the local tile follows.
     */
    private void setLocalMute() {
        ChartUserBean chartUserBeanById = conferenceAdapter.getChartUserBeanById(currentUserInfo.userId);
        if (chartUserBeanById == null) {
            return;
        }
        if (!chartUserBeanById.isMute) {
            mAliRtcEngine.muteLocalMic(true, AliRtcEngine.AliRtcMuteLocalAudioMode.AliRtcMuteOnlyMicAudioMode);
            setLocalMuteViewStatus(true);
            chartUserBeanById.isMute = true;
        } else {
            mAliRtcEngine.muteLocalMic(false, AliRtcEngine.AliRtcMuteLocalAudioMode.AliRtcMuteOnlyMicAudioMode);
            setLocalMuteViewStatus(false);
            chartUserBeanById.isMute = false;
        }
        conferenceAdapter.updateData(chartUserBeanById, true);
    }

    /**
     * Flips local video publishing by the entry's isVideoMute and updates the label and icon. In
     * preview mode it redraws the same big/small arrangement so the pane shows the surface or the
     * avatar. In grid mode it pushes the entry to the adapter.
     */
    private void handleToggleCameraClick(View view) {
        ChartUserBean chartUserBeanById = conferenceAdapter.getChartUserBeanById(currentUserInfo.userId);
        if (chartUserBeanById.isVideoMute) {
            mAliRtcEngine.publishLocalVideoStream(true);
            tvPhotoStatus.setText("关闭摄像头");
            ivPhotoStatus.setImageResource(R.drawable.conference_photo_close);
            chartUserBeanById.isVideoMute = false;
        } else {
            mAliRtcEngine.publishLocalVideoStream(false);
            tvPhotoStatus.setText("开启摄像头");
            ivPhotoStatus.setImageResource(R.drawable.conference_photo_open);
            chartUserBeanById.isVideoMute = true;

        }
        if (isSingleReview) {
            if (!TextUtils.isEmpty(smallId) && !TextUtils.isEmpty(bigId)) {
                // Arguments keep the current layout: bigId stays big and smallId stays small.
                toSHowPreview(bigId, smallId);

            }

        } else {
            conferenceAdapter.updateData(chartUserBeanById, true);

        }

    }

    /**
     * Refuses to switch between front and back cameras while local video is off, because the
     * entry's isVideoMute is true.
     */
    private void handleSwitchCameraClick(View view) {
        ChartUserBean chartUserBeanById = conferenceAdapter.getChartUserBeanById(currentUserInfo.userId);
        if (chartUserBeanById.isVideoMute) {
            Toaster.show("请先开启摄像头");
        } else {
            //切换前后摄像头
            mAliRtcEngine.switchCamera();
        }



    }

    private void handleLeftButtonClick(View view) {
        onBackDeal();
    }

    /**
     * Only the user whose name equals the creator name stored by open may manage members. The
     * dialog opens only after fetchOnlineInfo has loaded; before that the click does nothing.
     */
    private void handleMemberManagerClick(View view) {
        if (!TextUtils.equals(rtcToken.getCreateName(), UserSession.userInfo.getName())) {
            Toaster.show("非会议发起人无管理权限");

        } else {
            if (onLineInfo != null) {
                ConferenceMemberManager.showMemberDialog(conferenceAdapter.getChatList(), onLineInfo, this, new ControllerListener() {


                    @Override
                    public void muteAllRemoteUser(boolean isMuteAll) {
                        // First brings the local mic in line with the request: setLocalMute
                        // toggles, so it runs only when the states differ. Example: local unmuted
                        // and isMuteAll true, so it mutes. Then all remote playback is muted and
                        // every entry, including the local one, gets the flag before the adapter
                        // reloads.
                        ChartUserBean chartUserBeanById = conferenceAdapter.getChartUserBeanById(currentUserInfo.userId);
                        if (chartUserBeanById != null && chartUserBeanById.isMute != isMuteAll) {
                            setLocalMute();
                        }
                        mAliRtcEngine.muteAllRemoteAudioPlaying(isMuteAll);

                        List<ChartUserBean> chatList = conferenceAdapter.getChatList();
                        for (int i = 0; i < chatList.size(); i++) {
                            chatList.get(i).isMute = isMuteAll;
                        }
                        conferenceAdapter.initData(chatList);
                    }

                    @Override
                    public void closeCamera(final String uuid, boolean closed) {
                    }

                    @Override
                    public void muteOneUser(String userName, boolean muteTargetUser) {
                        // The userName argument is compared with user ids, so callers pass an id
                        // here.
                        boolean isCurrentOwner = Objects.equals(currentUserInfo.userId, userName);
                        if (isCurrentOwner) {
                            setLocalMute();
                        } else {
                            // The flag is inverted: muteTargetUser true unmutes playback of that
                            // user and stores isMute false; false mutes and stores true.
                            mAliRtcEngine.muteRemoteAudioPlaying(userName, !muteTargetUser);

                            List<ChartUserBean> chatList = conferenceAdapter.getChatList();
                            for (int i = 0; i < chatList.size(); i++) {
                                if (Objects.equals(chatList.get(i).mUserId, userName)) {
                                    chatList.get(i).isMute = !muteTargetUser;
                                }
                            }
                            conferenceAdapter.initData(chatList);
                        }


                    }
                });
            }
        }
    }

    /**
     * A View that already has a parent cannot be added to another, so each user's camera surface
     * is detached by clearing whichever FrameLayout holds it, pager tile or preview pane. Any
     * other children of that layout are cleared too. Screen surfaces are not touched.
     */
    private void removeViews(String bigId, String smallId) {
        if (!TextUtils.isEmpty(bigId)) {
            ChartUserBean chartUserBeanById = conferenceAdapter.getChartUserBeanById(bigId);
            if (chartUserBeanById != null && chartUserBeanById.mCameraSurface != null) {
                ViewParent parent = chartUserBeanById.mCameraSurface.getParent();
                if (parent != null && parent instanceof FrameLayout) {
                    ((FrameLayout) parent).removeAllViews();
                }
            }
        }
        if (!TextUtils.isEmpty(smallId)) {
            ChartUserBean chartUserBeanById = conferenceAdapter.getChartUserBeanById(smallId);
            if (chartUserBeanById != null && chartUserBeanById.mCameraSurface != null) {
                ViewParent parent = chartUserBeanById.mCameraSurface.getParent();
                if (parent != null && parent instanceof FrameLayout) {
                    ((FrameLayout) parent).removeAllViews();
                }
            }
        }

    }

    /**
     * Hides the pager, detaches both camera surfaces and places each user into a pane: live video
     * when not video-muted and a surface exists, otherwise an avatar loaded with Glide. Non-empty
     * ids must have adapter entries, because the lookups are not null-checked.
     */
    private void toSHowPreview(String bigId, String smallId) {
        isSingleReview = true;
        this.bigId = bigId;
        this.smallId = smallId;
        vpUserView.setVisibility(View.GONE);
        removeViews(bigId, smallId);
        ChartUserBean chartUserBeanById = conferenceAdapter.getChartUserBeanById(bigId);
        // An empty big id hides the big avatar; nothing is added to the big pane.
        if (TextUtils.isEmpty(bigId)) {
            mLocalImageView.setVisibility(View.GONE);
        } else {
            if (!chartUserBeanById.isVideoMute && chartUserBeanById.mCameraSurface != null) {
                mLocalView.addView(chartUserBeanById.mCameraSurface, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                mLocalImageView.setVisibility(View.GONE);
            } else {
                mLocalImageView.setVisibility(View.VISIBLE);
                // The local user's avatar comes from UserSession, others' from the entry's
                // userInfo. A null URL or a load error falls back to the default profile drawable.
                Glide.with(this).load(TextUtils.equals(bigId, currentUserInfo.userId) ? UserSession.userInfo.getHead_url() : (chartUserBeanById.userInfo != null ? chartUserBeanById.userInfo.getHead_url() : null)).placeholder(R.drawable.mine_profile_photo).error(R.drawable.mine_profile_photo).into(mLocalImageView);
            }
        }

        if (TextUtils.isEmpty(smallId)) {
            mSmallLocalImageView.setVisibility(View.GONE);
        } else {
            ChartUserBean chartUserBeanById1 = conferenceAdapter.getChartUserBeanById(smallId);
            // Condition is the inverse of the big-pane check, so the avatar branch comes first
            // here.
            if (chartUserBeanById1.isVideoMute || chartUserBeanById1.mCameraSurface == null) {
                mSmallLocalImageView.setVisibility(View.VISIBLE);
                Glide.with(this).load(TextUtils.equals(smallId, currentUserInfo.userId) ? UserSession.userInfo.getHead_url() : (chartUserBeanById1.userInfo != null ? chartUserBeanById1.userInfo.getHead_url() : null)).placeholder(R.drawable.mine_profile_photo).error(R.drawable.mine_profile_photo).into(mSmallLocalImageView);
            } else {
                mSmallLocalView.addView(chartUserBeanById1.mCameraSurface, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                mSmallLocalImageView.setVisibility(View.GONE);
            }
        }

    }

    private void handleBackButtonClick(View view) {
        onBackDeal();
    }

    /**
     * Two-stage back. From preview it shows the pager again and gives the adapter its own list
     * back so tiles re-bind the surfaces removeViews detached. From the grid it starts
     * quitConference.
     */
    private void onBackDeal() {
        if (isSingleReview) {
            vpUserView.setVisibility(View.VISIBLE);
            conferenceAdapter.initData(conferenceAdapter.getChatList());
            isSingleReview = false;
        } else {
            quitConference();
        }
    }

    /**
     * Without a token it leaves the channel, if an engine exists, and finishes with no server
     * call. Otherwise the sponsor, whose name equals the creator name, gets a bottom dialog with
     * leave and end options, and anyone else gets leave-only.
     */
    private void quitConference() {
        if (rtcToken == null) {
            if (mAliRtcEngine != null) {
                mAliRtcEngine.leaveChannel();
            }
            finish();
            return;
        }
        boolean isSponsor = TextUtils.equals(rtcToken.getCreateName(), UserSession.userInfo.getName());
        if (isSponsor) {
            // onSuccess only exits; onFaile exits and then calls conferenceClose. onChoice is not
            // used.
            ChoiceCallback callBackTime = new ChoiceCallback() {
                @Override
                public void onFaile() {
                    conferenceExit(false);
                }

                @Override
                public void onSuccess() {
                    conferenceExit(true);
                }

                @Override
                public void onChoice(int position) {
                }
            };
            // 发起人
            View viewTime = LayoutInflater.from(this).inflate(R.layout.alert_dialog_from_bottom_chat, null);

            TextView cardPhone = viewTime.findViewById(R.id.tv_leave);
            TextView cardIccid = viewTime.findViewById(R.id.tv_exit);
            TextView btCancel = viewTime.findViewById(R.id.tv_cancel);

            // Built with the dialog style and shown, then its window is set to full width, content
            // height, bottom gravity and a transparent background so it looks like a bottom sheet.
            final AlertDialog mBottomDialog = new AlertDialog.Builder(this, R.style.dialog).create();

            mBottomDialog.setView(viewTime, 0, 0, 0, 0);
            mBottomDialog.setCancelable(true);
            mBottomDialog.show();
            getWindowManager().getDefaultDisplay().getWidth();
            WindowManager.LayoutParams lp = mBottomDialog.getWindow().getAttributes();
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            lp.gravity = Gravity.BOTTOM;
            PlayerCallbacks.styleDialogWindow(0, androidx.activity.SharedHelpers.applyWindowAttributes(mBottomDialog, lp), mBottomDialog, android.R.color.transparent).setBackgroundDrawable(new ColorDrawable());


            cardPhone.setOnClickListener(new SuccessClickListener(callBackTime, mBottomDialog));
            cardIccid.setOnClickListener(new FailureClickListener(callBackTime, mBottomDialog));
            btCancel.setOnClickListener(new DismissClickListener(mBottomDialog));
        } else {
            // For a plain participant only onSuccess acts, and it exits without closing the
            // conference.
            ChoiceCallback callBackTime = new ChoiceCallback() {
                @Override
                public void onFaile() {
                }

                @Override
                public void onSuccess() {
                    conferenceExit(false);
                }

                @Override
                public void onChoice(int position) {
                }
            };
            // 普通参会人
            View viewTime = LayoutInflater.from(this).inflate(R.layout.alert_dialog_from_bottom_leave_chat, null);

            TextView cardPhone = viewTime.findViewById(R.id.tv_leave);
            TextView btCancel = viewTime.findViewById(R.id.tv_cancel);

            final AlertDialog mBottomDialog = new AlertDialog.Builder(this, R.style.dialog).create();

            mBottomDialog.setView(viewTime, 0, 0, 0, 0);
            mBottomDialog.setCancelable(true);
            mBottomDialog.show();
            getWindowManager().getDefaultDisplay().getWidth();
            WindowManager.LayoutParams lp = mBottomDialog.getWindow().getAttributes();
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            lp.gravity = Gravity.BOTTOM;
            PlayerCallbacks.styleDialogWindow(0, androidx.activity.SharedHelpers.applyWindowAttributes(mBottomDialog, lp), mBottomDialog, android.R.color.transparent).setBackgroundDrawable(new ColorDrawable());


            // Leave goes through ConfirmSuccessClickListener with the callback above; cancel only
            // dismisses.
            cardPhone.setOnClickListener(new ConfirmSuccessClickListener(callBackTime, mBottomDialog));
            btCancel.setOnClickListener(new DismissOnlyClickListener(mBottomDialog));
        }

    }

    /**
     * Whether the close request succeeds or fails, it destroys the channel, returns RESULT_OK with
     * isDestroy set to true and finishes. Failure also toasts the error.
     */
    private void conferenceClose() {
        ConferenceCloseApi conferenceCloseApi = new ConferenceCloseApi();
        conferenceCloseApi.setConference_id(rtcToken.getConference_id());
        EasyHttp.post(this)
                .api(conferenceCloseApi)
                .request(new OnHttpListener<HttpData<String>>() {
                    @Override
                    public void onHttpFail(Exception e) {
                        Toaster.show(e.getMessage());
                        mAliRtcEngine.destroyChannel();
                        Intent intent = new Intent();
                        intent.putExtra("isDestroy", true);
                        setResult(RESULT_OK, intent);
                        finish();
                    }

                    @Override
                    public void onHttpSuccess(HttpData<String> result) {
                        mAliRtcEngine.destroyChannel();
                        Intent intent = new Intent();
                        intent.putExtra("isDestroy", true);
                        setResult(RESULT_OK, intent);
                        finish();
                    }
                });
    }

    /**
     * Leaves the channel whether or not the exit request succeeds. Then it either chains to
     * conferenceClose or finishes. The Boolean is unboxed, so callers pass non-null literals.
     */
    private void conferenceExit(Boolean isDestroy) {
        ConferenceExitApi conferenceExitApi = new ConferenceExitApi();
        conferenceExitApi.setConference_id(rtcToken.getConference_id());
        EasyHttp.post(this)
                .api(conferenceExitApi)
                .request(new OnHttpListener<HttpData<String>>() {
                    @Override
                    public void onHttpFail(Exception e) {
                        Toaster.show(e.getMessage());
                        mAliRtcEngine.leaveChannel();
                        if (isDestroy) {
                            conferenceClose();
                        } else {
                            finish();
                        }
                    }

                    @Override
                    public void onHttpSuccess(HttpData<String> result) {
                        mAliRtcEngine.leaveChannel();
                        if (isDestroy) {
                            conferenceClose();
                        } else {
                            finish();
                        }
                    }
                });
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView() {

    }

    @Override
    public int getLayoutId() {
        // onCreate sets the content view itself, so no layout id is supplied here.
        return 0;
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void setOnClickListener(int... ids) {
        // Registers this activity as the click listener; its onClick is empty.
        setOnClickListener(this, ids);
    }


    @Override
    public void setOnClickListener(View... views) {
        setOnClickListener(this, views);
    }

    @Override
    public void onTitleClick(View v) {
    }

    @Override
    public void onLeftClick(View v) {
    }

    @Override
    public void onRightClick(View v) {
    }

    /**
     * Returns the shared main-thread handler from AppHandlers.
     */
    @Override
    public Handler getHandler() {
        return AppHandlers.mainHandler;
    }

    /**
     * Destroys the engine and removes the same timeTask instance that was posted, so the clock
     * stops rescheduling. Exceptions are swallowed so teardown cannot crash the activity.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        try {

            if (mAliRtcEngine != null) {
                // 销毁rtc引擎实例
                mAliRtcEngine.destroy();

            }
            if (timeRunnable != null) {
                HandlerUtils.mainHandler.removeCallbacks(timeTask);
            }
        } catch (Exception ignored) {

        }

    }

    /**
     * These getters delegate to the two-argument versions with 0, or false for booleans, as the
     * default.
     */
    @Override
    public double getDouble(String key) {
        return getDouble(key, 0);
    }

    @Override
    public float getFloat(String key) {
        return getFloat(key, 0);
    }

    @Override
    public int getInt(String key) {
        return getInt(key, 0);
    }

    @Override
    public long getLong(String key) {
        return getLong(key, 0);
    }

    @Override
    public boolean getBoolean(String key) {
        return getBoolean(key, false);
    }

    /**
     * The system back press goes through onBackDeal without calling super, so back never finishes
     * the activity directly: it leaves preview mode or opens the leave dialog.
     */
    @Override
    public void onBackPressed() {
        onBackDeal();
    }

    /**
     * Resumes the permission chain by request code: 100 audio, 101 camera, 102 phone state, 103
     * storage. A denial toasts the missing permission and finishes; a grant moves to the next
     * step.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case 100: {
                int permissionResult = grantResults[0];
                ActivityUtils.refreshContent(this);
                if (permissionResult == PackageManager.PERMISSION_DENIED) {
                    showToast("Need permissions " + Manifest.permission.RECORD_AUDIO);
                    finish();
                    break;
                }
                checkCamera();
                break;
            }
            case 101: {
                int permissionResult = grantResults[0];
                ActivityUtils.refreshContent(this);
                if (permissionResult == PackageManager.PERMISSION_DENIED) {
                    showToast("Need permissions " + Manifest.permission.CAMERA);
                    finish();
                    break;
                }
                checkPhoneState();
                break;
            }
            case 102: {
                int permissionResult = grantResults[0];
                ActivityUtils.refreshContent(this);
                if (permissionResult == PackageManager.PERMISSION_DENIED) {
                    showToast("Need permissions " + Manifest.permission.READ_PHONE_STATE);
                    finish();
                    break;
                }
                // Same API 33 split as in checkPhoneState: newer versions skip the storage
                // request.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    initRTCEngineAndStartPreview();

                } else {
                    checkStorageState();
                }
                break;
            }
            case 103: {
                int permissionResult = grantResults[0];
                ActivityUtils.refreshContent(this);
                if (permissionResult == PackageManager.PERMISSION_DENIED) {
                    showToast("Need permissions " + Manifest.permission.READ_EXTERNAL_STORAGE);
                    finish();
                    break;
                }
                initRTCEngineAndStartPreview();
                break;
            }
            default:
                break;
        }
    }


}
