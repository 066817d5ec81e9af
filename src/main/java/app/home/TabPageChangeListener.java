package app.home;

import androidx.viewpager2.widget.ViewPager2;

import com.flyco.tablayout.CommonTabLayout;

/**
 * ViewPager2 页面变化监听器，用于同步更新 TabLayout 的选中状态
 *
 * 调用 TabLayout 的 setCurrentTab 方法来同步 Tab 与 ViewPager 的状态。
 */
public final class TabPageChangeListener extends ViewPager2.OnPageChangeCallback {

    /** 关联的 TabLayout 组件 */
    public final CommonTabLayout tabLayout;

    /**
     * 构造函数
     * @param tabLayout 需要同步的 TabLayout 实例
     */
    public TabPageChangeListener(CommonTabLayout tabLayout) {
        this.tabLayout = tabLayout;
    }

    /**
     * 将 TabLayout 切换到对应位置
     *
     * @param position 页面的索引位置
     */
    @Override
    public void onPageSelected(int position) {
        // Mirrors the pager position onto the tab bar so the highlighted tab follows swipes.
        // Nothing happens if no tab layout was given.
        if (tabLayout != null) {
            tabLayout.setCurrentTab(position);
        }
    }
}
