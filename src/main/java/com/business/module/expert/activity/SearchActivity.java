/*
 * Shows a search screen whose layout is inflated and checked by hand, then switches between a
 * search-log view and a two-page result view. initView verifies each required child, builds the
 * binding and wires the listeners, tabs and pager. initData then loads the log through
 * loadSearchLog, which turns each returned keyword into a tappable label. A label tap fills the
 * input and calls performSearch, which trims the input, swaps the log group for the result area
 * and broadcasts the keyword on EventBus. reset clears the stored keyword and reloads the log, and
 * a page-change listener keeps the pager and the tab strip on the same position.
 */
package com.business.module.expert.activity;

import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.business.api.expert.SearchLogApi;
import com.business.base.AbsMvpActivity;
import com.business.base.BaseMvpView;
import com.business.base.BasePresenter;
import com.business.base.MvpPresenter;
import com.business.base.net.HttpData;
import com.business.bean.SearchLogBean;
import com.business.module.mine.widget.NestedViewPager;
import com.business.school.R;
import com.google.android.flexbox.FlexboxLayout;
import com.gyf.immersionbar.ImmersionBar;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.OnHttpListener;

import org.greenrobot.eventbus.EventBus;

import java.util.List;

import adapter.CategoryTabAdapter;
import adapter.TabFragmentAdapter;
import app.click.ActionClickListener;
import app.databinding.DualLayoutBinding;
import app.event.SearchMessage;
import app.expert.ui.ExpertSearchFragment;
import app.expert.ui.SearchResultFragment;
import app.listener.ItemCallbackDispatcher;
import app.ui.ClickDispatcher;
import app.ui.listener.ClickRouter;

/**
 * 搜索：输入关键词后在“专家”“课程”两页中显示结果；未搜索时显示搜索记录。
 * Extra "from" = 1 (opened from the expert tab) starts on the expert page.
 */
public final class SearchActivity extends AbsMvpActivity implements BaseMvpView {
    /**
     * Set in initView. loadSearchLog and performSearch cast containerView to FlexboxLayout and
     * contentView to EditText, so those two fields must hold the log container and the keyword
     * input.
     */
    public DualLayoutBinding binding;
    public final CategoryTabAdapter tabAdapter = new CategoryTabAdapter(this, 1, true);
    public TabFragmentAdapter pagerAdapter;
    /**
     * Last value read by performSearch, already trimmed; it is overwritten even when the input is
     * blank, and reset sets it back to empty.
     */
    public String keyWord = "";

    /**
     * Inflates activity_expert_search without a parent and looks up each required child in a fixed
     * order. Only when all ten are found does it build the binding, set the content view and wire
     * the screen.
     */
    @Override
    public final void initView() {
        View view = getLayoutInflater().inflate(R.layout.activity_expert_search, null, false);
        // Holds the id currently being looked up, so the exception at the end names the first
        // child that was missing; e.g. if edt_input is found but fl_search_log is not, the message
        // names fl_search_log.
        int missingId = R.id.edt_input;
        EditText edtInput = ViewBindings.findChildViewById(view, R.id.edt_input);
        if (edtInput != null) {
            missingId = R.id.fl_search_log;
            FlexboxLayout flSearchLog = ViewBindings.findChildViewById(view, R.id.fl_search_log);
            if (flSearchLog != null) {
                missingId = R.id.img_back;
                ImageView imgBack = ViewBindings.findChildViewById(view, R.id.img_back);
                if (imgBack != null) {
                    missingId = R.id.img_delete;
                    ImageView imgDelete = ViewBindings.findChildViewById(view, R.id.img_delete);
                    if (imgDelete != null) {
                        missingId = R.id.img_delete_log;
                        ImageView imgDeleteLog = ViewBindings.findChildViewById(view, R.id.img_delete_log);
                        if (imgDeleteLog != null) {
                            missingId = R.id.ll_search_log;
                            LinearLayout llSearchLog = ViewBindings.findChildViewById(view, R.id.ll_search_log);
                            if (llSearchLog != null) {
                                missingId = R.id.ll_search_result;
                                LinearLayout llSearchResult = ViewBindings.findChildViewById(view, R.id.ll_search_result);
                                if (llSearchResult != null) {
                                    missingId = R.id.rv_home_tab;
                                    RecyclerView rvHomeTab = ViewBindings.findChildViewById(view, R.id.rv_home_tab);
                                    if (rvHomeTab != null) {
                                        missingId = R.id.tv_search;
                                        TextView tvSearch = ViewBindings.findChildViewById(view, R.id.tv_search);
                                        if (tvSearch != null) {
                                            missingId = R.id.vp_home_pager;
                                            NestedViewPager vpHomePager = ViewBindings.findChildViewById(view, R.id.vp_home_pager);
                                            if (vpHomePager != null) {
                                                // The layout root must be a LinearLayout for this
                                                // cast to succeed.
                                                binding = new DualLayoutBinding((LinearLayout) view, edtInput, flSearchLog, imgBack, imgDelete, imgDeleteLog, llSearchLog, llSearchResult, rvHomeTab, tvSearch, vpHomePager);
                                                setContentView(view);
                                                initViews(imgBack, imgDelete, imgDeleteLog, tvSearch, rvHomeTab, vpHomePager);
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
        // Reached only when some lookup returned null; getResourceName turns the recorded id into
        // its resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }

    private void initViews(ImageView imgBack, ImageView imgDelete, ImageView imgDeleteLog, TextView tvSearch, RecyclerView rvHomeTab, NestedViewPager vpHomePager) {
        // Registers binding.rootLayout with ImmersionBar as the title bar, which pads it down
        // below the status bar.
        ImmersionBar.setTitleBar(this, new View[]{binding.rootLayout});
        imgBack.setOnClickListener(new ClickDispatcher(7, this));
        imgDelete.setOnClickListener(new app.eclass.ClickDispatcher(6, this));
        imgDeleteLog.setOnClickListener(new ActionClickListener(10, this));
        tvSearch.setOnClickListener(new ClickRouter(4, this));
        // Tab and page positions match: 0 experts, 1 courses.
        tabAdapter.addTab("专家");
        tabAdapter.addTab("课程");
        tabAdapter.listener = new ItemCallbackDispatcher(2, this);
        rvHomeTab.setAdapter(tabAdapter);
        pagerAdapter = new TabFragmentAdapter(this);
        pagerAdapter.addFragment(new ExpertSearchFragment(), null);
        pagerAdapter.addFragment(new SearchResultFragment(), null);
        vpHomePager.setAdapter(pagerAdapter);
        // Keeps the tab highlight in step when the user swipes between pages.
        vpHomePager.addOnPageChangeListener(new androidx.viewpager.widget.ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                tabAdapter.setSelectedPosition(position);
            }
        });
        // from == 1 picks page 0 (experts); any other value, including a missing extra that
        // defaults to 0, picks page 1 (courses).
        int page = getIntent().getIntExtra("from", 0) == 1 ? 0 : 1;
        vpHomePager.setCurrentItem(page);
        // Setting the tab directly keeps the initial highlight right without depending on whether
        // setCurrentItem raises onPageSelected.
        tabAdapter.setSelectedPosition(page);
    }

    @Override
    public final void initData() {
        // The search log is loaded once when the screen opens; reset loads it again.
        loadSearchLog();
    }

    /** Fills the search-log labels; a tap on one searches its keyword. */
    public final void loadSearchLog() {
        // Asks for page 1 of the log with a page size of 20.
        EasyHttp.post(this).api(new SearchLogApi().setPage(1).setPageSize(20)).request(new OnHttpListener<HttpData<SearchLogBean>>() {
            @Override
            public void onHttpSuccess(HttpData<SearchLogBean> result) {
                FlexboxLayout flexbox = (FlexboxLayout) binding.containerView;
                // Clears the previous labels first, so a reload such as the one after reset does
                // not append duplicates.
                flexbox.removeAllViews();
                SearchLogBean data = result.getData();
                List<SearchLogBean.SearchDetailBean> list = data != null ? data.getList() : null;
                // The log group is hidden when the response has no data, no list or an empty list,
                // and shown otherwise.
                binding.groupView.setVisibility(list == null || list.isEmpty() ? View.GONE : View.VISIBLE);
                // A null list leaves the container empty and the group hidden; an empty list
                // reaches the loop and adds nothing.
                if (list == null) {
                    return;
                }
                for (SearchLogBean.SearchDetailBean item : list) {
                    // item_search_log must have a TextView as its root; passing flexbox with false
                    // gives it the container's layout params without attaching it.
                    TextView label = (TextView) getLayoutInflater().inflate(R.layout.item_search_log, flexbox, false);
                    label.setText(item.getKeyword());
                    // Each label captures its own item, fills the input with that keyword and runs
                    // the same search as typing it.
                    label.setOnClickListener(v -> {
                        ((EditText) binding.contentView).setText(item.getKeyword());
                        performSearch();
                    });
                    flexbox.addView(label);
                }
            }

            // A failed request changes nothing, so the labels and visibility from the previous
            // load stay as they were.
            @Override
            public void onHttpFail(Exception e) {
            }
        });
    }

    /** Sends the typed keyword to both result pages and shows them in place of the log. */
    public final void performSearch() {
        // Surrounding whitespace is dropped, so "  math " searches "math" and an input of only
        // spaces counts as empty.
        keyWord = ((EditText) binding.contentView).getText().toString().trim();
        // A blank keyword leaves the log and result views unchanged and posts nothing.
        if (keyWord.isEmpty()) {
            return;
        }
        binding.imageTwo.setVisibility(View.VISIBLE);
        binding.groupView.setVisibility(View.GONE);
        binding.footerView.setVisibility(View.VISIBLE);
        // This is a plain post, not a sticky one, so only subscribers registered at this moment
        // receive the keyword.
        EventBus.getDefault().post(new SearchMessage(keyWord));
    }

    /** Back to the search log after the input is cleared. */
    public final void reset() {
        // Only the keyword and the log are reset; whether the log group shows again depends on the
        // reloaded list.
        keyWord = "";
        loadSearchLog();
    }

    @Override
    public final MvpPresenter createPresenter(Context context) {
        return new BasePresenter(context);
    }

    @Override
    public final int getLayoutId() {
        // Returns 0; initView inflates and sets the content view itself.
        return 0;
    }

}
