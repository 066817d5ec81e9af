/*
 * Shows one expert's profile in a collapsing header above a three-page pager with a matching row
 * of tabs. onCreate inflates the layout, checks each required child view and builds the binding.
 * It then reads the expert passed as the "info" intent extra, loads the cover image, fills the
 * name and job-profile texts, and builds three fragments in the same order as the three tab
 * labels. pageChangeListener moves the tab selection whenever the pager changes page, and
 * tabClickListener is handed to the tab adapter. onDestroy detaches the pager adapter, the page
 * listener, the tab listener and the scrims listener.
 */
package com.business.module.expert.activity;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.activity.SharedHelpers;
import androidx.activity.PostedAction;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import app.expert.ActionCallbacks;
import app.click.ActionClickListener;
import app.databinding.CollapsingPageBinding;
import app.expert.ui.ExpertDynamicFragment;
import app.expert.ui.ExpertHomepageFragment;
import app.expert.ui.ExpertVideoFragment;
import app.listener3.CallbackDispatcher;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import app.ui.ClickDispatcher;

import adapter.CategoryTabAdapter;
import adapter.TabFragmentAdapter;

import androidx.viewbinding.ViewBindings;
import com.gyf.immersionbar.ImmersionBar;
import kotlin.jvm.internal.Intrinsics;

import com.bumptech.glide.RequestBuilder;
import com.business.base.AbsMvpActivity;
import com.business.base.BaseMvpView;
import com.business.base.MvpPresenter;
import com.business.bean.ExpertListBean;
import com.business.module.mine.widget.NestedViewPager;
import com.business.module.mine.widget.XCollapsingToolbarLayout;
import com.business.school.R;
import com.google.android.material.appbar.AppBarLayout;

/**
 * initView and initData are empty and getLayoutId returns 0, so all of this screen's views and
 * data are set up in onCreate.
 */
public final class ExpertDetailActivity extends AbsMvpActivity implements BaseMvpView {
    /**
     * Assigned only in onCreate, once every required view has been found. Each later read goes
     * through a null check that throws an uninitialized-property error, so a read before onCreate
     * has built the binding throws.
     */
    public CollapsingPageBinding binding;
    /**
     * Second pager page. It is kept in a field so the page listener can call clearPlayingState on
     * it when the user moves to page 0 or page 2.
     */
    public ExpertVideoFragment courseFragment;
    /**
     * Read from the "info" intent extra and possibly null. Every use falls back to null text, a
     * null image model or expert id 0.
     */
    public ExpertListBean.ExpertDetail expertDetail;
    /**
     * Third pager page, built from the same expert id as the video page.
     */
    public ExpertDynamicFragment researchFragment;
    /**
     * Holds the three fragments. Their add order in onCreate fixes their page positions.
     */
    public final TabFragmentAdapter pagerAdapter = new TabFragmentAdapter(this);
    /**
     * Tabs are added in the same order as the pager's fragments, so tab index i stands for page i.
     */
    public final CategoryTabAdapter tabAdapter;
    /**
     * Kept in a field because removeOnPageChangeListener in onDestroy must receive the same
     * instance that onCreate added.
     */
    public final ViewPager.OnPageChangeListener pageChangeListener;
    public final ActionCallbacks scrimsListener;
    public final CallbackDispatcher tabClickListener;

    public ExpertDetailActivity() {
        super();
        this.tabAdapter = new CategoryTabAdapter(this, 1, true);
        this.pageChangeListener = new ViewPager.OnPageChangeListener() {
            @Override
            public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public final void onPageScrollStateChanged(int state) {
            }

            // Moves the tab highlight to the selected page, then calls clearPlayingState on the
            // video fragment when the new page is 0 or 2. Selecting page 1, the video page itself,
            // only moves the highlight. Example: swiping from page 1 to page 2 selects tab 2 and
            // clears the video fragment's playing state.
            @Override
            public final void onPageSelected(int position) {
                ExpertDetailActivity expertDetailActivity = ExpertDetailActivity.this;
                expertDetailActivity.tabAdapter.setSelectedPosition(position);
                // Any position other than 0 or 2 returns right after the tab update.
                if (position != 0) {
                    if (position != 2) {
                        return;
                    }
                    ExpertVideoFragment expertVideoFragment = expertDetailActivity.courseFragment;
                    // courseFragment stays null until onCreate builds it, so a page event before
                    // that only moves the tab.
                    if (expertVideoFragment != null) {
                        expertVideoFragment.clearPlayingState();
                    }
                } else {
                    ExpertVideoFragment expertVideoFragment2 = expertDetailActivity.courseFragment;
                    if (expertVideoFragment2 != null) {
                        expertVideoFragment2.clearPlayingState();
                    }
                }
            }
        };
        // Both listeners receive this activity. onCreate sets the first on the collapsing toolbar
        // and the second on the tab adapter.
        this.scrimsListener = new ActionCallbacks(1, this);
        this.tabClickListener = new CallbackDispatcher(2, this);
    }

    @Override
    public final void initView() {
    }

    @Override
    public final void initData() {
    }

    /**
     * The click callbacks are empty. The clicks this screen handles go through the listener
     * objects set in onCreate.
     */
    @Override
    public void onClick(View view) {
    }

    @Override
    public void onLeftClick(View view) {
    }

    @Override
    public void onRightClick(View view) {
    }

    @Override
    public void onTitleClick(View view) {
    }

    @Override
    public void hideKeyboard(View view) {
        BaseMvpView.super.hideKeyboard(view);
    }

    @Override
    public void showKeyboard(View view) {
        BaseMvpView.super.showKeyboard(view);
    }

    @Override
    public void toggleSoftInput(View view) {
        BaseMvpView.super.toggleSoftInput(view);
    }

    /**
     * 0 means the layout is not supplied through this hook. onCreate inflates
     * expert_activity_detail itself.
     */
    @Override
    public final int getLayoutId() {
        return 0;
    }

    @Override
    public final void onCreate(Bundle bundle) {
        String coverUrl;
        super.onCreate(bundle);
        // Inflated with a null parent and attachToRoot false. The root is later cast to
        // CoordinatorLayout, so a layout whose root is another type fails with a
        // ClassCastException.
        View inflate = getLayoutInflater().inflate(R.layout.expert_activity_detail, null, false);
        // id always holds the view being looked up, so the exception at the end names the
        // first required view that was missing.
        int id = R.id.appBarLayout;
        // Each lookup runs only after the one before it succeeded. A missing view therefore falls
        // out of every nested if and reaches the throw after them.
        if (((AppBarLayout) ViewBindings.findChildViewById(inflate, R.id.appBarLayout)) != null) {
            id = R.id.ctl_home_bar;
            XCollapsingToolbarLayout xCollapsingToolbarLayout = (XCollapsingToolbarLayout) ViewBindings.findChildViewById(inflate, R.id.ctl_home_bar);
            if (xCollapsingToolbarLayout != null) {
                id = R.id.img_back;
                ImageView imageView = (ImageView) ViewBindings.findChildViewById(inflate, R.id.img_back);
                if (imageView != null) {
                    id = R.id.iv_back_img;
                    AppCompatImageView appCompatImageView = (AppCompatImageView) ViewBindings.findChildViewById(inflate, R.id.iv_back_img);
                    if (appCompatImageView != null) {
                        id = R.id.rv_home_tab;
                        RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(inflate, R.id.rv_home_tab);
                        if (recyclerView != null) {
                            id = R.id.tb_home_title;
                            Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(inflate, R.id.tb_home_title);
                            if (toolbar != null) {
                                id = R.id.tv_name;
                                TextView textView = (TextView) ViewBindings.findChildViewById(inflate, R.id.tv_name);
                                if (textView != null) {
                                    id = R.id.tv_name_large;
                                    TextView textView2 = (TextView) ViewBindings.findChildViewById(inflate, R.id.tv_name_large);
                                    if (textView2 != null) {
                                        id = R.id.tv_phone;
                                        TextView textView3 = (TextView) ViewBindings.findChildViewById(inflate, R.id.tv_phone);
                                        if (textView3 != null) {
                                            id = R.id.tv_title;
                                            TextView textView4 = (TextView) ViewBindings.findChildViewById(inflate, R.id.tv_title);
                                            if (textView4 != null) {
                                                id = R.id.vp_home_pager;
                                                NestedViewPager nestedViewPager = (NestedViewPager) ViewBindings.findChildViewById(inflate, R.id.vp_home_pager);
                                                if (nestedViewPager != null) {
                                                    // The binding takes the root and all ten views found
                                                    // above, so the binding fields used below are the
                                                    // views just checked.
                                                    this.binding = new CollapsingPageBinding((CoordinatorLayout) inflate, xCollapsingToolbarLayout, imageView, appCompatImageView, recyclerView, toolbar, textView, textView2, textView3, textView4, nestedViewPager);
                                                    // Content is set before the title bar and avatar
                                                    // work below, so those calls act on views that are
                                                    // now in the activity's window.
                                                    setContentView(inflate);
                                                    View[] viewArr = new View[1];
                                                    CollapsingPageBinding collapsingPageBinding = this.binding;
                                                    // binding was assigned just above, so this check and
                                                    // the similar ones below cannot throw here. They are
                                                    // the guard that every binding read carries.
                                                    if (collapsingPageBinding == null) {
                                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                        collapsingPageBinding = null;
                                                    }
                                                    viewArr[0] = (Toolbar) collapsingPageBinding.navBar;
                                                    // ImmersionBar.setTitleBar adjusts the toolbar for
                                                    // the status bar area.
                                                    ImmersionBar.setTitleBar(this, viewArr);
                                                    // The PostedAction handed to the avatar view's post
                                                    // runs later on the UI thread, after onCreate has
                                                    // returned.
                                                    CollapsingPageBinding collapsingPageBinding2 = this.binding;
                                                    if (collapsingPageBinding2 == null) {
                                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                        collapsingPageBinding2 = null;
                                                    }
                                                    ((AppCompatImageView) collapsingPageBinding2.avatarView).post(new PostedAction(9, this));
                                                    // A missing extra gives null. An extra of another
                                                    // type makes the cast throw.
                                                    this.expertDetail = (ExpertListBean.ExpertDetail) getIntent().getSerializableExtra("info");
                                                    Context applicationContext = getContext();
                                                    // Throws if getContext returns null, before any
                                                    // image work starts.
                                                    Intrinsics.checkNotNull(applicationContext);
                                                    RequestManager imageRequest = Glide.with(applicationContext);
                                                    ExpertListBean.ExpertDetail expertDetail2 = this.expertDetail;
                                                    String jobProfile = null;
                                                    if (expertDetail2 != null) {
                                                        // A missing expert leaves coverUrl null, and the image
                                                        // request still runs with a null model.
                                                        coverUrl = expertDetail2.getCover_url();
                                                    } else {
                                                        coverUrl = null;
                                                    }
                                                    // order_bg serves as both the loading placeholder
                                                    // and the error image. A failed load or a null cover
                                                    // URL therefore leaves the same drawable in the
                                                    // avatar view.
                                                    RequestBuilder<Drawable> placeholder = imageRequest.load(coverUrl).placeholder(R.drawable.order_bg);
                                                    RequestBuilder<Drawable> error = placeholder.error(R.drawable.order_bg);
                                                    CollapsingPageBinding collapsingPageBinding3 = this.binding;
                                                    if (collapsingPageBinding3 == null) {
                                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                        collapsingPageBinding3 = null;
                                                    }
                                                    error.into(collapsingPageBinding3.avatarView);
                                                    ExpertListBean.ExpertDetail expertDetail3 = this.expertDetail;
                                                    // A null expert and a null id both end as 0.
                                                    // Example: with no "info" extra, expert_id is null,
                                                    // becomes 0, and ExpertVideoFragment(0) is built.
                                                    Integer expert_id = expertDetail3 != null ? expertDetail3.getExpert_id() : null;
                                                    if (expert_id == null) {
                                                        expert_id = 0;
                                                    }
                                                    this.courseFragment = new ExpertVideoFragment(expert_id.intValue());
                                                    ExpertListBean.ExpertDetail expertDetail4 = this.expertDetail;
                                                    // The id is read a second time with the same
                                                    // fallback, so both fragments get the same value.
                                                    Integer expert_id2 = expertDetail4 != null ? expertDetail4.getExpert_id() : null;
                                                    if (expert_id2 == null) {
                                                        expert_id2 = 0;
                                                    }
                                                    this.researchFragment = new ExpertDynamicFragment(expert_id2.intValue());
                                                    ExpertListBean.ExpertDetail expertDetail5 = this.expertDetail;
                                                    // The homepage fragment receives the whole detail
                                                    // object, which may be null, rather than just an id.
                                                    ExpertHomepageFragment expertHomepageFragment = new ExpertHomepageFragment(this, expertDetail5);
                                                    TabFragmentAdapter tabFragmentAdapter = this.pagerAdapter;
                                                    // Add order sets the page positions: 0 is the
                                                    // homepage, 1 is courseFragment and 2 is
                                                    // researchFragment. The page listener's checks for 0
                                                    // and 2 depend on this order. The empty titles are
                                                    // unused for display, since the tab labels come from
                                                    // tabAdapter.
                                                    tabFragmentAdapter.addFragment(expertHomepageFragment, "");
                                                    tabFragmentAdapter.addFragment(this.courseFragment, "");
                                                    tabFragmentAdapter.addFragment(this.researchFragment, "");
                                                    CollapsingPageBinding collapsingPageBinding4 = this.binding;
                                                    if (collapsingPageBinding4 == null) {
                                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                        collapsingPageBinding4 = null;
                                                    }
                                                    ((NestedViewPager) collapsingPageBinding4.pagerView).setAdapter(tabFragmentAdapter);
                                                    // The listener is added after the adapter.
                                                    // Registering it does not report the initial page 0,
                                                    // so only later page changes reach it.
                                                    CollapsingPageBinding collapsingPageBinding5 = this.binding;
                                                    if (collapsingPageBinding5 == null) {
                                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                        collapsingPageBinding5 = null;
                                                    }
                                                    ((NestedViewPager) collapsingPageBinding5.pagerView).addOnPageChangeListener(this.pageChangeListener);
                                                    CategoryTabAdapter categoryTabAdapter = this.tabAdapter;
                                                    // Three labels added in fragment order, so each tab
                                                    // names the page at the same index.
                                                    categoryTabAdapter.addTab("主页");
                                                    categoryTabAdapter.addTab("授课视频");
                                                    categoryTabAdapter.addTab("研究动态");
                                                    // The tab adapter holds this listener until
                                                    // onDestroy sets it back to null.
                                                    categoryTabAdapter.listener = this.tabClickListener;
                                                    CollapsingPageBinding collapsingPageBinding6 = this.binding;
                                                    if (collapsingPageBinding6 == null) {
                                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                        collapsingPageBinding6 = null;
                                                    }
                                                    ((RecyclerView) collapsingPageBinding6.listLayout).setAdapter(this.tabAdapter);
                                                    CollapsingPageBinding collapsingPageBinding7 = this.binding;
                                                    if (collapsingPageBinding7 == null) {
                                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                        collapsingPageBinding7 = null;
                                                    }
                                                    ExpertListBean.ExpertDetail expertDetail6 = this.expertDetail;
                                                    // Both titleText and subtitleText show the expert
                                                    // name. With no expert, both get null and show empty
                                                    // text.
                                                    collapsingPageBinding7.titleText.setText(expertDetail6 != null ? expertDetail6.getExpert_name() : null);
                                                    CollapsingPageBinding collapsingPageBinding8 = this.binding;
                                                    if (collapsingPageBinding8 == null) {
                                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                        collapsingPageBinding8 = null;
                                                    }
                                                    ExpertListBean.ExpertDetail expertDetail7 = this.expertDetail;
                                                    collapsingPageBinding8.subtitleText.setText(expertDetail7 != null ? expertDetail7.getExpert_name() : null);
                                                    CollapsingPageBinding collapsingPageBinding9 = this.binding;
                                                    if (collapsingPageBinding9 == null) {
                                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                        collapsingPageBinding9 = null;
                                                    }
                                                    TextView textView5 = (TextView) collapsingPageBinding9.actionView;
                                                    ExpertListBean.ExpertDetail expertDetail8 = this.expertDetail;
                                                    if (expertDetail8 != null) {
                                                        // jobProfile stays null when there is no expert,
                                                        // which leaves actionView showing empty text.
                                                        jobProfile = expertDetail8.getJob_profile();
                                                    }
                                                    textView5.setText(jobProfile);
                                                    CollapsingPageBinding collapsingPageBinding10 = this.binding;
                                                    if (collapsingPageBinding10 == null) {
                                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                        collapsingPageBinding10 = null;
                                                    }
                                                    // The back image's listener is built with this
                                                    // activity.
                                                    collapsingPageBinding10.backImage.setOnClickListener(new ActionClickListener(9, this));
                                                    // The scrims listener on the collapsing toolbar
                                                    // layout stays set until onDestroy clears it.
                                                    CollapsingPageBinding collapsingPageBinding11 = this.binding;
                                                    if (collapsingPageBinding11 == null) {
                                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                        collapsingPageBinding11 = null;
                                                    }
                                                    ((XCollapsingToolbarLayout) collapsingPageBinding11.topView).setOnScrimsListener(this.scrimsListener);
                                                    CollapsingPageBinding collapsingPageBinding12 = this.binding;
                                                    if (collapsingPageBinding12 == null) {
                                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                    } else {
                                                        // collapsingPageBinding2 is reused to hold
                                                        // this.binding, so infoView below belongs to the
                                                        // current binding.
                                                        collapsingPageBinding2 = collapsingPageBinding12;
                                                    }
                                                    ((TextView) collapsingPageBinding2.infoView).setOnClickListener(new ClickDispatcher(6, this));
                                                    // Returning here skips the missing-view throw below,
                                                    // which only the failed-lookup path reaches.
                                                    return;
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
        // Reached only when a required view is missing. The message names that view's resource
        // through id.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(id)));
    }

    /**
     * Runs super.onDestroy first, then undoes four links set in onCreate. If onCreate never
     * assigned binding, the first binding read here throws.
     */
    @Override
    public final void onDestroy() {
        super.onDestroy();
        CollapsingPageBinding collapsingPageBinding = this.binding;
        if (collapsingPageBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            collapsingPageBinding = null;
        }
        ((NestedViewPager) collapsingPageBinding.pagerView).setAdapter(null);
        CollapsingPageBinding collapsingPageBinding2 = this.binding;
        if (collapsingPageBinding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            collapsingPageBinding2 = null;
        }
        ((NestedViewPager) collapsingPageBinding2.pagerView).removeOnPageChangeListener(this.pageChangeListener);
        // Setting the listener to null stops tab clicks from reaching this activity through
        // tabClickListener.
        this.tabAdapter.listener = null;
        CollapsingPageBinding collapsingPageBinding3 = this.binding;
        if (collapsingPageBinding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            collapsingPageBinding3 = null;
        }
        ((XCollapsingToolbarLayout) collapsingPageBinding3.topView).setOnScrimsListener(null);
    }

    @Override
    public final MvpPresenter createPresenter(Context context) {
        return SharedHelpers.newPresenter(context, "context", context);
    }
}
