/*
 * Holds the views of one of two different layouts in a single binding type, and the int variant
 * records which constructor built it. Fields are typed as broad supertypes (View, ViewGroup,
 * Object) so each slot can hold either layout's view. getRoot reads variant to cast the shared
 * container back to the right root type. There is no inflate method, so a caller must pick the
 * constructor that matches the layout it inflated.
 */
package app.databinding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.business.module.mine.widget.NestedViewPager;
import com.business.module.mine.widget.XCollapsingToolbarLayout;

public final class CollapsingPageBinding implements androidx.viewbinding.ViewBinding {
    /**
     * Variant 0 returns the container as a LinearLayout. Every other value, including 1, takes the
     * CoordinatorLayout cast, which throws ClassCastException if the container is not one.
     */
    @Override
    public final View getRoot() {
        switch (this.variant) {
            case 0:
                return (LinearLayout) this.container;
            default:
                return (CoordinatorLayout) this.container;
        }
    }
    // Which of the two layouts this binding was built from; decides the root type
    public final int variant;
    public final ViewGroup container;

    public final ViewGroup listLayout;
    /**
     * Typed as Object because variant 1 stores a NestedViewPager here and variant 0 stores a
     * TitleBarBinding; callers must check variant before casting.
     */
    public final Object pagerView;

    public final View topView;
    public final ImageView backImage;
    public final ViewGroup navBar;

    public final ImageView avatarView;
    public final TextView titleText;

    public final TextView subtitleText;
    public final View actionView;
    public final View infoView;
    /**
     * Variant 1, with a CoordinatorLayout root. The RecyclerView fills listLayout and the Toolbar
     * fills navBar, and both fit because each is a ViewGroup.
     */
    public CollapsingPageBinding(CoordinatorLayout coordinatorLayout, XCollapsingToolbarLayout xCollapsingToolbarLayout, ImageView imageView, AppCompatImageView appCompatImageView, RecyclerView recyclerView, Toolbar toolbar, TextView textView, TextView textView2, TextView textView3, TextView textView4, NestedViewPager nestedViewPager) {
        this.variant = 1;
        this.container = coordinatorLayout;
        this.topView = xCollapsingToolbarLayout;
        this.backImage = imageView;
        this.avatarView = appCompatImageView;
        this.listLayout = recyclerView;
        this.navBar = toolbar;
        this.titleText = textView;
        this.subtitleText = textView2;
        this.infoView = textView3;
        this.actionView = textView4;
        this.pagerView = nestedViewPager;
    }


    /**
     * Variant 0 fills the same slots with RelativeLayouts and ImageViews, and the title bar
     * binding goes into pagerView, so a field's runtime type depends on the variant.
     */
    public CollapsingPageBinding(LinearLayout linearLayout, ImageView imageView, ImageView imageView2, ImageView imageView3, RelativeLayout relativeLayout, RelativeLayout relativeLayout2, RelativeLayout relativeLayout3, RelativeLayout relativeLayout4, TitleBarBinding titleBarBinding, TextView textView, TextView textView2) {
        this.variant = 0;
        this.container = linearLayout;
        this.backImage = imageView;
        this.topView = imageView2;
        this.avatarView = imageView3;
        this.listLayout = relativeLayout;
        this.navBar = relativeLayout2;
        this.infoView = relativeLayout3;
        this.actionView = relativeLayout4;
        this.pagerView = titleBarBinding;
        this.titleText = textView;
        this.subtitleText = textView2;
    }
}
