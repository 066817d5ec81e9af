/*
 * Adapts a list of conference detail entries into RecyclerView rows, all built from the
 * rv_conference_item layout. Each holder looks up its child views once in its constructor, and
 * bindItem fills them for a position. The viewMode value is fixed when the adapter is built and
 * picks the row style. Mode 1 is a compact row with the state area, entry area and divider hidden,
 * an arrow shown and a grey logo. Any other mode shows those areas and styles them from the item's
 * conference_status. The holder reads the shared context and dataList while it binds.
 */
package app.adapter3;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.business.bean.ConferenceBean;
import com.business.school.R;

import app.listener2.DataListAdapter;
import app.listener2.RecyclerAdapter;

public final class ConferenceAdapter extends DataListAdapter<ConferenceBean.ConferenceDetailBean> {

    // 视图模式
    public final int viewMode;

    public ConferenceAdapter(Context context, int viewMode) {
        super(context);
        this.viewMode = viewMode;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // parent and viewType are not used. Every row gets a fresh holder of the same type and
        // layout.
        return new ConferenceHolder();
    }

    public final class ConferenceHolder extends RecyclerAdapter<RecyclerAdapter<?>.BaseViewHolder>.BaseViewHolder {

        // 时间
        public final TextView timeView;
        // 会议类别
        public final TextView conferenceView;
        // 会议状态
        public final TextView hintView;
        // 标题
        public final TextView titleView;
        // 创建人
        public final TextView nameView;

        // 状态布局
        public final FrameLayout stateLayout;
        // 入口布局
        public final FrameLayout enterLayout;

        // 箭头
        public final ImageView arrowView;

        // 分割线
        public final View divider;

        // 空白布局
        public final View emptyView;

        /**
         * The views are found once here, so each rebind of a recycled holder only sets values and
         * visibility on them.
         */
        public ConferenceHolder() {
            super(R.layout.rv_conference_item);
            timeView = (TextView) findViewById(R.id.tv_time);
            conferenceView = (TextView) findViewById(R.id.tv_conference);
            hintView = (TextView) findViewById(R.id.tv_hint);
            titleView =  (TextView) findViewById(R.id.tv_title);
            TextView statusView =  (TextView) findViewById(R.id.tv_status);
            TextView submitView =  (TextView) findViewById(R.id.tv_submit);
            nameView =  (TextView) findViewById(R.id.tv_name);

            stateLayout =  (FrameLayout) findViewById(R.id.fl_state);
            enterLayout =  (FrameLayout) findViewById(R.id.fl_enter);

            TextView shareView = (TextView) findViewById(R.id.tv_share);

            arrowView =  (ImageView) findViewById(R.id.img_arrow);

            divider = findViewById(R.id.view);

            emptyView = findViewById(R.id.empty_view);
        }

        @SuppressLint("ResourceAsColor")
        @Override
        public void bindItem(int position) {
            // The item is read once and then used both for the status styling below and for the
            // texts after it.
            ConferenceBean.ConferenceDetailBean conferenceInfo = getItem(position);

            if(viewMode == 1){
                // All four visibility calls are made in both branches, so each row's layout is set
                // in full on every bind.
                stateLayout.setVisibility(View.GONE);
                arrowView.setVisibility(View.VISIBLE);
                divider.setVisibility(View.GONE);
                enterLayout.setVisibility(View.GONE);
                // 设置会议状态显示的图标
                Drawable drawableSmall = context.getResources().getDrawable(R.drawable.conference_logo_grey);
                titleView.setCompoundDrawablesWithIntrinsicBounds(drawableSmall, null, null, null);
            }else {
                stateLayout.setVisibility(View.VISIBLE);
                arrowView.setVisibility(View.GONE);
                divider.setVisibility(View.VISIBLE);
                enterLayout.setVisibility(View.VISIBLE);

                // 根据不同状态，设置会议状态
                if (conferenceInfo.getConference_status() == 0) {
                    // 会议状态
                    hintView.setBackgroundResource(R.drawable.conference_state_bg);
                    // A status of 0 gives the pending label with blue text colour and the blue
                    // logo. Every other status value, not only one specific code, takes the else
                    // branch and gets the red in-progress styling.
                    hintView.setText("待开始");

                    // 会议属性
                    conferenceView.setBackgroundResource(R.drawable.bg_conference_blue_2);
                    conferenceView.setTextColor(context.getResources().getColor(R.color.color_007AFF));

                    Drawable drawableSmall = context.getResources().getDrawable(R.drawable.conference_logo);
                    // 设置在左边
                    titleView.setCompoundDrawablesWithIntrinsicBounds(drawableSmall, null, null, null);
                } else {
                    // 会议状态
                    hintView.setBackgroundResource(R.drawable.conference_state_bg_red);
                    hintView.setText("进行中");

                    // 会议属性
                    conferenceView.setBackgroundResource(R.drawable.bg_conference_red_2);
                    conferenceView.setTextColor(context.getResources().getColor(R.color.color_deep_red));

                    Drawable drawableSmall = context.getResources().getDrawable(R.drawable.conference_logo_red);
                    // 设置在左边
                    titleView.setCompoundDrawablesWithIntrinsicBounds(drawableSmall, null, null, null);
                }

            }

            // Each text is written only when its value is non-null. A null value leaves whatever
            // text the view already holds.
            if (conferenceInfo != null) {
                // 设置会议名称
                if (conferenceInfo.getConference_name() != null) {
                    titleView.setText(conferenceInfo.getConference_name());
                }

                // 设置创建人名称
                if (conferenceInfo.getCreate_name() != null) {
                    nameView.setText(conferenceInfo.getCreate_name());
                }

                // 设置时间
                if (conferenceInfo.getStart_time() != null) {
                    timeView.setText(conferenceInfo.getStart_time());
                }
            }

            // The blank view shows only under the last row, for example position 9 of 10 items. It
            // is set back to GONE for other rows because holders are reused, and it stays GONE
            // when dataList is null.
            if(dataList != null && position == dataList.size()-1){
                emptyView.setVisibility(View.VISIBLE);
            }else {
                emptyView.setVisibility(View.GONE);
            }
        }
    }
}
