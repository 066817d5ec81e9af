/*
 * Connects a tab strip to the ViewPager in the main tab binding. Selecting a tab moves the pager
 * to the same index, and reselecting the current tab does nothing.
 */
package app.eclass;

import com.flyco.tablayout.listener.OnTabSelectListener;
import app.databinding.MainTabBinding;

public final class TabPagerListener implements OnTabSelectListener {

    public final MainTabBinding binding;

    public TabPagerListener(MainTabBinding mainTabBinding) {
        this.binding = mainTabBinding;
    }

    @Override
    public final void onTabSelect(int i) {
        // The tab index is used directly as the page index, so tabs and pages must match in order
        // and count.
        this.binding.viewPager.setCurrentItem(i);
    }

    @Override
    public final void onTabReselect(int i) {
    }
}
