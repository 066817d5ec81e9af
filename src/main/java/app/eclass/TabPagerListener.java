package app.eclass;

import app.model.ChangeListener;
import app.databinding.MainTabBinding;

public final class TabPagerListener implements ChangeListener {

    public final MainTabBinding binding;

    public TabPagerListener(MainTabBinding mainTabBinding) {
        this.binding = mainTabBinding;
    }

    /**
     * The selected tab index goes straight to the pager.
     */
    @Override
    public final void onSelect(int i) {
        this.binding.viewPager.setCurrentItem(i);
    }

    @Override
    public final void onReset() {
    }
}
