package app.click;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * 栈管理器：持有 Application，并按创建顺序记录存活的 Activity。
 * MainApplication.onCreate sets application and registers this as the lifecycle callbacks.
 */
public final class AppHolder implements Application.ActivityLifecycleCallbacks {

    private static final AppHolder INSTANCE = new AppHolder();

    public Application application;
    /** The application as a Context, set at start beside application. */
    public Context context;
    /** The last resumed activity that has not been destroyed. */
    public Activity activity;
    /** Live activities in creation order, keyed by their identity string. */
    public final LinkedHashMap<String, Activity> activities = new LinkedHashMap<>();
    /** Every permission constant of Manifest.permission, filled at start. */
    public final List<String> permissions = new ArrayList<>();

    private AppHolder() {
    }

    public static AppHolder getInstance() {
        return INSTANCE;
    }

    /** Closes every live activity, newest first. */
    public void finishAllActivities() {
        List<Activity> list = new ArrayList<>(activities.values());
        for (int i = list.size() - 1; i >= 0; i--) {
            list.get(i).finish();
        }
    }

    /** Closes every live activity of the given class. */
    public void finishActivity(Class<? extends Activity> clazz) {
        for (Activity live : new ArrayList<>(activities.values())) {
            if (live.getClass() == clazz) {
                live.finish();
            }
        }
    }

    @Override
    public void onActivityCreated(Activity created, Bundle savedInstanceState) {
        activities.put(created.toString(), created);
        activity = created;
    }

    @Override
    public void onActivityStarted(Activity started) {
    }

    @Override
    public void onActivityResumed(Activity resumed) {
        activity = resumed;
    }

    @Override
    public void onActivityPaused(Activity paused) {
    }

    @Override
    public void onActivityStopped(Activity stopped) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity saved, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity destroyed) {
        activities.remove(destroyed.toString());
        if (activity == destroyed) {
            activity = null;
        }
    }
}
