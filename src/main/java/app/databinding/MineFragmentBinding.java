/*
 * Bundles the views of mine_fragment_mine into public final fields. They cover a header area,
 * profile and setting images, a message frame with a badge TextView, rows for class, collect,
 * concern, contribute, achievement and help, and texts for account, enterprise, identity, orders,
 * records and version. There is no inflate or bind here, so an instance comes only from the
 * constructor, which copies each argument without checks. getRoot returns the LinearLayout root
 * under its own type.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

/**
 * View binding of mine_fragment_mine (the "mine" tab), built by MineFragment.onCreateView.
 */
public final class MineFragmentBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final FrameLayout flMessage;
    public final ImageView imgEntLogo;
    public final TextView noticeBadge;
    public final ImageView imgProfile;
    public final ImageView imgSetting;
    public final LinearLayout llAchievement;
    public final LinearLayout llClass;
    public final LinearLayout llCollect;
    public final LinearLayout llConcern;
    public final LinearLayout llContribute;
    public final LinearLayout llHelp;
    public final RelativeLayout rlHead;
    public final RelativeLayout rlIdentify;
    public final TextView tvAccount;
    public final TextView tvDownloadRecord;
    public final TextView tvEntName;
    public final TextView tvEnter;
    public final TextView tvIdentify;
    public final TextView tvName;
    public final TextView tvOrder;
    public final TextView tvPhone;
    public final TextView tvPlayRecord;
    public final TextView versionText;
    /**
     * Typed as plain View, so only View methods are available on it without a cast.
     */
    public final View viewHeader;

    /**
     * All twenty-five parameters go by position. They include six LinearLayouts in a row,
     * llAchievement to llHelp, and ten TextViews in a row, tvAccount to versionText, so a swapped
     * pair still compiles. It would only show at run time as the wrong view being updated.
     */
    public MineFragmentBinding(LinearLayout rootView, FrameLayout flMessage, ImageView imgEntLogo, TextView noticeBadge, ImageView imgProfile, ImageView imgSetting, LinearLayout llAchievement, LinearLayout llClass, LinearLayout llCollect, LinearLayout llConcern, LinearLayout llContribute, LinearLayout llHelp, RelativeLayout rlHead, RelativeLayout rlIdentify, TextView tvAccount, TextView tvDownloadRecord, TextView tvEntName, TextView tvEnter, TextView tvIdentify, TextView tvName, TextView tvOrder, TextView tvPhone, TextView tvPlayRecord, TextView versionText, View viewHeader) {
        this.rootView = rootView;
        this.flMessage = flMessage;
        this.imgEntLogo = imgEntLogo;
        this.noticeBadge = noticeBadge;
        this.imgProfile = imgProfile;
        this.imgSetting = imgSetting;
        this.llAchievement = llAchievement;
        this.llClass = llClass;
        this.llCollect = llCollect;
        this.llConcern = llConcern;
        this.llContribute = llContribute;
        this.llHelp = llHelp;
        this.rlHead = rlHead;
        this.rlIdentify = rlIdentify;
        this.tvAccount = tvAccount;
        this.tvDownloadRecord = tvDownloadRecord;
        this.tvEntName = tvEntName;
        this.tvEnter = tvEnter;
        this.tvIdentify = tvIdentify;
        this.tvName = tvName;
        this.tvOrder = tvOrder;
        this.tvPhone = tvPhone;
        this.tvPlayRecord = tvPlayRecord;
        this.versionText = versionText;
        this.viewHeader = viewHeader;
    }

    /**
     * The LinearLayout return type is narrower than the interface's View, so callers reach the
     * root without casting.
     */
    @Override
    public final LinearLayout getRoot() {
        return this.rootView;
    }
}
