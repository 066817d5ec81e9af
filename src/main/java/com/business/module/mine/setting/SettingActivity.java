/*
 * Builds the settings list and wires each row to a shared listener class, each picked by an action
 * number. The privacy-policy and about-us rows get their link targets from the "H5url" set in
 * MmkvStore. The cache row shows the total size of the app cache directory, found by walking the
 * tree recursively. Clearing the cache runs cacheClearTask, which deletes that tree off the main
 * thread and then resets the label on the UI thread. The logout row shows only for a logged-in
 * session. An update check request starts at the end of onCreate.
 */
package com.business.module.mine.setting;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import app.click.UserSession;
import app.databinding.ActivitySettingBinding;
import app.media.MmkvStore;
import app.setting.listener.MultiActionClickListener;
import app.setting.listener.MultiClickListener;
import app.setting.listener.SettingItemClickListener;
import app.setting.listener.SettingPrivacyOrUpdateClickListener;
import app.setting.listener.SettingWebLinkClickListener;
import app.setting.listener.UpdateCheckListener;
import com.business.api.UpdateApi;
import com.business.base.AbsMvpActivity;
import com.business.base.BaseMvpView;
import com.business.base.BasePresenter;
import com.gyf.immersionbar.ImmersionBar;
import com.hjq.http.EasyHttp;
import com.hjq.toast.Toaster;
import java.io.File;
import java.util.LinkedHashSet;
import java.util.Set;
import kotlin.jvm.internal.Ref;

/**
 * Settings: account safety, cache clearing, privacy settings, update check, privacy policy, about us
 * and logout.
 */
public final class SettingActivity extends AbsMvpActivity<BasePresenter> implements BaseMvpView {
    public static final int DEFAULT_FLAG = 0;
    public static final int DEFAULT_VALUE = 0;
    public ActivitySettingBinding binding;
    /**
     * Read once in onCreate. It decides whether the logout row is visible.
     */
    public boolean loggedIn;
    // Run on a worker thread after the clear-cache dialog is confirmed (SettingCacheClearListener).
    public final Runnable cacheClearTask = new Runnable() {
        @Override
        public void run() {
            // Only the directory's contents are removed. The cache directory itself stays.
            deleteFiles(getCacheDir());
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // View updates have to happen on the UI thread. The label is set to "0B"
                    // directly and the folder is not measured again.
                    binding.tvCacheSize.setText("0B");
                    Toaster.show("清除成功");
                }
            });
        }
    };

    @Override
    public BasePresenter createPresenter(Context context) {
        return new BasePresenter(context);
    }

    @Override
    public int getLayoutId() {
        return 0;
    }

    @Override
    public void initView() {
    }

    @Override
    public void initData() {
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        binding = ActivitySettingBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        ImmersionBar.setTitleBar(this, binding.titleBar.rightContainer);
        binding.titleBar.titleText.setText("设置");
        loggedIn = UserSession.isLoggedIn();
        binding.titleBar.backButton.setOnClickListener(new MultiActionClickListener(0, this));
        binding.rlAccountSafe.setOnClickListener(new SettingItemClickListener(this, 0));
        binding.rlClearCache.setOnClickListener(new SettingItemClickListener(this, 1));
        binding.rlPrivateSetting.setOnClickListener(new SettingPrivacyOrUpdateClickListener(this, 0));
        binding.rlUpdate.setOnClickListener(new SettingPrivacyOrUpdateClickListener(this, 1));
        // The link targets are the "key#url" entries the splash screen stored under "H5url".
        Ref.ObjectRef<String> privacyPolicyUrl = new Ref.ObjectRef<>();
        privacyPolicyUrl.element = "";
        Ref.ObjectRef<String> aboutUsUrl = new Ref.ObjectRef<>();
        aboutUsUrl.element = "";
        // An empty set is the default when the key is absent. The null check also covers a null
        // return.
        Set<String> urls = MmkvStore.getInstance().getStringSet("H5url", new LinkedHashSet<String>());
        if (urls != null) {
            // Entries are matched by prefix. If two entries share a prefix, the one iterated last
            // wins.
            for (String url : urls) {
                if (url.startsWith("privacy_policy_url")) {
                    // Keeps the text after the first '#'. For example, "privacy_policy_url#x"
                    // gives "x". An entry with no '#' is used whole.
                    privacyPolicyUrl.element = kotlin.text.StringsKt.substringAfter(url, "#", url);
                } else if (url.startsWith("about_us_url")) {
                    aboutUsUrl.element = kotlin.text.StringsKt.substringAfter(url, "#", url);
                }
            }
        }
        // The listener is given the holder itself, and the holder's element is already filled in
        // at this point.
        binding.rlPrivacyPolicy.setOnClickListener(new SettingWebLinkClickListener(this, privacyPolicyUrl, 0));
        binding.rlAboutUs.setOnClickListener(new SettingWebLinkClickListener(this, aboutUsUrl, 1));
        binding.tvLogout.setVisibility(loggedIn ? View.VISIBLE : View.GONE);
        binding.tvLogout.setOnClickListener(new MultiClickListener(2, this));
        // The size is computed synchronously while onCreate runs, so a large cache delays the
        // first frame.
        binding.tvCacheSize.setText(formatSize(folderSize(getCacheDir())));
        binding.viewUpdateDot.setVisibility(View.GONE);
        EasyHttp.post(this).api(new UpdateApi().setApp_type(1)).request(new UpdateCheckListener(this));
    }

    /**
     * Adds up file lengths recursively. A null or missing file gives 0, and a directory whose
     * listFiles returns null adds nothing.
     */
    private static long folderSize(File file) {
        if (file == null || !file.exists()) {
            return 0;
        }
        if (file.isFile()) {
            return file.length();
        }
        long size = 0;
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                size += folderSize(child);
            }
        }
        return size;
    }

    /**
     * Goes depth first, emptying each subdirectory before calling delete on it, because
     * File.delete fails on a non-empty directory. Failed deletes are ignored, and the top
     * directory is kept.
     */
    private static void deleteFiles(File dir) {
        File[] children = dir != null ? dir.listFiles() : null;
        if (children == null) {
            return;
        }
        for (File child : children) {
            if (child.isDirectory()) {
                deleteFiles(child);
            }
            child.delete();
        }
    }

    /**
     * Converts using binary units, with Locale.US so the decimal point is always '.'. For example,
     * 1023 gives "1023B", 1536 gives "1.5KB" and 1048576 gives "1.0MB". Anything of a gigabyte or
     * more is still shown in MB.
     */
    private static String formatSize(long size) {
        if (size < 1024) {
            return size + "B";
        }
        if (size < 1024 * 1024) {
            return String.format(java.util.Locale.US, "%.1fKB", size / 1024.0);
        }
        return String.format(java.util.Locale.US, "%.1fMB", size / (1024.0 * 1024.0));
    }
}
