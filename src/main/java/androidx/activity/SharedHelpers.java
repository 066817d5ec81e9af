/*
 * Stateless static helpers. Some append to a StringBuilder and return its whole contents. Some map
 * small integers to names or indexes. Others build a one-entry map, a presenter or a
 * dispatcher-factory iterator. Most lookups throw NullPointerException, via throw null, outside
 * their range.
 */
package androidx.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.view.Window;
import android.view.WindowManager;

import androidx.fragment.app.Fragment;

import com.business.base.BasePresenter;

import kotlinx.coroutines.android.AndroidDispatcherFactory;

import java.util.Arrays;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Objects;
import java.util.ServiceConfigurationError;

import kotlinx.coroutines.internal.MainDispatcherFactory;

public final class SharedHelpers {

    /**
     * Applies layoutParams to the dialog's window, then returns getWindow() again so callers can
     * chain window calls.
     */
    public static Window applyWindowAttributes(AlertDialog dialog, WindowManager.LayoutParams layoutParams) {
        dialog.getWindow().setAttributes(layoutParams);
        return dialog.getWindow();
    }

    /**
     * Returns a new insertion-ordered map holding just this one pair.
     */
    public static LinkedHashMap singleEntryMap(String key, String value) {
        LinkedHashMap linkedHashMap = new LinkedHashMap();
        linkedHashMap.put(key, value);
        return linkedHashMap;
    }

    /**
     * The null check applies to context with message as the exception text, but the presenter is
     * built from presenterContext.
     */
    public static BasePresenter newPresenter(Context context, String message, Context presenterContext) {
        Objects.requireNonNull(context, message);
        return new BasePresenter(presenterContext);
    }

    public static Iterator mainDispatcherFactories() {
        Iterator it;
        try {
            // Builds a one-element iterator over a new AndroidDispatcherFactory; any Throwable is
            // rethrown as ServiceConfigurationError, keeping its message and cause.
            it = Arrays.asList(new MainDispatcherFactory[]{new AndroidDispatcherFactory()}).iterator();
        } catch (Throwable e) {
            throw new ServiceConfigurationError(e.getMessage(), e);
        }
        return it;
    }

    public static void throwNull(int i, int i2, Class cls) {
        // Ignores its arguments; throwing a null reference always raises NullPointerException.
        throw null;
    }

    public static String concat(String prefix, Fragment fragment, String suffix) {
        // Concatenation uses the fragment's toString, and a null part appears as the text null.
        return prefix + fragment + suffix;
    }

    public static int hashStep(String str, int i, int i2) {
        // Example: "a" hashes to 97, so hashStep("a", 1, 31) = (97 + 1) * 31 = 3038; large results
        // wrap on int overflow.
        return (str.hashCode() + i) * i2;
    }

    public static String appendIntAndString(StringBuilder sb, int i, String str) {
        sb.append(i);
        sb.append(str);
        return sb.toString();
    }

    public static String appendTwoStrings(StringBuilder sb, String str, String str2) {
        sb.append(str);
        sb.append(str2);
        return sb.toString();
    }

    /**
     * The returned string is the builder's entire contents, not just the two appended values.
     */
    public static String appendIntAndChar(StringBuilder sb, int i, char c) {
        sb.append(i);
        sb.append(c);
        return sb.toString();
    }

    public static String errorCorrectionLevelName(int level) {
        if (level == 1) return "L";
        if (level == 2) return "M";
        if (level == 3) return "Q";
        if (level == 4) return "H";
        // Values outside 1 to 4 throw NullPointerException.
        throw null;
    }

    public static String alignmentName(int alignment) {
        if (alignment == 1) return "UNKNOWN";
        if (alignment == 2) return "HORIZONTAL_DIMENSION";
        if (alignment == 3) return "VERTICAL_DIMENSION";
        if (alignment == 4) return "LEFT";
        if (alignment == 5) return "RIGHT";
        if (alignment == 6) return "TOP";
        if (alignment == 7) return "BOTTOM";
        if (alignment == 8) return "BASELINE";
        // Unmapped values give the four-letter text null, not a null reference.
        return "null";
    }

    public static final int[] REVERSED_PAIRS = new int[]{2, 1, 4, 3};

    /**
     * Maps 1 to 5 onto 0 to 4, e.g. 3 gives 2L; other values throw NullPointerException.
     */
    public static long levelIndex(int index) {
        if (index == 1) return 0L;
        if (index == 2) return 1L;
        if (index == 3) return 2L;
        if (index == 4) return 3L;
        if (index == 5) return 4L;
        throw null;
    }
    /**
     * Returns 1 or 2 unchanged; anything else throws NullPointerException.
     */
    public static int checkedIndex(int index) {
        if (index == 1) return 1;
        if (index == 2) return 2;
        throw null;
    }
}
