/*
 * Supplies fragments to a ViewPager from the list filled by add, in insertion order, through the
 * activity's support FragmentManager.
 */
package adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;

/**
 * Fragment pager over the pages added with add, in the order they were added.
 */
public final class TabPagerAdapter extends FragmentPagerAdapter {
    public final ArrayList<Fragment> fragments = new ArrayList<>();

    public TabPagerAdapter(FragmentActivity activity) {
        super(activity.getSupportFragmentManager());
    }

    public final void add(Fragment fragment) {
        this.fragments.add(fragment);
    }

    @Override
    public final int getCount() {
        return this.fragments.size();
    }

    @Override
    public final Fragment getItem(int position) {
        // Returns the stored instance itself; a position at or past getCount throws
        // IndexOutOfBoundsException.
        return this.fragments.get(position);
    }
}
