/*
 * Runs a checkout screen for spending 问点 on one item. PayLauncher packs cover, title, price and
 * model id into an Intent, and onCreate reads them back, binds the views by hand, shows price and
 * cover, and preselects a payment row from the signed-in user's balances and pay_set value. Row
 * clicks go to separate listener classes, and submitOrder posts an OrderPayApi request whose
 * response goes to PaySuccessListener. A pay callback placed in the shared
 * WechatPayHelper.callback slot forwards each result to PayHandler on the main looper, and a
 * PaySuccessEvent closes the screen.
 */
package com.business.module.mine.account;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Looper;
import android.os.Message;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import org.greenrobot.eventbus.Subscribe;

import com.bumptech.glide.RequestBuilder;
import com.business.api.pay.OrderPayApi;
import com.business.base.AbsMvpActivity;
import com.business.base.BaseMvpView;
import com.business.base.MvpPresenter;
import com.business.bean.UserInfo;
import com.business.module.expert.activity.DynamicDetailActivity;
import com.business.school.R;
import com.hjq.http.EasyHttp;

import app.ui.ClickDispatcher;
import app.click.UserSession;
import app.databinding.PayActivityBinding;
import app.databinding.TitleBarBinding;
import app.event.PaySuccessEvent;
import com.bumptech.glide.request.RequestOptions;
import app.click.ActionClickListener;
import app.mine.account.ChargeOrigin;
import app.mine.account.PayActivityClickListener;
import app.mine.account.PayButtonClickListener;
import app.mine.account.PaySuccessListener;
import com.gyf.immersionbar.ImmersionBar;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import app.media.DensityUtils;
import app.media.MmkvStore;
import app.media.PayCallback;
import app.media.WechatPayHelper;
import androidx.viewbinding.ViewBindings;
import com.bumptech.glide.Glide;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.LinkedHashSet;
import java.util.Set;

import org.greenrobot.eventbus.ThreadMode;

public final class PayActivity extends AbsMvpActivity implements BaseMvpView {

    public static final int DEFAULT_CODE = 0;

    public PayActivityBinding binding;
    /**
     * Kept at scale 4 after parsing; the labels show it rounded to scale 2.
     */
    public BigDecimal price;

    /**
     * Falls back to 0 when the launching Intent carries no model_id.
     */
    public int modelId;

    public UserInfo userInfo;

    /**
     * Both are filled through String.valueOf, so a missing extra becomes the text "null" rather
     * than null.
     */
    public String title = "";
    public String coverUrl = "";

    // 协议点击处理
    private final ClickableSpan clickableSpan = new ClickableSpan() {

        @Override
        public void onClick(View p0) {
            // The agreement address is read from the stored H5url set: an entry starting with
            // recharge_agreement_url yields the part after its first '#', or the whole entry if it
            // has no '#'.
            Set<String> urls = MmkvStore.getInstance().getStringSet("H5url", new LinkedHashSet<>());
            String url = "";
            if (urls != null) {
                for (String it : urls) {
                    if (it.startsWith("recharge_agreement_url")) {
                        url = kotlin.text.StringsKt.substringAfter(it, "#", it);
                    }
                }
            }
            DynamicDetailActivity.DynamicDetailLauncher.start(PayActivity.this, "用户充值购买协议", url);
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            super.updateDrawState(ds);
            ds.setUnderlineText(false);
        }
    };

    /**
     * Bound to the main looper, so PayHandler's handleMessage and the event it posts run on the
     * main thread whichever thread sends the message.
     */
    public final PayHandler handler = new PayHandler(Looper.getMainLooper());

    /**
     * Kept so onDestroy can tell whether the shared WechatPayHelper slot still holds this
     * instance's callback.
     */
    private PayCallback payCallback;

    /**
     * Delivered on the main thread, since finish() must be called from there.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onMessageEvent(PaySuccessEvent buySuccessMessage) {
        finish();
    }

    public static final class PayLauncher {
        /**
         * 启动结算台
         * coverUrl：图片地址
         * title：标题
         * price：花费问点
         */
        public static void start(
                FragmentActivity context,
                String coverUrl,
                String title,
                String price,
                int model_id
        ) {
            // The price travels as a String so onCreate can parse it as an exact decimal.
            Intent intent = new Intent(context, PayActivity.class);
            intent.putExtra("title", title);
            intent.putExtra("coverUrl", coverUrl);
            intent.putExtra("price", price);
            intent.putExtra("model_id", model_id);
            // A null context starts nothing.
            if (context != null) {
                context.startActivity(intent);
            }
        }
    }

    @Override
    public final MvpPresenter createPresenter(Context context) {
        return androidx.activity.SharedHelpers.newPresenter(context, "context", context);
    }

    @Override
    public final int getLayoutId() {
        return 0;
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Inflated with no parent, then each required child is looked up; any missing id fails at
        // once with missingView instead of a later null dereference.
        View root = getLayoutInflater().inflate(R.layout.activity_pay, null, false);
        ImageView imgCover = (ImageView) ViewBindings.findChildViewById(root, R.id.img_cover);
        if (imgCover == null) throw missingView(root, R.id.img_cover);
        TextView rbPay = (TextView) ViewBindings.findChildViewById(root, R.id.rb_pay);
        if (rbPay == null) throw missingView(root, R.id.rb_pay);
        TextView rbPayAli = (TextView) ViewBindings.findChildViewById(root, R.id.rb_pay_ali);
        if (rbPayAli == null) throw missingView(root, R.id.rb_pay_ali);
        TextView rbPayCompany = (TextView) ViewBindings.findChildViewById(root, R.id.rb_pay_company);
        if (rbPayCompany == null) throw missingView(root, R.id.rb_pay_company);
        TextView rbPayWechat = (TextView) ViewBindings.findChildViewById(root, R.id.rb_pay_wechat);
        if (rbPayWechat == null) throw missingView(root, R.id.rb_pay_wechat);
        RelativeLayout rlAli = (RelativeLayout) ViewBindings.findChildViewById(root, R.id.rl_ali);
        if (rlAli == null) throw missingView(root, R.id.rl_ali);
        RelativeLayout rlCompany = (RelativeLayout) ViewBindings.findChildViewById(root, R.id.rl_company);
        if (rlCompany == null) throw missingView(root, R.id.rl_company);
        RelativeLayout rlPay = (RelativeLayout) ViewBindings.findChildViewById(root, R.id.rl_pay);
        if (rlPay == null) throw missingView(root, R.id.rl_pay);
        RelativeLayout rlWechat = (RelativeLayout) ViewBindings.findChildViewById(root, R.id.rl_wechat);
        if (rlWechat == null) throw missingView(root, R.id.rl_wechat);
        View titleBarView = ViewBindings.findChildViewById(root, R.id.title_bar_view);
        if (titleBarView == null) throw missingView(root, R.id.title_bar_view);
        TitleBarBinding titleBar = TitleBarBinding.bind(titleBarView);
        TextView tvCompanyHint = (TextView) ViewBindings.findChildViewById(root, R.id.tv_company_hint);
        if (tvCompanyHint == null) throw missingView(root, R.id.tv_company_hint);
        TextView tvCouTitle = (TextView) ViewBindings.findChildViewById(root, R.id.tv_cou_title);
        if (tvCouTitle == null) throw missingView(root, R.id.tv_cou_title);
        TextView tvHint = (TextView) ViewBindings.findChildViewById(root, R.id.tv_hint);
        if (tvHint == null) throw missingView(root, R.id.tv_hint);
        TextView tvIntroduce = (TextView) ViewBindings.findChildViewById(root, R.id.tv_introduce);
        if (tvIntroduce == null) throw missingView(root, R.id.tv_introduce);
        TextView tvPay = (TextView) ViewBindings.findChildViewById(root, R.id.tv_pay);
        if (tvPay == null) throw missingView(root, R.id.tv_pay);
        // These views are only checked for presence; they are not passed to the binding.
        if (ViewBindings.findChildViewById(root, R.id.tv_pay_account) == null) throw missingView(root, R.id.tv_pay_account);
        if (ViewBindings.findChildViewById(root, R.id.tv_pay_ali) == null) throw missingView(root, R.id.tv_pay_ali);
        if (ViewBindings.findChildViewById(root, R.id.tv_pay_company) == null) throw missingView(root, R.id.tv_pay_company);
        TextView tvPayHint = (TextView) ViewBindings.findChildViewById(root, R.id.tv_pay_hint);
        if (tvPayHint == null) throw missingView(root, R.id.tv_pay_hint);
        if (ViewBindings.findChildViewById(root, R.id.tv_pay_wechat) == null) throw missingView(root, R.id.tv_pay_wechat);
        TextView tvPrice = (TextView) ViewBindings.findChildViewById(root, R.id.tv_price);
        if (tvPrice == null) throw missingView(root, R.id.tv_price);
        TextView tvPriceBottom = (TextView) ViewBindings.findChildViewById(root, R.id.tv_price_bottom);
        if (tvPriceBottom == null) throw missingView(root, R.id.tv_price_bottom);
        if (ViewBindings.findChildViewById(root, R.id.tv_should_pay) == null) throw missingView(root, R.id.tv_should_pay);
        // The cast requires the layout's root element to be a LinearLayout.
        LinearLayout rootLayout = (LinearLayout) root;
        binding = new PayActivityBinding(rootLayout, imgCover, rbPay, rbPayAli, rbPayCompany, rbPayWechat,
                rlAli, rlCompany, rlPay, rlWechat, titleBar, tvCompanyHint, tvCouTitle, tvHint,
                tvIntroduce, tvPay, tvPayHint, tvPrice, tvPriceBottom);
        this.setContentView(rootLayout);
        // Both branches send what = 1, with the order id on success and the order number on
        // failure; PayHandler reads neither, so both outcomes end as the same PayFinishedEvent.
        WechatPayHelper.callback = payCallback = new PayCallback() {
            @Override
            public final void onSuccess(String orderNumber, String orderId) {
                ChargeOrigin origin = ChargeOrigin.Account;
                Message message = Message.obtain();
                message.what = 1;
                message.obj = orderId;
                handler.sendMessage(message);
            }

            @Override
            public final void onFailure(String orderNumber) {
                ChargeOrigin origin = ChargeOrigin.Account;
                Message message = Message.obtain();
                message.what = 1;
                message.obj = orderNumber;
                handler.sendMessage(message);
            }
        };
        ImmersionBar.setTitleBar(
                this, new View[]{binding.titleBar.rightContainer}
        );
        binding.titleBar.titleText.setText("结算台");
        // The price extra must be a decimal string. For "12.345" the stored price is 12.3450 and
        // the labels show "12.35问点"; a missing extra becomes "null", which BigDecimal rejects with
        // NumberFormatException.
        String priceStr = String.valueOf(getIntent().getStringExtra("price"));
        this.price = new BigDecimal(priceStr).setScale(4, RoundingMode.HALF_UP);
        this.modelId = this.getIntent().getIntExtra("model_id", 0);
        this.title = String.valueOf(this.getIntent().getStringExtra("title"));
        this.coverUrl = String.valueOf(getIntent().getStringExtra("coverUrl"));
        //返回
        binding.titleBar.backButton.setOnClickListener(new PayActivityClickListener(this, 0));
        //问题支付
        binding.rlPay.setOnClickListener(new PayButtonClickListener(this, 0));
        binding.rlCompany.setOnClickListener(new ActionClickListener(16, this));
        //微信支付
        binding.rlWechat.setOnClickListener(new ClickDispatcher(12, this));
        //支付宝支付
        binding.rlAli.setOnClickListener(new PayActivityClickListener(this, 1));

        binding.tvPay.setOnClickListener(new PayButtonClickListener(this, 1));
        //标题
        binding.tvCouTitle.setText(this.title);
        //问题价格
        binding.tvPrice.setText(price.setScale(2, RoundingMode.HALF_UP).toString() + "问点");
        binding.tvPriceBottom.setText(price.setScale(2, RoundingMode.HALF_UP).toString() + "问点");
        Context context = getContext();
        RequestBuilder requestBuilder = Glide.with(context).load(this.coverUrl)
                .apply(RequestOptions.bitmapTransform(new RoundedCorners(DensityUtils.dpToPxInt(4))));
        requestBuilder.into(binding.imgCover);
        // Requires UserSession to hold a user, since the fields below are read from it without a
        // null check.
        userInfo = UserSession.userInfo;
        // The balance hint is filled only for a non-empty balance; otherwise the layout's text
        // stays.
        if (userInfo.getAccount_balance() != null && userInfo.getAccount_balance().length() > 0) {
            binding.tvPayHint.setText("（" + userInfo.getAccount_balance() + "问点）");
        }
        //判断企业账号支付,必须企业用户才能查看
        Integer entId = userInfo.getEnt_id();
        // Only an ent_id of exactly 0 hides the company row; a null ent_id leaves it visible.
        if (entId != null && entId.intValue() == 0) {
            binding.rlCompany.setVisibility(View.GONE);
        }
        //支付优先级
        Integer paySet = userInfo.getPay_set();
        // pay_set 2 selects the company row. The enterprise balance must parse as a number: with
        // balance "5" and price 10.0000, compareTo gives -1 and the "余额不足" hint appears. Any
        // pay_set other than 1 or 2 leaves no row preselected.
        if (paySet != null && paySet.intValue() == 2) {
            selectPayMethod(binding.rbPayCompany);
            if (new BigDecimal(userInfo.getEnt_account_balance())
                    .compareTo(price) < 0) binding.tvCompanyHint.setText("（余额不足）");
        } else if (paySet != null && paySet.intValue() == 1) {
            // With balance "20" and price 12.3450 the personal row is chosen; a lower or null
            // balance falls back to WeChat.
            if (userInfo.getAccount_balance() != null && new BigDecimal(userInfo.getAccount_balance())
                    .compareTo(price) >= 0
            ) selectPayMethod(binding.rbPay);
            else selectPayMethod(binding.rbPayWechat);
        }

        //设置脚注描述文字
        Set<String> urls = MmkvStore.getInstance().getStringSet("H5url", new LinkedHashSet<>());

        // 用户充值协议
        String recharge_agreement_url = "";
        // Any entry starting with "recharge" matches, and later matches overwrite earlier ones, so
        // the last match in the set's iteration order wins. The part after the first '#' is kept,
        // or the whole entry if it has no '#'.
        if (urls != null) {
            for (String it : urls) {
                if (it.startsWith("recharge")) {
                    recharge_agreement_url = kotlin.text.StringsKt.substringAfter(it, "#", it);
                }
            }
        }
        // A final copy so the anonymous span below can capture it.
        final String agreementUrl = recharge_agreement_url;
        // Sets the color drawn behind the link while it is pressed.
        binding.tvIntroduce.setHighlightColor(androidx.core.content.ContextCompat.getColor(this, R.color.color_000000_0));
        String text1 =
                "1、请您仔细阅读《用户充值购买协议》，如您不同意其中的任何条款，请勿进行购买；\n2、您将购买的商品为虚拟内容服务，购买后不支持退订、转让、退换，请斟酌确认。";
        // Offsets 8 to 18 cover 《用户充值购买协议》 with both brackets. Flag 34 is
        // Spanned.SPAN_EXCLUSIVE_INCLUSIVE, and the color span below uses the same range.
        SpannableString ss = new SpannableString(text1);
        // 设置ClickableSpan的范围
        ss.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View p0) {
                DynamicDetailActivity.DynamicDetailLauncher.start(PayActivity.this, "用户充值购买协议", agreementUrl);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setUnderlineText(false);
            }
        }, 8, 18, 34);
        // 设置点击事件颜色
        ss.setSpan(new ForegroundColorSpan(Color.parseColor("#A22030")), 8, 18, 34);

        // 设置textview点击可用
        binding.tvIntroduce.setMovementMethod(LinkMovementMethod.getInstance());
        // The span only receives taps because LinkMovementMethod is set on this TextView before
        // the text.
        binding.tvIntroduce.setText(ss);
    }

    /**
     * Builds the failure thrown by onCreate; the message carries the full resource name of the
     * missing id.
     */
    private static NullPointerException missingView(View root, int id) {
        return new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
    }

    @Override
    public final void initView() {

    }

    @Override
    public final void initData() {

    }

    @Override
    public void onDestroy() {
        // Clears the static slot only if it still holds this instance's callback, so a callback
        // installed by a newer PayActivity is not removed.
        if (WechatPayHelper.callback == payCallback) {
            WechatPayHelper.callback = null;
        }
        super.onDestroy();
    }

    // 提交支付订单
    public static final void submitOrder(PayActivity activity, Integer orderId, int userPayModal) {
        // orderId is unboxed, so a null id throws NullPointerException before any request is
        // built. userPayModal is sent as pay_account, and the response goes to a
        // PaySuccessListener built with this activity.
        EasyHttp.post(activity)
                .api(new OrderPayApi()
                        .setOrder_id(orderId.intValue())
                        .setPay_account(userPayModal))
                .request(new PaySuccessListener(activity));
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void onLeftClick(View v) {

    }

    @Override
    public void onRightClick(View v) {

    }

    @Override
    public void onTitleClick(View v) {

    }

    @Override
    public void showKeyboard(View v) {
        BaseMvpView.super.showKeyboard(v);
    }

    @Override
    public void hideKeyboard(View v) {
        BaseMvpView.super.hideKeyboard(v);
    }

    @Override
    public void toggleSoftInput(View v) {
        BaseMvpView.super.toggleSoftInput(v);
    }

    /**
     * Clears all four payment rows, then selects the given one, so exactly one row is selected
     * when it is one of those four.
     */
    public final void selectPayMethod(TextView rbPay) {
        binding.rbPayWechat.setSelected(false);
        binding.rbPayCompany.setSelected(false);
        binding.rbPay.setSelected(false);
        binding.rbPayAli.setSelected(false);
        rbPay.setSelected(true);
    }
}
