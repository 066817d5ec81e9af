/*
 * Backs a ViewPager with fragments added in order through addFragment, together with a parallel
 * list of titles. The pager's offscreen page limit is set on each update, and the fragment the
 * pager marks as primary is remembered in currentFragment.
 */
package adapter;

import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;

public final class TabFragmentAdapter extends FragmentPagerAdapter {
    public Fragment currentFragment;
    // when set, every page stays loaded in the pager
    public final boolean keepAllPages;
    public final ArrayList fragments = new ArrayList();
    public final ArrayList titles = new ArrayList();

    public TabFragmentAdapter(FragmentActivity activity) {
        super(activity.getSupportFragmentManager());
        // Always true here, so startUpdate sets the offscreen limit to the page count; with 4
        // fragments the limit is 4.
        this.keepAllPages = true;
    }

    public final void addFragment(Fragment fragment, CharSequence title) {
        this.fragments.add(fragment);
        this.titles.add(title);
    }

    @Override
    public final int getCount() {
        return this.fragments.size();
    }

    @Override
    public final void setPrimaryItem(ViewGroup viewGroup, int position, Object object) {
        super.setPrimaryItem(viewGroup, position, object);
        if (this.currentFragment != object) {
            this.currentFragment = (Fragment) object;
        }
    }

    @Override
    public final void startUpdate(ViewGroup viewGroup) {
        super.startUpdate(viewGroup);
        if (viewGroup instanceof ViewPager) {
            ((ViewPager) viewGroup).setOffscreenPageLimit(this.keepAllPages ? getCount() : 1);
        }
    }

    @Override
    public final Fragment getItem(int position) {
        return (Fragment) this.fragments.get(position);
    }

    @Override
    public final long getItemId(int position) {
        // Ids come from each fragment instance's hashCode, so an id follows the fragment object
        // rather than its position.
        return ((Fragment) this.fragments.get(position)).hashCode();
    }
}
