/*
 * Builds a home screen with a title bar of two image buttons and a tab strip above a ViewPager2 of
 * two pages, and keeps the selected tab and the selected page in step both ways. onCreateView
 * binds the views by id and stores them in binding, which onViewCreated and both event handlers
 * then read, so they can only run once the view exists. The pager adapter is created lazily on its
 * first read in onViewCreated and holds two FocusFragment pages. EventBus events, delivered on the
 * main thread, either move the pager to its second page or refetch user info for the attached
 * activity.
 */
package app.home;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.widget.ViewPager2;

import app.click.ActionClickListener;
import app.click.UserSession;
import app.databinding.ConferenceBinding;
import app.databinding.TabPageBinding;
import app.eclass.ClickDispatcher;
import app.event.GoConcernMessage;
import app.event.LoginInfoUpdatedEvent;
import app.focus.FocusFragment;

import com.gyf.immersionbar.ImmersionBar;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import androidx.viewbinding.ViewBindings;

import org.greenrobot.eventbus.Subscribe;

import com.business.base.AbsMvpFragment;
import com.business.base.BaseMvpView;
import com.business.base.MvpPresenter;
import com.business.school.R;
import com.flyco.tablayout.CommonTabLayout;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;

public final class HomeFragment extends AbsMvpFragment implements BaseMvpView {

    public static final int initialTab = 0;
    /**
     * Set only in onCreateView and replaced each time the view is recreated; it is null before
     * that, so every method that reads it depends on the view having been created.
     */
    public ConferenceBinding binding;

    @Override
    public final MvpPresenter createPresenter(Context context) {
        return androidx.activity.SharedHelpers.newPresenter(context, "context", context);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // Passing false inflates without attaching to container, because the fragment framework
        // adds the returned root itself.
        View view = getLayoutInflater().inflate(R.layout.find_fragment_find, container, false);

        int viewId;
        View tabPageView = ViewBindings.findChildViewById(view, viewId = R.id.titleBar);
        if (tabPageView != null) {
            int tabPageContentId = R.id.img_scan;
            ImageView img_scan = (ImageView) ViewBindings.findChildViewById(tabPageView, tabPageContentId);
            if (img_scan != null) {
                tabPageContentId = R.id.ivSearch;
                ImageView ivSearch = (ImageView) ViewBindings.findChildViewById(tabPageView, tabPageContentId);
                if (ivSearch != null) {
                    tabPageContentId = R.id.tabLayout;
                    CommonTabLayout tabLayout = (CommonTabLayout) ViewBindings.findChildViewById(tabPageView, tabPageContentId);
                    if (tabLayout != null) {

                        // The title bar's FrameLayout is passed twice, as the root and as a
                        // content view; the three child views were looked up inside the title bar,
                        // not inside the fragment root.
                        TabPageBinding tabPageBinding = new TabPageBinding((FrameLayout) tabPageView, (FrameLayout) tabPageView, img_scan, ivSearch, tabLayout);
                        ViewPager2 pager;

                        if ((pager = (ViewPager2) ViewBindings.findChildViewById(view, viewId = R.id.viewPager)) != null) {
                            // Reached only when all five required views exist; the root is cast to
                            // LinearLayout, so the layout's root element must be one.
                            ConferenceBinding viewBinding = new ConferenceBinding((LinearLayout) view, tabPageBinding, pager, 2);
                            binding = viewBinding;
                            LinearLayout linearLayout = viewBinding.getRootLayout();
                            Intrinsics.checkNotNullExpressionValue(linearLayout, "getRoot(...)");
                            return linearLayout;
                        } else {
                            viewId = R.id.viewPager;
                        }
                    } else {
                        viewId = tabPageContentId;
                    }
                } else {
                    viewId = tabPageContentId;
                }
            } else {
                viewId = tabPageContentId;
            }
        }

        // viewId always holds the id of the last view looked up, so the message names the first
        // missing view; e.g. with titleBar and img_scan present but ivSearch absent, viewId ends
        // as R.id.ivSearch, and with titleBar absent it stays R.id.titleBar.
        String missingId = view.getResources().getResourceName(viewId);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    public final void initData(Bundle savedInstanceState) {
    }

    @Override
    public final void initViews(View view, Bundle savedInstanceState) {
    }

    @Override
    public final void initActions(View view) {
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        // ImmersionBar.setTitleBar adjusts the given view for the status bar height so the title
        // bar content is not drawn underneath it.
        ImmersionBar.setTitleBar(getActivity(), new View[]{(FrameLayout) ((TabPageBinding) binding.titleBar).contentLayout});

        ((ViewPager2) binding.switchView).setOffscreenPageLimit(1);
        ((ViewPager2) binding.switchView).setAdapter((HomePagerAdapter) adapter.getValue());
        ((ViewPager2) binding.switchView).registerOnPageChangeCallback(new TabPageChangeListener((CommonTabLayout) ((TabPageBinding) binding.titleBar).labelView));
        
        // Tab order must match the adapter's page order, because tab and page positions are used
        // as each other's index: tab 0 shows FocusFragment(1) and tab 1 shows FocusFragment(0).
        ArrayList<CustomTabEntity> tabItemArrayList = new ArrayList<>();
        tabItemArrayList.add(new TabItem("关注"));
        tabItemArrayList.add(new TabItem("发现"));

        ((CommonTabLayout) ((TabPageBinding) binding.titleBar).labelView).setTabData(tabItemArrayList);
        ((CommonTabLayout) ((TabPageBinding) binding.titleBar).labelView).setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabReselect(int position) {
            }

            // Tab-to-page half of the sync; the page-to-tab half is the TabPageChangeListener
            // registered above.
            @Override
            public void onTabSelect(int position) {
                ((ViewPager2) binding.switchView).setCurrentItem(position);
            }
        });

        ((ImageView) ((TabPageBinding) binding.titleBar).secondView).setOnClickListener(new ClickDispatcher(7, this));
        ((ImageView) ((TabPageBinding) binding.titleBar).titleBar).setOnClickListener(new ActionClickListener(11, this));
        ((ViewPager2) binding.switchView).setCurrentItem(1);
    }

    /**
     * Runs on the main thread because of ThreadMode.MAIN, which it needs since it touches views;
     * it selects page 1, whose tab is labelled 发现, and the page callback then moves the tab to
     * match.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onMessageEvent (GoConcernMessage goConcernMessage){
        Intrinsics.checkNotNullParameter(goConcernMessage, "goConcernMessage");
        ((ViewPager2) binding.switchView).setCurrentItem(1);
    }

    /**
     * Refetches user info only while the fragment is attached; when getActivity() returns null
     * nothing happens, and the EmptyCallback ignores both success and failure.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onMessageEvent(LoginInfoUpdatedEvent event2) {
        FragmentActivity activity = getActivity();
        if (activity != null) {
            UserSession.fetchUserInfo(activity, new EmptyCallback());
        }
    }

    // 空回调实现
    public static final class EmptyCallback implements UserSession.UserInfoCallback {
        @Override
        public void onSuccess() {
        }

        @Override
        public void onFail() {
        }
    }

    /**
     * Built on the first getValue(), which happens in onViewCreated; Kotlin's default lazy is
     * synchronized, and the same adapter is returned on every later read for the life of this
     * fragment instance.
     */
    public final Lazy adapter = LazyKt.lazy(new PagerAdapterInitializer());

    final class PagerAdapterInitializer extends Lambda implements Function0 {
        PagerAdapterInitializer() {
            super(0);
        }

        @Override
        public Object invoke() {
            // requireActivity() throws if the fragment is not attached, so the first read of
            // adapter must happen while it is attached.
            FragmentActivity fragmentActivity = HomeFragment.this.requireActivity();
            Intrinsics.checkNotNullExpressionValue(fragmentActivity, "requireActivity(...)");
            HomePagerAdapter pagerAdapter = new HomePagerAdapter(fragmentActivity);

            Fragment[] fragments = new Fragment[]{new FocusFragment(1), new FocusFragment(0)};

            // Pages are added straight into the adapter's public list; getItemCount returns that
            // list's size, so the adapter reports two pages.
            ArrayList fragmentList = pagerAdapter.fragments;
            Intrinsics.checkNotNullParameter(fragmentList, "<this>");
            List list = Arrays.asList(fragments);
            Intrinsics.checkNotNullExpressionValue(list, "asList(this)");
            fragmentList.addAll(list);
            return pagerAdapter;
        }
    }
}
