/*
 * Inflates the stage purchase confirmation layout and checks its eighteen required children one id
 * at a time before building a holder with public final fields. The included title bar is found as
 * a plain View and is wrapped by TitleBarBinding.bind only in the final constructor call, after
 * every other lookup has passed. Any absent id stops inflate with a NullPointerException that
 * names the resource. A binding returned by inflate therefore has every field set.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.business.school.R;

/**
 * View binding of fragment_eclass_payment: the order confirmation page of a stage purchase (EClassStagePaymentFragment).
 */
public final class FragmentEclassPaymentBinding implements ViewBinding {
    /**
     * Each field is set once by the constructor. The constructor does no null checks, so fields
     * are guaranteed non-null only for bindings created by inflate.
     */
    public final LinearLayout rootLayout;
    public final TitleBarBinding titleBar;
    public final ImageView imgCover;
    public final TextView tvCouTitle;
    public final TextView tvPrice;
    public final RelativeLayout rlPay;
    /**
     * rbPay, rbPayCompany, rbPayWechat and rbPayAli are typed TextView. The views the layout
     * declares under those ids must be TextView or a subclass, or inflate fails.
     */
    public final TextView rbPay;
    public final TextView tvPayHint;
    public final TextView tvHint;
    public final RelativeLayout rlCompany;
    public final TextView rbPayCompany;
    public final TextView tvCompanyHint;
    public final RelativeLayout rlWechat;
    public final TextView rbPayWechat;
    public final RelativeLayout rlAli;
    public final TextView rbPayAli;
    public final TextView tvIntroduce;
    public final TextView tvPriceBottom;
    public final TextView tvPay;

    public FragmentEclassPaymentBinding(LinearLayout rootLayout, TitleBarBinding titleBar, ImageView imgCover, TextView tvCouTitle, TextView tvPrice, RelativeLayout rlPay, TextView rbPay, TextView tvPayHint, TextView tvHint, RelativeLayout rlCompany, TextView rbPayCompany, TextView tvCompanyHint, RelativeLayout rlWechat, TextView rbPayWechat, RelativeLayout rlAli, TextView rbPayAli, TextView tvIntroduce, TextView tvPriceBottom, TextView tvPay) {
        this.rootLayout = rootLayout;
        this.titleBar = titleBar;
        this.imgCover = imgCover;
        this.tvCouTitle = tvCouTitle;
        this.tvPrice = tvPrice;
        this.rlPay = rlPay;
        this.rbPay = rbPay;
        this.tvPayHint = tvPayHint;
        this.tvHint = tvHint;
        this.rlCompany = rlCompany;
        this.rbPayCompany = rbPayCompany;
        this.tvCompanyHint = tvCompanyHint;
        this.rlWechat = rlWechat;
        this.rbPayWechat = rbPayWechat;
        this.rlAli = rlAli;
        this.rbPayAli = rbPayAli;
        this.tvIntroduce = tvIntroduce;
        this.tvPriceBottom = tvPriceBottom;
        this.tvPay = tvPay;
    }

    @Override
    public LinearLayout getRoot() {
        return rootLayout;
    }

    /**
     * Builds the exception instead of throwing it, so each call site reads throw missing(...) and
     * the compiler sees that branch end. The message carries the absent id's full resource name in
     * the form package:id/entry.
     */
    private static NullPointerException missing(View view, int id) {
        return new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    public static FragmentEclassPaymentBinding inflate(LayoutInflater layoutInflater) {
        // With a null parent and attachToRoot false, the root is returned detached. The layout_
        // attributes on its XML root element are ignored, because no parent exists to create
        // layout params from them.
        View view = layoutInflater.inflate(R.layout.fragment_eclass_payment, null, false);
        // findChildViewById walks the root's children and their subtrees but never matches the
        // root itself. The title bar stays a plain View here and is only wrapped at the end.
        View titleBarView = ViewBindings.findChildViewById(view, R.id.title_bar_view);
        if (titleBarView == null) {
            throw missing(view, R.id.title_bar_view);
        }
        // The lookups run in this fixed order and stop at the first absent id, so the exception
        // names only that id even if later views are missing too. For example, a layout lacking
        // both rb_pay and tv_pay reports rb_pay.
        ImageView imgCover = ViewBindings.findChildViewById(view, R.id.img_cover);
        if (imgCover == null) {
            throw missing(view, R.id.img_cover);
        }
        // The generic result is cast at this assignment. A view of the wrong type under this id
        // fails here with ClassCastException rather than reaching the null check.
        TextView tvCouTitle = ViewBindings.findChildViewById(view, R.id.tv_cou_title);
        if (tvCouTitle == null) {
            throw missing(view, R.id.tv_cou_title);
        }
        TextView tvPrice = ViewBindings.findChildViewById(view, R.id.tv_price);
        if (tvPrice == null) {
            throw missing(view, R.id.tv_price);
        }
        RelativeLayout rlPay = ViewBindings.findChildViewById(view, R.id.rl_pay);
        if (rlPay == null) {
            throw missing(view, R.id.rl_pay);
        }
        TextView rbPay = ViewBindings.findChildViewById(view, R.id.rb_pay);
        if (rbPay == null) {
            throw missing(view, R.id.rb_pay);
        }
        TextView tvPayHint = ViewBindings.findChildViewById(view, R.id.tv_pay_hint);
        if (tvPayHint == null) {
            throw missing(view, R.id.tv_pay_hint);
        }
        TextView tvHint = ViewBindings.findChildViewById(view, R.id.tv_hint);
        if (tvHint == null) {
            throw missing(view, R.id.tv_hint);
        }
        RelativeLayout rlCompany = ViewBindings.findChildViewById(view, R.id.rl_company);
        if (rlCompany == null) {
            throw missing(view, R.id.rl_company);
        }
        TextView rbPayCompany = ViewBindings.findChildViewById(view, R.id.rb_pay_company);
        if (rbPayCompany == null) {
            throw missing(view, R.id.rb_pay_company);
        }
        TextView tvCompanyHint = ViewBindings.findChildViewById(view, R.id.tv_company_hint);
        if (tvCompanyHint == null) {
            throw missing(view, R.id.tv_company_hint);
        }
        RelativeLayout rlWechat = ViewBindings.findChildViewById(view, R.id.rl_wechat);
        if (rlWechat == null) {
            throw missing(view, R.id.rl_wechat);
        }
        TextView rbPayWechat = ViewBindings.findChildViewById(view, R.id.rb_pay_wechat);
        if (rbPayWechat == null) {
            throw missing(view, R.id.rb_pay_wechat);
        }
        RelativeLayout rlAli = ViewBindings.findChildViewById(view, R.id.rl_ali);
        if (rlAli == null) {
            throw missing(view, R.id.rl_ali);
        }
        TextView rbPayAli = ViewBindings.findChildViewById(view, R.id.rb_pay_ali);
        if (rbPayAli == null) {
            throw missing(view, R.id.rb_pay_ali);
        }
        TextView tvIntroduce = ViewBindings.findChildViewById(view, R.id.tv_introduce);
        if (tvIntroduce == null) {
            throw missing(view, R.id.tv_introduce);
        }
        TextView tvPriceBottom = ViewBindings.findChildViewById(view, R.id.tv_price_bottom);
        if (tvPriceBottom == null) {
            throw missing(view, R.id.tv_price_bottom);
        }
        TextView tvPay = ViewBindings.findChildViewById(view, R.id.tv_pay);
        if (tvPay == null) {
            throw missing(view, R.id.tv_pay);
        }
        // The cast requires the layout's root element to be a LinearLayout; otherwise this line
        // throws ClassCastException after every lookup has succeeded. No TitleBarBinding is built
        // if any earlier check threw.
        return new FragmentEclassPaymentBinding((LinearLayout) view, TitleBarBinding.bind(titleBarView), imgCover, tvCouTitle, tvPrice, rlPay, rbPay, tvPayHint, tvHint, rlCompany, rbPayCompany, tvCompanyHint, rlWechat, rbPayWechat, rlAli, rbPayAli, tvIntroduce, tvPriceBottom, tvPay);
    }
}
