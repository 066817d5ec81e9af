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
 * View binding of fragment_eclass_payment: the order confirmation page of a class or class stage
 * (EClassPaymentFragment, EClassStagePaymentFragment) with its four pay options.
 */
public final class FragmentEclassPaymentBinding implements ViewBinding {
    public final LinearLayout rootLayout;
    public final TitleBarBinding titleBar;
    public final ImageView imgCover;
    public final TextView tvCouTitle;
    public final TextView tvPrice;
    public final RelativeLayout rlPay;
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

    public FragmentEclassPaymentBinding(LinearLayout rootLayout,
            TitleBarBinding titleBar,
            ImageView imgCover,
            TextView tvCouTitle,
            TextView tvPrice,
            RelativeLayout rlPay,
            TextView rbPay,
            TextView tvPayHint,
            TextView tvHint,
            RelativeLayout rlCompany,
            TextView rbPayCompany,
            TextView tvCompanyHint,
            RelativeLayout rlWechat,
            TextView rbPayWechat,
            RelativeLayout rlAli,
            TextView rbPayAli,
            TextView tvIntroduce,
            TextView tvPriceBottom,
            TextView tvPay) {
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
    public final LinearLayout getRoot() {
        return this.rootLayout;
    }

    public static FragmentEclassPaymentBinding inflate(LayoutInflater layoutInflater) {
        View view = layoutInflater.inflate(R.layout.fragment_eclass_payment, null, false);
        View titleBarView = ViewBindings.findChildViewById(view, R.id.title_bar_view);
        if (titleBarView != null) {
            ImageView imgCover = ViewBindings.findChildViewById(view, R.id.img_cover);
            if (imgCover != null) {
                TextView tvCouTitle = ViewBindings.findChildViewById(view, R.id.tv_cou_title);
                if (tvCouTitle != null) {
                    TextView tvPrice = ViewBindings.findChildViewById(view, R.id.tv_price);
                    if (tvPrice != null) {
                        RelativeLayout rlPay = ViewBindings.findChildViewById(view, R.id.rl_pay);
                        if (rlPay != null) {
                            TextView rbPay = ViewBindings.findChildViewById(view, R.id.rb_pay);
                            if (rbPay != null) {
                                TextView tvPayHint = ViewBindings.findChildViewById(view, R.id.tv_pay_hint);
                                if (tvPayHint != null) {
                                    TextView tvHint = ViewBindings.findChildViewById(view, R.id.tv_hint);
                                    if (tvHint != null) {
                                        RelativeLayout rlCompany = ViewBindings.findChildViewById(view, R.id.rl_company);
                                        if (rlCompany != null) {
                                            TextView rbPayCompany = ViewBindings.findChildViewById(view, R.id.rb_pay_company);
                                            if (rbPayCompany != null) {
                                                TextView tvCompanyHint = ViewBindings.findChildViewById(view, R.id.tv_company_hint);
                                                if (tvCompanyHint != null) {
                                                    RelativeLayout rlWechat = ViewBindings.findChildViewById(view, R.id.rl_wechat);
                                                    if (rlWechat != null) {
                                                        TextView rbPayWechat = ViewBindings.findChildViewById(view, R.id.rb_pay_wechat);
                                                        if (rbPayWechat != null) {
                                                            RelativeLayout rlAli = ViewBindings.findChildViewById(view, R.id.rl_ali);
                                                            if (rlAli != null) {
                                                                TextView rbPayAli = ViewBindings.findChildViewById(view, R.id.rb_pay_ali);
                                                                if (rbPayAli != null) {
                                                                    TextView tvIntroduce = ViewBindings.findChildViewById(view, R.id.tv_introduce);
                                                                    if (tvIntroduce != null) {
                                                                        TextView tvPriceBottom = ViewBindings.findChildViewById(view, R.id.tv_price_bottom);
                                                                        if (tvPriceBottom != null) {
                                                                            TextView tvPay = ViewBindings.findChildViewById(view, R.id.tv_pay);
                                                                            if (tvPay != null) {
                                                                                return new FragmentEclassPaymentBinding((LinearLayout) view, TitleBarBinding.bind(titleBarView), imgCover, tvCouTitle, tvPrice, rlPay, rbPay, tvPayHint, tvHint, rlCompany, rbPayCompany, tvCompanyHint, rlWechat, rbPayWechat, rlAli, rbPayAli, tvIntroduce, tvPriceBottom, tvPay);
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        int[] ids = {R.id.title_bar_view, R.id.img_cover, R.id.tv_cou_title, R.id.tv_price, R.id.rl_pay, R.id.rb_pay, R.id.tv_pay_hint, R.id.tv_hint, R.id.rl_company, R.id.rb_pay_company, R.id.tv_company_hint, R.id.rl_wechat, R.id.rb_pay_wechat, R.id.rl_ali, R.id.rb_pay_ali, R.id.tv_introduce, R.id.tv_price_bottom, R.id.tv_pay};
        int missingId = ids[0];
        for (int id : ids) {
            if (ViewBindings.findChildViewById(view, id) == null) {
                missingId = id;
                break;
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }
}
