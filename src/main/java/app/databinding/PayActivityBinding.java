/*
 * Carries the views of the checkout layout as final fields. They cover a cover image, an included
 * title bar held as its own binding, the rows rlAli, rlWechat, rlCompany and rlPay with matching
 * rb TextViews, and texts for course title, introduction, price, hints and pay. It has no inflate
 * or bind, so the constructor is the only way to build it, and it copies the arguments without
 * null checks.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

/**
 * View binding of activity_pay (PayActivity, the checkout page), built by PayActivity.onCreate.
 */
public final class PayActivityBinding implements ViewBinding {
    public final LinearLayout rootLayout;
    public final ImageView imgCover;
    public final TextView rbPay;
    public final TextView rbPayAli;
    public final TextView rbPayCompany;
    public final TextView rbPayWechat;
    public final RelativeLayout rlAli;
    public final RelativeLayout rlCompany;
    public final RelativeLayout rlPay;
    public final RelativeLayout rlWechat;
    /**
     * Held as a TitleBarBinding, so the title bar's own views are reached through it rather than
     * through fields of this class.
     */
    public final TitleBarBinding titleBar;
    public final TextView tvCompanyHint;
    public final TextView tvCouTitle;
    public final TextView tvHint;
    public final TextView tvIntroduce;
    public final TextView tvPay;
    public final TextView tvPayHint;
    public final TextView tvPrice;
    public final TextView tvPriceBottom;

    /**
     * Nineteen parameters taken by position, twelve of them TextView. The order must follow the
     * field list exactly; two swapped TextViews still compile, and the mistake only shows as text
     * or clicks landing on the wrong view.
     */
    public PayActivityBinding(LinearLayout rootLayout, ImageView imgCover, TextView rbPay, TextView rbPayAli, TextView rbPayCompany, TextView rbPayWechat, RelativeLayout rlAli, RelativeLayout rlCompany, RelativeLayout rlPay, RelativeLayout rlWechat, TitleBarBinding titleBar, TextView tvCompanyHint, TextView tvCouTitle, TextView tvHint, TextView tvIntroduce, TextView tvPay, TextView tvPayHint, TextView tvPrice, TextView tvPriceBottom) {
        this.rootLayout = rootLayout;
        this.imgCover = imgCover;
        this.rbPay = rbPay;
        this.rbPayAli = rbPayAli;
        this.rbPayCompany = rbPayCompany;
        this.rbPayWechat = rbPayWechat;
        this.rlAli = rlAli;
        this.rlCompany = rlCompany;
        this.rlPay = rlPay;
        this.rlWechat = rlWechat;
        this.titleBar = titleBar;
        this.tvCompanyHint = tvCompanyHint;
        this.tvCouTitle = tvCouTitle;
        this.tvHint = tvHint;
        this.tvIntroduce = tvIntroduce;
        this.tvPay = tvPay;
        this.tvPayHint = tvPayHint;
        this.tvPrice = tvPrice;
        this.tvPriceBottom = tvPriceBottom;
    }

    /**
     * Returns the root as LinearLayout rather than View, so callers need no cast.
     */
    @Override
    public final LinearLayout getRoot() {
        return this.rootLayout;
    }
}
