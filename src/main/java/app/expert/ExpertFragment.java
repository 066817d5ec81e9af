/*
 * Shows a horizontal strip of expert cards with a progress bar that follows its scroll, above a
 * tab row of categories tied to a ViewPager of ExpertListFragment pages. onCreateView checks that
 * every required child view exists, builds the binding, wraps the root in a CommonLayout and shows
 * a loading placeholder. onViewCreated then wires the adapters and listeners and starts both
 * network loads, which run independently and may finish in either order. The categoryFailed flag
 * is shared between them: a failed category load stops a later expert success from hiding the
 * error page. Either failure shows a no-network page, whose connect action reruns the loads.
 */
package app.expert;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import app.databinding.ExpertFragmentBinding;
import app.expert.ui.ExpertListFragment;
import app.click.ActionClickListener;
import app.click.AppHolder;
import app.eclass.ClickDispatcher;
import app.listener2.DataListAdapter;
import app.listener2.RecyclerAdapter;
import app.listener3.CallbackDispatcher;
import app.playback.widget.ErrorPageCallback;
import app.ui.listener.ClickRouter;
import app.webview.PredictorListAdapter;
import androidx.viewbinding.ViewBindings;
import com.gyf.immersionbar.ImmersionBar;
import adapter.CategoryTabAdapter;
import adapter.TabFragmentAdapter;

import com.business.api.expert.CategoryApi;
import com.business.api.expert.ExpertListApi;
import com.business.base.AbsMvpFragment;
import com.business.base.BaseMvpView;
import com.business.base.MvpPresenter;
import com.business.base.net.HttpData;
import com.business.bean.ExpertCategoryBean;
import com.business.bean.ExpertListBean;
import com.business.module.entrance.login.PhoneLoginActivity;
import com.business.module.mine.widget.NestedViewPager;
import com.business.module.mine.widget.XCollapsingToolbarLayout;
import com.business.school.R;
import com.business.widget.CommonLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.OnHttpListener;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class ExpertFragment extends AbsMvpFragment implements BaseMvpView {
    /**
     * Id given to the extra category that loadCategories puts in front of the server list; its
     * page receives it as the "categoryId" argument.
     */
    public static final int DEFAULT_ID = 0;
    /**
     * With page and pageSize fixed, loadExperts always asks for the first 15 experts, so a refresh
     * clears the strip and replaces it rather than paging further.
     */
    public final int page = 1;
    public final int pageSize = 15;
    public ExpertFragmentBinding binding;
    public final PredictorListAdapter expertAdapter = new PredictorListAdapter(AppHolder.getInstance().application);
    public final CategoryTabAdapter categoryAdapter = new CategoryTabAdapter(AppHolder.getInstance().context, 2, false);
    /**
     * Rebuilt on each category success and always left holding at least the prepended entry, so
     * toConnectNet treats an empty list as "categories never loaded".
     */
    public final ArrayList categories = new ArrayList();
    /**
     * Stays null until onViewCreated, which is why loadCategories checks it before adding pages.
     */
    public TabFragmentAdapter pagerAdapter;
    /**
     * scrollRange, scrollFraction and scrollOffset persist between scroll callbacks; the fraction
     * from one callback seeds the estimate in the next.
     */
    public int scrollRange;
    public float scrollFraction;
    public float scrollOffset;
    public CommonLayout commonLayout;
    /**
     * Set only by a failed category load and cleared when a new category request starts.
     */
    private boolean categoryFailed;

    @Override
    public final MvpPresenter createPresenter(Context context) {
        // The integer is passed on but ignored, because the ExpertPresenter constructor forwards
        // only the context to its superclass.
        return new ExpertPresenter(context, 0);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = getLayoutInflater().inflate(R.layout.expert_fragment_expert, container, false);
        // id of the view looked up last, reported when it is missing
        int missingId = R.id.appBarLayout;
        // The app bar, collapsing toolbar and back image are only checked for presence; they are
        // not stored in the binding.
        if ((AppBarLayout) ViewBindings.findChildViewById(view, R.id.appBarLayout) != null) {
            missingId = R.id.ctl_home_bar;
            if ((XCollapsingToolbarLayout) ViewBindings.findChildViewById(view, R.id.ctl_home_bar) != null) {
                missingId = R.id.fl_rearch;
                FrameLayout flRearch = (FrameLayout) ViewBindings.findChildViewById(view, R.id.fl_rearch);
                if (flRearch != null) {
                    missingId = R.id.frame_layout;
                    FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(view, R.id.frame_layout);
                    if (frameLayout != null) {
                        missingId = R.id.img_all_sort;
                        ImageView imgAllSort = (ImageView) ViewBindings.findChildViewById(view, R.id.img_all_sort);
                        if (imgAllSort != null) {
                            missingId = R.id.iv_back_img;
                            if ((AppCompatImageView) ViewBindings.findChildViewById(view, R.id.iv_back_img) != null) {
                                missingId = R.id.ll_predictor;
                                LinearLayout llPredictor = (LinearLayout) ViewBindings.findChildViewById(view, R.id.ll_predictor);
                                if (llPredictor != null) {
                                    missingId = R.id.progress;
                                    ProgressBar progress = (ProgressBar) ViewBindings.findChildViewById(view, R.id.progress);
                                    if (progress != null) {
                                        missingId = R.id.rv_home_tab;
                                        RecyclerView rvHomeTab = (RecyclerView) ViewBindings.findChildViewById(view, R.id.rv_home_tab);
                                        if (rvHomeTab != null) {
                                            missingId = R.id.rv_predictor;
                                            RecyclerView rvPredictor = (RecyclerView) ViewBindings.findChildViewById(view, R.id.rv_predictor);
                                            if (rvPredictor != null) {
                                                missingId = R.id.tb_home_title;
                                                Toolbar tbHomeTitle = (Toolbar) ViewBindings.findChildViewById(view, R.id.tb_home_title);
                                                if (tbHomeTitle != null) {
                                                    missingId = R.id.tv_more;
                                                    TextView tvMore = (TextView) ViewBindings.findChildViewById(view, R.id.tv_more);
                                                    if (tvMore != null) {
                                                        missingId = R.id.vp_home_pager;
                                                        NestedViewPager vpHomePager = (NestedViewPager) ViewBindings.findChildViewById(view, R.id.vp_home_pager);
                                                        if (vpHomePager != null) {
                                                            // The cast requires the layout's root to be a
                                                            // CoordinatorLayout, or a ClassCastException is
                                                            // thrown.
                                                            CoordinatorLayout root = (CoordinatorLayout) view;
                                                            this.binding = new ExpertFragmentBinding(root, flRearch, frameLayout, imgAllSort, llPredictor, progress, rvHomeTab, rvPredictor, tbHomeTitle, tvMore, vpHomePager);
                                                            // The wrapper, not the inflated root, is returned as
                                                            // the fragment's view, so the loading, content and
                                                            // no-network states are switched on it while the
                                                            // binding still points at the views inside.
                                                            this.commonLayout = CommonLayout.Wrapper.wrap(root, new ErrorPageCallback() {
                                                                @Override
                                                                public void toLogin() {
                                                                    // getActivity() is null once the fragment is
                                                                    // detached, so the login screen is started only
                                                                    // while a host activity exists.
                                                                    Intent intent = new Intent(getActivity(), PhoneLoginActivity.class);
                                                                    Context it = getActivity();
                                                                    if (it != null) {
                                                                        it.startActivity(intent);
                                                                    }
                                                                }

                                                                @Override
                                                                public void toRetry() {
                                                                }

                                                                @Override
                                                                public void toConnectNet() {
                                                                    // Passing true makes loadExperts clear the strip
                                                                    // before appending, so a retry does not duplicate
                                                                    // cards.
                                                                    loadExperts(true);
                                                                    if (categories.isEmpty()) {
                                                                        loadCategories();
                                                                    }
                                                                }

                                                                @Override
                                                                public void customAction() {
                                                                }
                                                            });
                                                            // The content stays hidden behind this placeholder
                                                            // until an expert load succeeds.
                                                            this.commonLayout.showLoading("", true, false, R.layout.layout_place_expert_loading);
                                                            return this.commonLayout;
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
        // Reached only when a lookup above returned null; missingId then holds that view's id.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void initViews(View view, Bundle savedInstanceState) {
    }

    @Override
    public final void initData(Bundle savedInstanceState) {
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Lets ImmersionBar offset the toolbar so it sits below the status bar.
        ImmersionBar.setTitleBar(getActivity(), new View[]{binding.tbHomeTitle});
        RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {
            @Override
            @SuppressLint("SuspiciousIndentation")
            public void onScrolled(RecyclerView rv, int dx, int dy) {
                // scrollRange becomes the largest possible offset: total range minus visible
                // extent, for example 2000 − 800 = 1200.
                int offset = binding.rvPredictor.computeHorizontalScrollOffset();
                int scrollHorizontalRange = binding.rvPredictor.computeHorizontalScrollRange();
                int scrollHorizontalEnd = binding.rvPredictor.computeHorizontalScrollExtent();
                scrollRange = scrollHorizontalRange - scrollHorizontalEnd;
                // A fraction of exactly zero means there is no estimate yet, so it is seeded from
                // the real offset, for example 300 / 1200 = 0.25.
                if (scrollFraction == 0.0F) {
                    scrollFraction = ((float) offset * 1.0F) / (float) scrollRange;
                }

                // Estimates the new offset from the stored fraction and the step, for example 0.25
                // × 1200 + 30 = 330; when items are appended and the range grows, the same
                // fraction is rescaled to the new range.
                scrollOffset = scrollFraction * (float) scrollRange + (float) dx;
                // Snaps the estimate to the exact ends, so the bar sits at the start or end
                // whenever the list truly does.
                if (offset == 0) {
                    scrollOffset = 0.0F;
                }

                if (offset == scrollRange) {
                    scrollOffset = (float) offset;
                }

                // Saved for the next callback as a fraction rather than a pixel offset, so a
                // change in range does not shift the bar.
                scrollFraction = scrollOffset / (float) scrollRange;
                binding.progress.setMax(scrollRange);
                // Adds an eighth of the range so the bar is never empty: at offset 0 with range
                // 1200 it shows 150 of 1200; at the end the sum exceeds the maximum and
                // ProgressBar clamps it.
                int progress = (int) (scrollOffset + scrollRange / 8);
                binding.progress.setProgress(progress);
            }
        };
        this.binding.rvPredictor.addOnScrollListener(scrollListener);
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
        this.binding.rvPredictor.setLayoutManager(layoutManager);
        RecyclerAdapter adapter = this.expertAdapter;
        // The item click listener is attached before the adapter goes to the RecyclerView.
        adapter.setOnItemClickListener(this.expertClickListener);
        this.binding.rvPredictor.setAdapter(adapter);
        // The tab listener is assigned directly to the adapter's field rather than through a
        // setter.
        this.categoryAdapter.listener = this.categoryClickListener;
        this.binding.rvHomeTab.setAdapter(this.categoryAdapter);
        FragmentActivity hostActivity = this.getActivity();
        this.pagerAdapter = new TabFragmentAdapter(hostActivity);
        // Keeps up to three pages on each side of the current one alive, so nearby category lists
        // are not rebuilt on each swipe.
        binding.vpHomePager.setOffscreenPageLimit(3);
        binding.vpHomePager.setAdapter(pagerAdapter);
        binding.vpHomePager.addOnPageChangeListener(this.pageChangeListener);
        // null is not TRUE, so the first load appends without clearing; it runs alongside the
        // category load, and neither waits for the other.
        this.loadExperts(null);
        this.loadCategories();

        ClickRouter clickRouter = new ClickRouter(2, this);
        // Each control gets its own listener object, built from an integer and this fragment.
        binding.tvMore.setOnClickListener(clickRouter);

        ClickDispatcher clickDispatcher = new ClickDispatcher(4, this);
        binding.flRearch.setOnClickListener(clickDispatcher);

        ActionClickListener actionClickListener = new ActionClickListener(6, this);
        binding.imgAllSort.setOnClickListener(actionClickListener);
    }

    /**
     * These field initializers run when the fragment is constructed, so they are already set when
     * onViewCreated uses them, even though they appear later in the class.
     */
    public final ActionCallbacks categoryClickListener = new ActionCallbacks(0, this);
    public final CallbackDispatcher expertClickListener = new CallbackDispatcher(1, this);
    public final ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            // Keeps the tab row scrolled to the page being dragged; tab positions match page
            // positions because loadCategories adds both in the same order.
            binding.rvHomeTab.scrollToPosition(position);
        }

        @Override
        public void onPageSelected(int position) {
            CategoryTabAdapter adapter = categoryAdapter;
            if (adapter == null) {
                return;
            }
            // Highlights the tab that has the same index as the selected page.
            adapter.setSelectedPosition(position);
        }

        @Override
        public void onPageScrollStateChanged(int state) {
        }
    };

    @Override
    public final void initActions(View view) {
    }

    public final void loadCategories() {
        // Cleared before the request, so while it is in flight an expert success may reveal
        // content; a retry that succeeds also stops blocking it.
        categoryFailed = false;
        // A page size of 999 fetches every category in one request.
        EasyHttp.post(this.getActivity()).api(new CategoryApi().setPage(1).setPageSize(999)).request(new OnHttpListener<HttpData<ExpertCategoryBean>>() {
            @Override
            public void onHttpSuccess(HttpData<ExpertCategoryBean> response) {
                HttpData result = (HttpData) response;
                // This extra entry is added in front of the server categories and uses DEFAULT_ID
                // as its id.
                ExpertCategoryBean.Category allCategory = new ExpertCategoryBean.Category();
                allCategory.setName("\u5168\u90e8");
                allCategory.setDic_id(DEFAULT_ID);
                // Only this list is cleared here; tabs and pages are added on top of whatever the
                // adapters already hold.
                categories.clear();
                ExpertCategoryBean data = (ExpertCategoryBean) result.getData();
                ArrayList categoryList = categories;
                // If the data or its list is null, only the extra entry is shown, as a single tab
                // and page.
                if (data != null) {
                    List list = data.getList();
                    if (list != null) {
                        for (Object element : list) {
                            ExpertCategoryBean.Category it = (ExpertCategoryBean.Category) element;
                            categoryList.add(it);
                        }
                    }
                }

                // Inserted at index 0 after the server entries, so it becomes the first tab and
                // the first page.
                categoryList.add(0, allCategory);
                Iterator iterator = categoryList.iterator();

                // For each category, one tab and one page are added in the same order, which keeps
                // tab index equal to page index for pageChangeListener.
                while (iterator.hasNext()) {
                    ExpertCategoryBean.Category category = (ExpertCategoryBean.Category) iterator.next();
                    categoryAdapter.addTab(category.getName());
                    Fragment listFragment = new ExpertListFragment();
                    Bundle args = new Bundle();
                    // The page learns its category only through this argument, as an int unboxed
                    // from the bean's value.
                    args.putInt("categoryId", category.getDic_id().intValue());
                    listFragment.setArguments(args);
                    TabFragmentAdapter adapter = pagerAdapter;
                    if (adapter != null) {
                        adapter.addFragment(listFragment, null);
                    }
                }

                // Both adapters are notified once, after the loop, rather than once for each
                // category.
                categoryAdapter.notifyDataSetChanged();
                PagerAdapter pager = pagerAdapter;
                if (pager != null) {
                    pager.notifyDataSetChanged();
                }
            }

            @Override
            public void onHttpFail(Exception e) {
                // Marks the failure so that a later expert success leaves the no-network page up.
                categoryFailed = true;
                commonLayout.showNoNet("", false, false);
            }
        });
    }

    public final void loadExperts(Boolean refresh) {
        // The request sends the same page, page size and fixed board value on every call; only the
        // handling of refresh differs.
        EasyHttp.post(getActivity()).api(new ExpertListApi().setPage(page).setPageSize(pageSize).setAcademicBoard(Integer.valueOf(2))).request(new OnHttpListener<HttpData<ExpertListBean>>() {
            @Override
            public void onHttpSuccess(HttpData<ExpertListBean> result) {
                HttpData response = (HttpData) result;
                // This is the only place that leaves the loading placeholder. An error page is
                // also replaced when an expert load succeeds, unless the category load failed.
                if (!categoryFailed) {
                    commonLayout.showContent();
                }
                DataListAdapter listAdapter = expertAdapter;
                // Only Boolean.TRUE clears the list; null and FALSE both append to what is already
                // shown.
                if (Boolean.TRUE.equals(refresh)) {
                    listAdapter.clearItems();
                }

                ExpertListBean data = (ExpertListBean) response.getData();
                if (data != null) {
                    List<ExpertListBean.ExpertDetail> expertList = data.getList();
                    if (expertList != null) {
                        // An empty list hides the whole strip section and a non-empty one shows
                        // it; a null data object or list leaves the visibility as it was.
                        if (expertList.size() == 0) {
                            binding.llPredictor.setVisibility(View.GONE);
                        } else {
                            binding.llPredictor.setVisibility(View.VISIBLE);
                        }

                        // Appended after any clear above, so a refresh ends up holding only this
                        // response.
                        listAdapter.appendItems(expertList);
                    }
                }
            }

            @Override
            public void onHttpFail(Exception e) {
                // The no-network page's connect action reruns the loads through toConnectNet.
                commonLayout.showNoNet("", false, false);
            }
        });
    }
}
