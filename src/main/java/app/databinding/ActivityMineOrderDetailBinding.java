/*
 * Inflates activity_mine_order_detail and binds its title bar, ten TextViews, one LinearLayout and
 * one ImageView into final fields. inflate nests thirteen null checks in field order, with a local
 * id that tracks the lookup in progress. The first null drops control out of every level to one
 * throw that names that id. Only the innermost level builds the binding, so a returned instance
 * has every field set.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.business.school.R;

/**
 * Binding of activity_mine_order_detail (OrderDetailActivity).
 */
public final class ActivityMineOrderDetailBinding implements androidx.viewbinding.ViewBinding {
    public final LinearLayout rootLayout;
    /**
     * A nested binding over the included title bar, built by TitleBarBinding.bind before any other
     * view is looked up.
     */
    public final TitleBarBinding titleBarView;
    public final TextView tvCouTitle;
    public final TextView tvPrice;
    public final TextView tvOrderNum;
    public final TextView tvTradeNum;
    public final TextView tvPayType;
    /**
     * The only LinearLayout child here; it is looked up between tv_pay_type and tv_state_type.
     */
    public final LinearLayout llStateType;
    public final TextView tvStateType;
    /**
     * Bound from R.id.stage_num; unlike its neighbours, its id has no tv_ prefix.
     */
    public final TextView stageNum;
    public final TextView tvCreateTime;
    public final TextView tvPayTime;
    public final TextView tvFinishiTime;
    /**
     * The only ImageView and the last lookup in inflate, so it is checked only after the twelve
     * other views are found.
     */
    public final ImageView imgCover;

    /**
     * Returns the inflated root; the field is final, so every call returns the same LinearLayout.
     */
    @Override
    public final LinearLayout getRoot() {
        return this.rootLayout;
    }

    /**
     * Stores the references without any null check. The argument order must match the field order,
     * because ten parameters share the TextView type and a swap would bind the wrong views without
     * any error.
     */
    public ActivityMineOrderDetailBinding(LinearLayout rootLayout, TitleBarBinding titleBarView, TextView tvCouTitle, TextView tvPrice, TextView tvOrderNum, TextView tvTradeNum, TextView tvPayType, LinearLayout llStateType, TextView tvStateType, TextView stageNum, TextView tvCreateTime, TextView tvPayTime, TextView tvFinishiTime, ImageView imgCover) {
        this.rootLayout = rootLayout;
        this.titleBarView = titleBarView;
        this.tvCouTitle = tvCouTitle;
        this.tvPrice = tvPrice;
        this.tvOrderNum = tvOrderNum;
        this.tvTradeNum = tvTradeNum;
        this.tvPayType = tvPayType;
        this.llStateType = llStateType;
        this.tvStateType = tvStateType;
        this.stageNum = stageNum;
        this.tvCreateTime = tvCreateTime;
        this.tvPayTime = tvPayTime;
        this.tvFinishiTime = tvFinishiTime;
        this.imgCover = imgCover;
    }

    /**
     * Lookups run in field order, and id tracks the current one for the error message.
     */
    public static ActivityMineOrderDetailBinding inflate(LayoutInflater layoutInflater) {
        // A null parent with attachToRoot false returns the root detached; the caller attaches it.
        View view = layoutInflater.inflate(R.layout.activity_mine_order_detail, null, false);
        // Every later step reassigns id before its lookup; a step that skipped this would report
        // its failure under the previous view's name.
        int id = R.id.title_bar_view;
        View titleBarViewView = androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.title_bar_view);
        if (titleBarViewView != null) {
            // The title bar's own children are bound here, before tv_cou_title is looked up.
            TitleBarBinding titleBarView = TitleBarBinding.bind(titleBarViewView);
            id = R.id.tv_cou_title;
            TextView tvCouTitle = androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.tv_cou_title);
            if (tvCouTitle != null) {
                id = R.id.tv_price;
                TextView tvPrice = androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.tv_price);
                if (tvPrice != null) {
                    id = R.id.tv_order_num;
                    TextView tvOrderNum = androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.tv_order_num);
                    if (tvOrderNum != null) {
                        id = R.id.tv_trade_num;
                        TextView tvTradeNum = androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.tv_trade_num);
                        if (tvTradeNum != null) {
                            id = R.id.tv_pay_type;
                            TextView tvPayType = androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.tv_pay_type);
                            if (tvPayType != null) {
                                id = R.id.ll_state_type;
                                LinearLayout llStateType = androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.ll_state_type);
                                if (llStateType != null) {
                                    id = R.id.tv_state_type;
                                    TextView tvStateType = androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.tv_state_type);
                                    if (tvStateType != null) {
                                        id = R.id.stage_num;
                                        TextView stageNum = androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.stage_num);
                                        if (stageNum != null) {
                                            id = R.id.tv_create_time;
                                            TextView tvCreateTime = androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.tv_create_time);
                                            if (tvCreateTime != null) {
                                                id = R.id.tv_pay_time;
                                                TextView tvPayTime = androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.tv_pay_time);
                                                if (tvPayTime != null) {
                                                    id = R.id.tv_finishi_time;
                                                    TextView tvFinishiTime = androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.tv_finishi_time);
                                                    if (tvFinishiTime != null) {
                                                        id = R.id.img_cover;
                                                        ImageView imgCover = androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.img_cover);
                                                        if (imgCover != null) {
                                                            // Reached only when all thirteen lookups succeeded;
                                                            // the cast throws ClassCastException unless the root
                                                            // is a LinearLayout.
                                                            return new ActivityMineOrderDetailBinding((LinearLayout) view, titleBarView, tvCouTitle, tvPrice, tvOrderNum, tvTradeNum, tvPayType, llStateType, tvStateType, stageNum, tvCreateTime, tvPayTime, tvFinishiTime, imgCover);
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
        // For example, if tv_pay_time is missing, id was last set at that step, so the message
        // ends in id/tv_pay_time and tv_finishi_time and img_cover are never looked up.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
