/*
 * Hosts the four main tabs. Each addTab call adds a fragment to the pager adapter and a title and
 * icon to the bottom bar in the same order, so a bar position is also a pager index. A tab click
 * reaches onItemLongClick, which turns the pager. initData asks the server for the latest release.
 * When that release is newer than the installed versionName, UpdateHelper shows a dialog and
 * publishes the offer in updateBean for HomeSuccessCallback to download. Scan results from the
 * home tab also land here and are routed by which share-link base they start with.
 */
package com.business.module.entrance.home;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.business.api.UpdateApi;
import com.business.base.BaseActivity;
import com.business.base.net.HttpData;
import com.business.bean.SchoolBean;
import com.business.module.find.activity.VideoDetailActivity;
import com.business.module.school.activity.EClassEnrollActivity;
import com.business.school.R;
import com.business.widget.NoScrollViewPager;
import com.google.zxing.integration.android.IntentIntegrator;
import com.google.zxing.integration.android.IntentResult;
import com.hjq.toast.Toaster;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.OnHttpListener;

import adapter.TabFragmentAdapter;
import app.expert.ExpertFragment;
import app.home.HomeFragment;
import app.mine.MineFragment;
import school.SchoolFragment;
import app.click.AppHolder;
import app.dialog.ExitOrCancelClickListener;
import app.dialog.UpdateConfirmClickListener;
import common.CommonUtils;

/**
 * 首页：底部导航栏切换各个标签页，进入时检查版本更新。
 */
public final class HomeActivity extends BaseActivity implements HomeTabAdapter.OnTabListener {

    /** The version that the update dialog offers and the downloader fetches. */
    public static UpdateApi.Bean updateBean;
    /** The newest version the last update check returned; null before any check. */
    public static UpdateApi.Bean latestUpdate;

    private NoScrollViewPager pager;
    private TabFragmentAdapter pagerAdapter;
    private HomeTabAdapter tabAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_home;
    }

    @Override
    public void initView() {
        pager = findViewById(R.id.vp_home_pager);
        RecyclerView navigation = findViewById(R.id.rv_home_navigation);
        pagerAdapter = new TabFragmentAdapter(this);
        tabAdapter = new HomeTabAdapter();
        tabAdapter.setOnTabListener(this);
        // The order of these calls fixes both the bar order and the pager order. The first tab
        // starts highlighted because the bar adapter's selectedPosition starts at 0, matching the
        // pager's first page.
        addTab(R.string.home_tab_home, R.drawable.home_tab_home, new HomeFragment());
        addTab(R.string.home_tab_school, R.drawable.home_tab_school, new SchoolFragment());
        addTab(R.string.home_tab_expert, R.drawable.home_tab_expert, new ExpertFragment());
        addTab(R.string.home_tab_mine, R.drawable.home_tab_mine, new MineFragment());
        pager.setAdapter(pagerAdapter);
        // The span count is read after the tabs are added, so every tab gets its own column in one
        // row (four here). Math.max keeps the count at least 1, because GridLayoutManager rejects
        // a smaller count.
        navigation.setLayoutManager(new GridLayoutManager(this, Math.max(1, tabAdapter.getItemCount())));
        navigation.setAdapter(tabAdapter);
    }

    private void addTab(int titleId, int iconId, Fragment fragment) {
        pagerAdapter.addFragment(fragment, getString(titleId));
        tabAdapter.addTab(getString(titleId), iconId);
    }

    @Override
    public void initData() {
        // A failed request is ignored, so no dialog appears and latestUpdate keeps its previous
        // value.
        EasyHttp.post(this).api(new UpdateApi().setApp_type(1))
                .request(new OnHttpListener<HttpData<UpdateApi.Bean>>() {
                    @Override
                    public void onHttpSuccess(HttpData<UpdateApi.Bean> result) {
                        // Saved whether or not it is newer, because showUpdateDialog reads this
                        // field rather than the local result.
                        latestUpdate = result.getData();
                        if (latestUpdate != null && UpdateHelper.hasNewVersion(latestUpdate.getVersion_num())) {
                            UpdateHelper.showUpdateDialog(HomeActivity.this);
                        }
                    }

                    @Override
                    public void onHttpFail(Exception e) {
                    }
                });
    }

    /**
     * The home tab's scan comes back here: the app's own course or college share link opens that
     * page, other text is shown.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // parseActivityResult returns null for request codes that are not a scan, and the contents
        // are null when the scan was cancelled. Both cases go to the default handling.
        IntentResult scan = IntentIntegrator.parseActivityResult(requestCode, resultCode, data);
        if (scan == null || scan.getContents() == null) {
            super.onActivityResult(requestCode, resultCode, data);
            return;
        }
        String text = scan.getContents();
        // The base from getShareUrl("") is tried first and its id opens VideoDetailActivity, so a
        // text that yields an id for both bases opens the course.
        int couId = shareId(text, CommonUtils.getShareUrl(""));
        int colId = shareId(text, CommonUtils.getShareUrl());
        if (couId > 0) {
            startActivity(new Intent(this, VideoDetailActivity.class).putExtra("cou_id", couId));
        } else if (colId > 0) {
            SchoolBean.SchoolDetailBean bean = new SchoolBean.SchoolDetailBean();
            bean.setCol_id(colId);
            EClassEnrollActivity.Companion.startActivity(this, bean);
        } else {
            Toaster.show(text);
        }
    }

    /** The id that follows base in text (digits up to "&number=" or the end), or 0. */
    private static int shareId(String text, String base) {
        // Checked first, because every text starts with an empty base and would otherwise match.
        if (base.isEmpty() || !text.startsWith(base)) {
            return 0;
        }
        // Example: with base "B" and text "B42&a=1", the remainder is "42&a=1", and splitting on
        // "&" gives "42", so the result is 42. Text "Bxyz" gives "xyz", which fails the digit
        // check below.
        String id = text.substring(base.length()).split("&")[0];
        // Allowing at most nine digits keeps parseInt below the int limit, so it cannot throw. An
        // empty or longer id returns 0.
        return id.matches("\\d{1,9}") ? Integer.parseInt(id) : 0;
    }

    @Override
    public boolean onItemLongClick(RecyclerView recyclerView, int position) {
        // false skips the slide animation. Returning true lets the bar adapter move its highlight
        // to this tab.
        pager.setCurrentItem(position, false);
        return true;
    }

    /**
     * 版本更新：比较版本号，弹出更新对话框。
     */
    public static final class UpdateHelper {

        private UpdateHelper() {
        }

        /** True when versionNum ("1.2.0") is above this app's versionName, compared part by part. */
        public static boolean hasNewVersion(String versionNum) {
            String current;
            try {
                Context context = AppHolder.getInstance().context;
                // If the package cannot be found, the check reports no update.
                current = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
            } catch (PackageManager.NameNotFoundException e) {
                return false;
            }
            String[] latest = versionNum.split("\\.");
            // A null versionName counts as all zeros, so any non-zero part in versionNum makes it
            // newer.
            String[] installed = current == null ? new String[0] : current.split("\\.");
            // Walks the longer of the two lists, treating a missing part as 0. Example: "1.10"
            // against "1.9" ties at 1, then 10 > 9 gives true. "1.2" against "1.2.0" never differs
            // and gives false.
            for (int i = 0; i < Math.max(latest.length, installed.length); i++) {
                int a = i < latest.length ? parse(latest[i]) : 0;
                int b = i < installed.length ? parse(installed[i]) : 0;
                if (a != b) {
                    return a > b;
                }
            }
            return false;
        }

        /**
         * A non-numeric part such as "1a" compares as 0. Surrounding spaces are trimmed before
         * parsing.
         */
        private static int parse(String part) {
            try {
                return Integer.parseInt(part.trim());
            } catch (NumberFormatException e) {
                return 0;
            }
        }

        /** Offers latestUpdate; a forced update (level_type 1) closes the app on cancel. */
        public static void showUpdateDialog(Activity activity) {
            // No check has succeeded yet, so there is nothing to offer.
            if (latestUpdate == null) {
                return;
            }
            // HomeSuccessCallback reads the download URL from updateBean after the user confirms,
            // so it must be assigned before the dialog is shown.
            updateBean = latestUpdate;
            View view = LayoutInflater.from(activity).inflate(R.layout.dialog_update, null);
            ((TextView) view.findViewById(R.id.tv_update_title)).setText(
                    activity.getString(R.string.update_title, updateBean.getVersion_num()));
            ((TextView) view.findViewById(R.id.tv_update_content)).setText(updateBean.getContent());
            // The dialog is not cancelable, so back and outside taps cannot dismiss it, and only
            // the two buttons act on it.
            AlertDialog dialog = new AlertDialog.Builder(activity).setView(view).setCancelable(false).create();
            HomeSuccessCallback callback = new HomeSuccessCallback(activity);
            // Both buttons share one callback. The confirm listener gets false, and the cancel
            // listener gets true only when level_type is 1.
            view.findViewById(R.id.btn_update_confirm).setOnClickListener(new UpdateConfirmClickListener(dialog, callback, false));
            view.findViewById(R.id.btn_update_cancel).setOnClickListener(
                    new ExitOrCancelClickListener(dialog, callback, updateBean.getLevel_type() == 1));
            dialog.show();
        }
    }
}
