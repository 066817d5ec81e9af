package app.home;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import java.util.ArrayList;

/**
 * 首页ViewPager适配器
 *
 * 继承自 FragmentStateAdapter，用于管理和展示多个Fragment页面。
 * 在首页中用于切换"关注"和"发现"两个不同的内容页面。
 */
public final class HomePagerAdapter extends FragmentStateAdapter {

    /** 存储所有页面Fragment的列表 */
    public final ArrayList fragments;

    /**
     * 构造函数
     * @param activity 宿主Activity
     */
    public HomePagerAdapter(FragmentActivity activity) {
        super(activity);
        this.fragments = new ArrayList();
    }

    /**
     * 创建指定位置的Fragment
     * @param position 位置索引
     * @return 对应位置的Fragment
     */
    @Override
    public Fragment createFragment(int position) {
        // Returns the stored instance, not a new one. position must be below fragments.size(), or
        // get throws IndexOutOfBoundsException.
        return (Fragment) this.fragments.get(position);
    }

    /**
     * 获取页面总数
     * @return 页面数量
     */
    @Override
    public int getItemCount() {
        // The page count follows the list, so no pages exist until fragments are added.
        return this.fragments.size();
    }
}
