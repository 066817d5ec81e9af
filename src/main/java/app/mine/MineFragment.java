/*
 * Builds the profile screen and keeps it in step with the login session. onCreateView looks up
 * every required child view and stores them in the binding field, which all later view work reads.
 * onViewCreated then attaches click listeners and starts observing the user info and login state
 * held by AppStore. Last, it calls initData, which either shows the logged-out header or asks for
 * fresh user info. User info updates reach the header through the observer, and login events from
 * EventBus run initData again. onResume requests the notice count each time the screen comes back.
 */
package app.mine;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import androidx.viewbinding.ViewBindings;

import com.bumptech.glide.Glide;

import app.databinding.MineFragmentBinding;

import org.greenrobot.eventbus.Subscribe;

import com.business.api.mine.NoticeCountApi;
import com.business.base.AbsMvpFragment;
import com.business.base.BaseMvpView;
import com.business.base.MvpPresenter;
import com.business.bean.NoticeCountBean;
import com.business.bean.UserInfo;
import com.business.school.R;
import com.hjq.http.EasyHttp;
import com.hjq.http.request.PostRequest;

import app.expert.ExpertPresenter;

import app.media.DensityUtils;

import app.account.viewmodel.AppStore;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import org.greenrobot.eventbus.ThreadMode;

import com.gyf.immersionbar.ImmersionBar;

import app.click.UserSession;

import app.eclass.ClickRouter;

import app.event.LoginEvent;
import app.event.LoginInfoUpdatedEvent;

public final class MineFragment extends AbsMvpFragment implements BaseMvpView {
    public static final int DEFAULT_STATE = 0;
    /**
     * Null until onCreateView assigns it, so onViewCreated, initData, showNotLoggedIn and both
     * observers may only run after that point.
     */
    public MineFragmentBinding binding;
    public NoticeCountBean noticeCount = new NoticeCountBean();
    // Images are only loaded on the first user info update
    public boolean firstLoad = true;

    /**
     * Left empty: views are set up in onViewCreated, and data is loaded by the no-argument
     * initData.
     */
    @Override
    public final void initViews(View view, Bundle savedInstanceState) {
    }

    @Override
    public final void initActions(View view) {
    }

    @Override
    public final void initData(Bundle savedInstanceState) {
    }

    @Override
    public final MvpPresenter createPresenter(Context context) {
        // Throws before any presenter is built if context is null; otherwise a new ExpertPresenter
        // is made on each call with the fixed second argument 1.
        Intrinsics.checkNotNullParameter(context, "context");
        return new ExpertPresenter(context, 1);
    }

    // Without a session token the logged-out state is shown, otherwise the user info is requested
    public final void initData() {
        // TextUtils.isEmpty counts both a null token and an empty token as logged out, so either
        // one skips the fetch.
        if (TextUtils.isEmpty(UserSession.token)) {
            showNotLoggedIn();
            return;
        }
        // Set before the fetch so the label shows while the request runs; showNotLoggedIn clears
        // it again.
        binding.tvEnter.setText("我的主页");
        // Nothing comes back to this method; the header changes only when the observers registered
        // in onViewCreated receive new values.
        UserSession.fetchUserInfo(this, null);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // Passing attachToRoot false means the container supplies only layout params, and the
        // fragment framework adds the view itself.
        View view = getLayoutInflater().inflate(R.layout.mine_fragment_mine, container, false);
        // id always holds the id currently being looked up, so a failed lookup leaves it naming
        // the missing view for the exception at the end.
        int id = R.id.fl_message;
        FrameLayout flMessage = (FrameLayout) ViewBindings.findChildViewById(view, id);
        // Every id in this chain must exist in the layout; if any lookup returns null, the nesting
        // falls through to the throw below instead of building a binding.
        if (flMessage != null) {
            id = R.id.img_ent_logo;
            ImageView imgEntLogo = (ImageView) ViewBindings.findChildViewById(view, id);
            if (imgEntLogo != null) {
                id = R.id.img_notice;
                TextView imgNotice = (TextView) ViewBindings.findChildViewById(view, id);
                if (imgNotice != null) {
                    id = R.id.img_profile;
                    ImageView imgProfile = (ImageView) ViewBindings.findChildViewById(view, id);
                    if (imgProfile != null) {
                        id = R.id.img_setting;
                        ImageView imgSetting = (ImageView) ViewBindings.findChildViewById(view, id);
                        if (imgSetting != null) {
                            id = R.id.ll_achievement;
                            LinearLayout llAchievement = (LinearLayout) ViewBindings.findChildViewById(view, id);
                            if (llAchievement != null) {
                                id = R.id.ll_class;
                                LinearLayout llClass = (LinearLayout) ViewBindings.findChildViewById(view, id);
                                if (llClass != null) {
                                    id = R.id.ll_collect;
                                    LinearLayout llCollect = (LinearLayout) ViewBindings.findChildViewById(view, id);
                                    if (llCollect != null) {
                                        id = R.id.ll_concern;
                                        LinearLayout llConcern = (LinearLayout) ViewBindings.findChildViewById(view, id);
                                        if (llConcern != null) {
                                            id = R.id.ll_contribute;
                                            LinearLayout llContribute = (LinearLayout) ViewBindings.findChildViewById(view, id);
                                            if (llContribute != null) {
                                                id = R.id.ll_help;
                                                LinearLayout llHelp = (LinearLayout) ViewBindings.findChildViewById(view, id);
                                                if (llHelp != null) {
                                                    id = R.id.ll_items;
                                                    LinearLayout llItems = (LinearLayout) ViewBindings.findChildViewById(view, id);
                                                    if (llItems != null) {
                                                        id = R.id.rl_company_logo;
                                                        RelativeLayout rlCompanyLogo = (RelativeLayout) ViewBindings.findChildViewById(view, id);
                                                        if (rlCompanyLogo != null) {
                                                            id = R.id.rl_head;
                                                            RelativeLayout rlHead = (RelativeLayout) ViewBindings.findChildViewById(view, id);
                                                            if (rlHead != null) {
                                                                id = R.id.rl_identify;
                                                                RelativeLayout rlIdentify = (RelativeLayout) ViewBindings.findChildViewById(view, id);
                                                                if (rlIdentify != null) {
                                                                    id = R.id.rl_name;
                                                                    RelativeLayout rlName = (RelativeLayout) ViewBindings.findChildViewById(view, id);
                                                                    if (rlName != null) {
                                                                        id = R.id.tv_account;
                                                                        TextView tvAccount = (TextView) ViewBindings.findChildViewById(view, id);
                                                                        if (tvAccount != null) {
                                                                            id = R.id.tv_concern;
                                                                            TextView tvConcern = (TextView) ViewBindings.findChildViewById(view, id);
                                                                            if (tvConcern != null) {
                                                                                id = R.id.tv_download_record;
                                                                                TextView tvDownloadRecord = (TextView) ViewBindings.findChildViewById(view, id);
                                                                                if (tvDownloadRecord != null) {
                                                                                    id = R.id.tv_ent_name;
                                                                                    TextView tvEntName = (TextView) ViewBindings.findChildViewById(view, id);
                                                                                    if (tvEntName != null) {
                                                                                        id = R.id.tv_enter;
                                                                                        TextView tvEnter = (TextView) ViewBindings.findChildViewById(view, id);
                                                                                        if (tvEnter != null) {
                                                                                            id = R.id.tv_identify;
                                                                                            TextView tvIdentify = (TextView) ViewBindings.findChildViewById(view, id);
                                                                                            if (tvIdentify != null) {
                                                                                                id = R.id.tv_name;
                                                                                                TextView tvName = (TextView) ViewBindings.findChildViewById(view, id);
                                                                                                if (tvName != null) {
                                                                                                    id = R.id.tv_order;
                                                                                                    TextView tvOrder = (TextView) ViewBindings.findChildViewById(view, id);
                                                                                                    if (tvOrder != null) {
                                                                                                        id = R.id.tv_phone;
                                                                                                        TextView tvPhone = (TextView) ViewBindings.findChildViewById(view, id);
                                                                                                        if (tvPhone != null) {
                                                                                                            id = R.id.tv_play_record;
                                                                                                            TextView tvPlayRecord = (TextView) ViewBindings.findChildViewById(view, id);
                                                                                                            if (tvPlayRecord != null) {
                                                                                                                id = R.id.version_text;
                                                                                                                TextView versionText = (TextView) ViewBindings.findChildViewById(view, id);
                                                                                                                if (versionText != null) {
                                                                                                                    id = R.id.view_header;
                                                                                                                    View viewHeader = ViewBindings.findChildViewById(view, id);
                                                                                                                    if (viewHeader != null) {
                                                                                                                        // The root is cast to LinearLayout, so the layout's
                                                                                                                        // root element must be a LinearLayout or this line
                                                                                                                        // throws ClassCastException.
                                                                                                                        binding = new MineFragmentBinding((LinearLayout) view, flMessage, imgEntLogo, imgNotice, imgProfile, imgSetting, llAchievement, llClass, llCollect, llConcern, llContribute, llHelp, rlHead, rlIdentify, tvAccount, tvDownloadRecord, tvEntName, tvEnter, tvIdentify, tvName, tvOrder, tvPhone, tvPlayRecord, versionText, viewHeader);
                                                                                                                        LinearLayout root = (LinearLayout) view;
                                                                                                                        Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
                                                                                                                        return root;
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
        // Reached only when a lookup returned null. For example, if tv_phone were missing, id
        // would still be R.id.tv_phone and the message would give that resource's name.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Runs on every resume, so the count is requested again each time the screen returns. The
        // fragment is passed to EasyHttp as the request's owner, and NoticeCountListener gets the
        // response.
        PostRequest api = EasyHttp.post(this).api(new NoticeCountApi());
        NoticeCountListener listener = new NoticeCountListener(this);
        api.request(listener);
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        // ImmersionBar sizes viewHeader to the status bar height, so the header content starts
        // below the status bar.
        ImmersionBar.setStatusBarView(getActivity(), new View[]{binding.viewHeader});
        // Each view gets a listener built from one of four classes plus an integer; to change what
        // a view does on tap, change its class and integer here.
        binding.imgSetting.setOnClickListener(new ProfileClickListener(this, 0));
        binding.tvAccount.setOnClickListener(new ProfileClickListener(this, 1));
        binding.tvOrder.setOnClickListener(new ContentClickListener(this, 1));
        binding.tvDownloadRecord.setOnClickListener(new HelpClickListener(this, 1));
        binding.tvPlayRecord.setOnClickListener(new MenuClickListener(this, 2));
        binding.rlIdentify.setOnClickListener(new ProfileClickListener(this, 2));
        binding.llClass.setOnClickListener(new ContentClickListener(this, 2));
        binding.llConcern.setOnClickListener(new HelpClickListener(this, 2));
        binding.llCollect.setOnClickListener(new MenuClickListener(this, 3));
        binding.llAchievement.setOnClickListener(new ProfileClickListener(this, 3));
        binding.llContribute.setOnClickListener(new ContentClickListener(this, 0));
        binding.llHelp.setOnClickListener(new HelpClickListener(this, 0));
        // MenuClickListener with 0 is not attached here; showNotLoggedIn puts it on rlHead for the
        // logged-out state.
        binding.flMessage.setOnClickListener(new MenuClickListener(this, 1));
        // The version text is always hidden on this screen.
        binding.versionText.setVisibility(View.GONE);
        kotlin.Lazy<AppStore> appStoreLazy = AppStore.lazyInstance;
        LiveData<UserInfo> liveData = AppStore.Companion.getInstance().userInfoLiveData;
        // Observing with the view lifecycle owner removes these observers when the view is
        // destroyed, so a recreated view adds fresh ones and never stacks them.
        LifecycleOwner viewLifecycleOwner = getViewLifecycleOwner();
        Function1<UserInfo, kotlin.Unit> onEvent = new Function1<UserInfo, kotlin.Unit>() {
            @Override public final kotlin.Unit invoke(UserInfo userInfo) {
                // The session check comes first, so user info still held in the LiveData after
                // logout still produces the logged-out header.
                if (!UserSession.isLoggedIn()) {
                    MineFragment.this.showNotLoggedIn();
                } else if (userInfo != null) {
                    MineFragment.this.binding.tvName.setText(userInfo.getName());
                    // This undoes the GONE set by showNotLoggedIn.
                    MineFragment.this.binding.tvPhone.setVisibility(View.VISIBLE);
                    // Any exception while setting the phone is swallowed, so the remaining fields
                    // below are still updated.
                    try {
                        TextView textView = MineFragment.this.binding.tvPhone;
                        String phone = userInfo.getTel();
                        // Leading and trailing whitespace is trimmed; a null tel passes null to
                        // setText, which shows an empty field.
                        textView.setText(phone != null ? kotlin.text.StringsKt.trim((CharSequence) phone).toString() : null);
                    } catch (Exception unused) {
                    }
                    // The avatar is loaded only while firstLoad is true, so a later head_url
                    // change does not reload it. The default photo is used both as placeholder and
                    // on error.
                    if (MineFragment.this.firstLoad) {
                        Glide.with(MineFragment.this.requireActivity()).load(userInfo.getHead_url()).circleCrop().error(R.drawable.mine_profile_photo).placeholder(R.drawable.mine_profile_photo).into(MineFragment.this.binding.imgProfile);
                    }
                    // Set again on every update so the router holds the latest userInfo; this also
                    // replaces the MenuClickListener that showNotLoggedIn attached.
                    MineFragment.this.binding.rlHead.setOnClickListener(new ClickRouter(8, MineFragment.this, userInfo));
                    Integer is_vip = userInfo.getIs_vip();
                    // Only is_vip equal to 1 shows the badge. Null or any other value, such as 0,
                    // clears all compound drawables from tvName.
                    if (is_vip == null || is_vip.intValue() != 1) {
                        MineFragment.this.binding.tvName.setCompoundDrawablesRelativeWithIntrinsicBounds((Drawable) null, (Drawable) null, (Drawable) null, (Drawable) null);
                    } else {
                        Drawable drawable = MineFragment.this.getResources().getDrawable(R.drawable.mine_vip);
                        MineFragment.this.binding.tvName.setCompoundDrawablesRelativeWithIntrinsicBounds((Drawable) null, (Drawable) null, drawable, (Drawable) null);
                        // Converts 6 dp to whole pixels for the gap between the name and the
                        // badge.
                        MineFragment.this.binding.tvName.setCompoundDrawablePadding(DensityUtils.dpToPxInt(6));
                    }
                    Integer entId = userInfo.getEnt_id();
                    // A null ent_id becomes 0, and 0 means no enterprise, so the else branch hides
                    // rlIdentify.
                    int enterpriseId = entId == null ? 0 : entId.intValue();
                    if (enterpriseId != 0) {
                        MineFragment.this.binding.rlIdentify.setVisibility(View.VISIBLE);
                        // firstLoad is still true here on the first pass, because it is cleared
                        // only at the end of this branch, so the logo loads at the same time as
                        // the avatar.
                        if (MineFragment.this.firstLoad) {
                            Glide.with(MineFragment.this.requireActivity()).load(userInfo.getEnt_logo_url()).circleCrop().into(MineFragment.this.binding.imgEntLogo);
                        }
                        MineFragment.this.binding.tvEntName.setText(userInfo.getEnt_name());
                    } else {
                        MineFragment.this.binding.rlIdentify.setVisibility(View.GONE);
                    }
                    Integer ent_type = userInfo.getEnt_type();
                    // Only ent_type 2 sets this text. Any other value leaves tvIdentify with
                    // whatever text it already had, including text from an earlier update.
                    if (ent_type != null && ent_type.intValue() == 2) {
                        MineFragment.this.binding.tvIdentify.setText("企业认证(试用)");
                    }
                    // Cleared only on the logged-in, non-null path, so logged-out or null updates
                    // keep it true and the next real update still loads both images.
                    MineFragment.this.firstLoad = false;
                }
                return kotlin.Unit.INSTANCE;
            }
        };
        liveData.observe(viewLifecycleOwner, new FunctionObserver(onEvent));
        LiveData<Boolean> liveData2 = AppStore.Companion.getInstance().loginState;
        LifecycleOwner viewLifecycleOwner2 = getViewLifecycleOwner();
        Function1<Boolean, kotlin.Unit> onEvent2 = new Function1<Boolean, kotlin.Unit>() {
            @Override public final kotlin.Unit invoke(Boolean loggedIn) {
                // Only false acts here; true leaves the header to the user info observer and
                // initData.
                if (!loggedIn) {
                    MineFragment.this.showNotLoggedIn();
                }
                return kotlin.Unit.INSTANCE;
            }
        };
        liveData2.observe(viewLifecycleOwner2, new FunctionObserver(onEvent2));
        // Runs after binding is set and both observers are registered, so showNotLoggedIn or the
        // tvEnter update can safely touch views.
        initData();
    }

    /**
     * Undoes what the user info observer sets: hides the phone, clears tvEnter and the VIP badge,
     * sets the logged-out name, sends header taps to MenuClickListener 0, hides rlIdentify and
     * restores the default photo.
     */
    public final void showNotLoggedIn() {
        binding.tvPhone.setVisibility(View.GONE);
        binding.tvEnter.setText("");
        binding.tvName.setText("未登录");
        binding.tvName.setCompoundDrawablesRelativeWithIntrinsicBounds((Drawable) null, (Drawable) null, (Drawable) null, (Drawable) null);
        binding.rlHead.setOnClickListener(new MenuClickListener(this, 0));
        binding.rlIdentify.setVisibility(View.GONE);
        binding.imgProfile.setImageResource(R.drawable.mine_profile_photo);
    }

    /**
     * Delivered on the main thread, which initData needs because it writes to views.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void loginExceptionMessageEvent(LoginEvent loginUpdateBean) {
        Intrinsics.checkNotNullParameter(loginUpdateBean, "loginUpdateBean");
        initData();
    }

    /**
     * Same reload as a login event: with a token the user info is fetched again; without one the
     * logged-out header is shown.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onMessageEvent(LoginInfoUpdatedEvent event) {
        initData();
    }
}
