/*
 * Inflates the recharge record detail layout and holds its LinearLayout root, the nested title bar
 * binding and five text views. inflate looks each child up by id in a fixed order and throws at
 * the first one that is absent, so a layout edit that drops or renames one of these ids fails
 * inside inflate rather than showing up later as a null view. getRoot returns the LinearLayout
 * root.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.business.school.R;

/**
 * View binding of activity_mine_recharge_record_detail: one recharge record (RechargeRecordDetailActivity).
 */
public final class ActivityRechargeRecordDetailBinding implements ViewBinding {
    public final LinearLayout rootLayout;
    public final TitleBarBinding titleBar;
    public final TextView tvPayAmount;
    public final TextView tvPayType;
    public final TextView tvPayTime;
    public final TextView tvOrderNo;
    public final TextView tvSerialNo;

    public ActivityRechargeRecordDetailBinding(LinearLayout rootLayout, TitleBarBinding titleBar, TextView tvPayAmount, TextView tvPayType, TextView tvPayTime, TextView tvOrderNo, TextView tvSerialNo) {
        this.rootLayout = rootLayout;
        this.titleBar = titleBar;
        this.tvPayAmount = tvPayAmount;
        this.tvPayType = tvPayType;
        this.tvPayTime = tvPayTime;
        this.tvOrderNo = tvOrderNo;
        this.tvSerialNo = tvSerialNo;
    }

    @Override
    public final LinearLayout getRoot() {
        return this.rootLayout;
    }

    /**
     * The message carries the full resource name of the absent id, such as the package-qualified
     * name of tv_pay_time, so the crash names the view that is missing.
     */
    private static NullPointerException missing(View view, int id) {
        return new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    public static ActivityRechargeRecordDetailBinding inflate(LayoutInflater layoutInflater) {
        // Inflating with no parent and attachToRoot false leaves attaching the returned root to
        // the caller. The cast at the end requires the layout's root element to be a LinearLayout.
        View view = layoutInflater.inflate(R.layout.activity_mine_recharge_record_detail, null, false);
        View titleBarView = ViewBindings.findChildViewById(view, R.id.title_bar_view);
        if (titleBarView == null) {
            throw missing(view, R.id.title_bar_view);
        }
        // The title bar's own children are found by TitleBarBinding.bind from the included view,
        // not by the checks in this method.
        TitleBarBinding titleBar = TitleBarBinding.bind(titleBarView);
        TextView tvPayAmount = ViewBindings.findChildViewById(view, R.id.tv_pay_amount);
        if (tvPayAmount == null) {
            throw missing(view, R.id.tv_pay_amount);
        }
        TextView tvPayType = ViewBindings.findChildViewById(view, R.id.tv_pay_type);
        if (tvPayType == null) {
            throw missing(view, R.id.tv_pay_type);
        }
        TextView tvPayTime = ViewBindings.findChildViewById(view, R.id.tv_pay_time);
        if (tvPayTime == null) {
            throw missing(view, R.id.tv_pay_time);
        }
        TextView tvOrderNo = ViewBindings.findChildViewById(view, R.id.tv_order_no);
        if (tvOrderNo == null) {
            throw missing(view, R.id.tv_order_no);
        }
        TextView tvSerialNo = ViewBindings.findChildViewById(view, R.id.tv_serial_no);
        if (tvSerialNo == null) {
            throw missing(view, R.id.tv_serial_no);
        }
        return new ActivityRechargeRecordDetailBinding((LinearLayout) view, titleBar, tvPayAmount, tvPayType, tvPayTime, tvOrderNo, tvSerialNo);
    }
}
