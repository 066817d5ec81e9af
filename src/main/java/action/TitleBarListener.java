/*
 * Lets a page hold a TitleBar, set its title and receive its clicks, and gives a recursive search
 * that finds such a bar inside a view tree.
 */
package action;

import android.view.View;
import android.view.ViewGroup;

import com.hjq.bar.OnTitleBarListener;
import com.hjq.bar.TitleBar;

/**
 * 标题栏意图：找到布局里的 TitleBar 并响应它的点击。
 */
public interface TitleBarListener extends OnTitleBarListener {

    TitleBar getTitleBar();

    void setTitle(int resId);

    void setTitle(CharSequence title);

    /** Looks for a TitleBar in the group and its descendants, depth first; null if none. */
    default TitleBar obtainTitleBar(ViewGroup group) {
        if (group == null) {
            return null;
        }
        for (int i = 0; i < group.getChildCount(); i++) {
            View view = group.getChildAt(i);
            if (view instanceof TitleBar) {
                return (TitleBar) view;
            }
            // A child is checked before its subtree, and that subtree is searched fully before the
            // next sibling, so a bar nested in the first child wins over one that is the second
            // child; a found bar's own children are never searched.
            if (view instanceof ViewGroup) {
                TitleBar titleBar = obtainTitleBar((ViewGroup) view);
                if (titleBar != null) {
                    return titleBar;
                }
            }
        }
        return null;
    }
}
