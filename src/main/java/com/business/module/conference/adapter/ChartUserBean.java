package com.business.module.conference.adapter;

import android.view.SurfaceView;

import com.business.bean.ConferenceOnlineBean;

/**
 * 会议中的一个用户：RTC 用户 id 和名字、摄像头/屏幕画面、静音状态，以及在线名单里的资料（头像）。
 */
public class ChartUserBean {
    public String mUserId;
    public String mUserName;
    public SurfaceView mCameraSurface;
    public SurfaceView mScreenSurface;
    public boolean mIsCameraFlip;
    public boolean mIsScreenFlip;
    /** Audio muted. */
    public boolean isMute;
    /** Camera off. */
    public boolean isVideoMute;
    /** When the user came in; the grid is ordered by it. */
    public long addTime;
    /** The matching entry of the conference's online list, null until it is known. */
    public ConferenceOnlineBean.ListDTO userInfo;
}
