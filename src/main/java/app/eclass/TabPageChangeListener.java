/*
 * Keeps the tab strip of the main tab layout in step with a ViewPager. Each selected page index is
 * passed straight to setCurrentTab, so page and tab indices must line up.
 */
package app.eclass;

import androidx.viewpager.widget.ViewPager;

import app.databinding.MainTabBinding;

public final class TabPageChangeListener implements ViewPager.OnPageChangeListener {
    public final MainTabBinding binding;

    /**
     * Scroll progress and scroll state are ignored. Only page selection moves the tab.
     */
    @Override // androidx.viewpager.widget.ViewPager.OnPageChangeListener
    public void onPageScrollStateChanged(int state) {
    }

    @Override // androidx.viewpager.widget.ViewPager.OnPageChangeListener
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    public TabPageChangeListener(MainTabBinding mainTabBinding) {
        this.binding = mainTabBinding;
    }

    @Override // androidx.viewpager.widget.ViewPager.OnPageChangeListener
    public void onPageSelected(int position) {
        this.binding.tabLayout.setCurrentTab(position);
    }
}
