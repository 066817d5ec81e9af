/*
 * Pairs a Context getter with the soft keyboard helpers it inherits.
 */
package action;

import android.content.Context;

import app.action.KeyboardAction;

/**
 * Activity 行为：上下文与软键盘（软键盘见 {@link KeyboardAction}）。
 */
public interface ActivityBase extends KeyboardAction {

    Context getContext();
}
