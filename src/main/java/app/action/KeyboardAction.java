package app.action;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * 软键盘行为：弹出、隐藏、切换（针对持有焦点的 view）。
 */
public interface KeyboardAction {

    /** Shows the soft keyboard for view; a null view does nothing. */
    default void showKeyboard(View view) {
        InputMethodManager manager = inputMethodManager(view);
        if (manager != null) {
            manager.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    /** Hides the soft keyboard that view holds; a null view does nothing. */
    default void hideKeyboard(View view) {
        InputMethodManager manager = inputMethodManager(view);
        if (manager != null) {
            manager.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /** Shows the soft keyboard if hidden, hides it if shown; a null view does nothing. */
    default void toggleSoftInput(View view) {
        InputMethodManager manager = inputMethodManager(view);
        if (manager != null) {
            manager.toggleSoftInput(0, 0);
        }
    }

    static InputMethodManager inputMethodManager(View view) {
        if (view == null) {
            return null;
        }
        return (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
    }
}
