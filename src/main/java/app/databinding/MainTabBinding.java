/*
 * Holds final references to every view of main_tab, a FrameLayout-rooted page. It covers back,
 * close and share images, a cover image, a CommonTabLayout over a ViewPager, price and pay texts,
 * an amount EditText, a warning text and a pay-state panel. inflate inflates the layout without a
 * parent and passes each child through the generic find helper. That helper either returns the
 * view typed to the constructor parameter it fills, or throws a NullPointerException that names
 * the missing id. check_pay_state_layout is looked up once and passed into two constructor slots.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;
import com.business.school.R;
import com.flyco.tablayout.CommonTabLayout;

/**
 * View binding of main_tab: the e-class detail page (EClassDetailFragment) with its cover and
 * try-play container, the intro/outline/notes tabs, the price bar and the pay-option panel.
 */
public final class MainTabBinding implements ViewBinding {
    public final FrameLayout rootLayout;
    public final ImageView backBtn;
    public final View backgroundView;
    public final LinearLayout checkPayStateLayout;
    public final TextView classPrice;
    public final TextView classPriceDialog;
    public final ImageView closeBtn;
    public final ImageView courseImage;
    public final EditText etInputAmount;
    public final TextView jumpToClass;
    public final TextView payNow;
    public final TextView payNowDialog;
    /**
     * When the binding comes from inflate, this is the same object as checkPayStateLayout, so
     * changing visibility or children through either field changes both. A caller using the
     * constructor directly can pass two different views.
     */
    public final LinearLayout payOptionsLayout;
    public final TextView rbPay;
    public final TextView rbPayState;
    public final RelativeLayout rlPay;
    public final RelativeLayout rlStatePay;
    public final ImageView shareBtn;
    public final CommonTabLayout tabLayout;
    public final TextView teacherIntroduction;
    public final FrameLayout topFragmentContainer;
    public final ViewPager viewPager;
    public final TextView warningText;

    public MainTabBinding(FrameLayout rootLayout, ImageView backBtn, View backgroundView, LinearLayout checkPayStateLayout, TextView classPrice, TextView classPriceDialog, ImageView closeBtn, ImageView courseImage, EditText etInputAmount, TextView jumpToClass, TextView payNow, TextView payNowDialog, LinearLayout payOptionsLayout, TextView rbPay, TextView rbPayState, RelativeLayout rlPay, RelativeLayout rlStatePay, ImageView shareBtn, CommonTabLayout tabLayout, TextView teacherIntroduction, FrameLayout topFragmentContainer, ViewPager viewPager, TextView warningText) {
        this.rootLayout = rootLayout;
        this.backBtn = backBtn;
        this.backgroundView = backgroundView;
        this.checkPayStateLayout = checkPayStateLayout;
        this.classPrice = classPrice;
        this.classPriceDialog = classPriceDialog;
        this.closeBtn = closeBtn;
        this.courseImage = courseImage;
        this.etInputAmount = etInputAmount;
        this.jumpToClass = jumpToClass;
        this.payNow = payNow;
        this.payNowDialog = payNowDialog;
        this.payOptionsLayout = payOptionsLayout;
        this.rbPay = rbPay;
        this.rbPayState = rbPayState;
        this.rlPay = rlPay;
        this.rlStatePay = rlStatePay;
        this.shareBtn = shareBtn;
        this.tabLayout = tabLayout;
        this.teacherIntroduction = teacherIntroduction;
        this.topFragmentContainer = topFragmentContainer;
        this.viewPager = viewPager;
        this.warningText = warningText;
    }

    @Override
    public View getRoot() {
        return rootLayout;
    }

    /**
     * T is inferred from the target the result is passed to, here each constructor parameter. A
     * found view of another class is not caught in find; it fails with ClassCastException at the
     * call site.
     */
    private static <T extends View> T find(View view, int id) {
        T child = ViewBindings.findChildViewById(view, id);
        // Throwing at the first null stops inflate before any later lookup, so the message reports
        // one id, never the full set of missing views.
        if (child == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        }
        return child;
    }

    public static MainTabBinding inflate(LayoutInflater layoutInflater) {
        // No parent and attachToRoot false, so the root returned is detached until the caller
        // places it.
        View view = layoutInflater.inflate(R.layout.main_tab, null, false);
        // The pay options are the pay layer itself: the enrol listeners read its visibility as the
        // layer's.
        LinearLayout payLayer = find(view, R.id.check_pay_state_layout);
        // Java evaluates the arguments left to right, so the find calls run in the order written
        // and the first one that fails decides the reported id. check_pay_state_layout has already
        // been checked above, so it is reported before any of these. The root cast expects a
        // FrameLayout.
        return new MainTabBinding((FrameLayout) view,
                find(view, R.id.back_btn), find(view, R.id.background_view), payLayer,
                find(view, R.id.class_price), find(view, R.id.class_price_dialog), find(view, R.id.close_btn),
                find(view, R.id.course_image), find(view, R.id.et_input_amount), find(view, R.id.jump_to_class),
                find(view, R.id.pay_now), find(view, R.id.pay_now_dialog), payLayer,
                find(view, R.id.rb_pay), find(view, R.id.rb_pay_state), find(view, R.id.rl_pay),
                find(view, R.id.rl_state_pay), find(view, R.id.share_btn), find(view, R.id.tab_layout),
                find(view, R.id.teacher_introduction), find(view, R.id.top_fragment_container), find(view, R.id.view_pager),
                find(view, R.id.warning_text));
    }
}
