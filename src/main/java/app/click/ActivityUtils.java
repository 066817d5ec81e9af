/*
 * Finds a visible activity and posts UI work onto its content view. getTopActivity walks the
 * activity map held by AppHolder, keeps the entries that are not finishing, and picks the last one
 * in key order whose window alpha is above zero. refreshContent and showMessage both ignore a
 * null, finishing or destroyed activity. They swap a fully transparent one (alpha exactly 0) for
 * that top activity, then post a task to its android.R.id.content view.
 */
package app.click;

import android.app.Activity;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.view.Window;

import java.util.ArrayList;
import java.util.Set;

import androidx.activity.PostedAction;

import kotlin.jvm.internal.Ref;

public final class ActivityUtils {
    public static Activity getTopActivity() {
        AppHolder appHolder = AppHolder.getInstance();
        ArrayList<Activity> list = new ArrayList<Activity>();

        Set<String> keys = appHolder.activities.keySet();

        // Copying the keys into an array means the loop walks a snapshot of the key set, not the
        // live view.
        String[] strings = new String[0];
        String[] keyArray = keys.toArray(strings);

        for (String key : keyArray) {
            Activity value = appHolder.activities.getOrDefault(key, null);
            if (value != null && !value.isFinishing()) {
                list.add(value);
            }
        }
        if (list.size() == 0) {
            return null;
        }
        // Scanning from the end returns the last qualifying entry; with A (alpha 1) then B (alpha
        // 0), B is skipped and A is returned, and if every alpha is 0 the result is null.
        for (int i = list.size() - 1; i >= 0 ; i--) {
            if (list.get(i).getWindow().getAttributes().alpha > 0) {
                return list.get(i);
            }
        }
        return null;
    }

    public static final void refreshContent(Activity activity) {
        if (activity == null) {
            return;
        }
        boolean isActive = !activity.isFinishing() && !activity.isDestroyed();
        if (!isActive) {
            return;
        }
        boolean isTransparent = activity.getWindow().getAttributes().alpha == 0.0F;
        if (isTransparent) {
            activity = getTopActivity();
        }
        if (activity == null) return;
        Window window = activity.getWindow();
        ViewGroup viewGroup = (ViewGroup) window.getDecorView().findViewById(android.R.id.content);
        if (viewGroup != null) {
            viewGroup.post(new PostedAction(7, viewGroup));
        }
    }
    public static final void showMessage(Activity activity, String titleTxt, String msgTxt) {
        Activity activity1;
        // Title and message must both be non-empty; a null or "" in either makes the call do
        // nothing.
        if (!TextUtils.isEmpty(titleTxt) && !TextUtils.isEmpty(msgTxt)) {
            if (activity == null) {
                return;
            } else {
                boolean isActive = !activity.isFinishing() && !activity.isDestroyed();
                if (!isActive) {
                    return;
                } else {
                    // Empty Kotlin ObjectRef holders go to the posted task, together with the
                    // view, the activity as passed in (not the replacement), and both texts.
                    Ref.ObjectRef dialogRef = new Ref.ObjectRef();
                    Ref.ObjectRef titleViewRef = new Ref.ObjectRef();
                    Ref.ObjectRef messageViewRef = new Ref.ObjectRef();
                    boolean isTransparent = activity.getWindow().getAttributes().alpha == 0.0F;
                    if (isTransparent) {
                        activity1 = getTopActivity();
                    } else {
                        activity1 = activity;
                    }

                    if (activity1 == null) {
                        return;
                    } else {
                        Window window = activity1.getWindow();
                        ViewGroup viewGroup1 = (ViewGroup) window.getDecorView().findViewById(android.R.id.content);
                        if (viewGroup1 != null) {
                            viewGroup1.post(new PermissionTipsTask(dialogRef, viewGroup1, activity, titleViewRef, messageViewRef, titleTxt, msgTxt));
                        }

                    }
                }
            }
        }
    }
}
