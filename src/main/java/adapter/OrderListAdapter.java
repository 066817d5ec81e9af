/*
 * Binds purchased-order rows from OrderBean.OrderDetailBean into a RecyclerView, one
 * OrderViewHolder per row inflated from rv_order_item. bindItem reads the bean for a position
 * through getItem, then fills in the title, price and payment time, and has Glide load a rounded
 * cover with the adapter's context.
 */
package adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.listener2.DataListAdapter;
import app.listener2.RecyclerAdapter;
import com.bumptech.glide.Glide;
import com.business.bean.OrderBean;
import com.business.school.R;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;

public final class OrderListAdapter extends DataListAdapter {

    public OrderListAdapter(Context context) {
        super(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // Every row uses the same holder type, so viewType is not consulted.
        return new OrderViewHolder();
    }

    /**
     * 我的订单
     */
    public final class OrderViewHolder extends RecyclerAdapter<RecyclerAdapter<?>.BaseViewHolder>.BaseViewHolder {
        public final TextView titleText, priceText, timeText;
        public final ImageView coverImage;

        public OrderViewHolder() {
            // The row layout id goes to the super constructor before the views are looked up by
            // id.
            super(R.layout.rv_order_item);
            titleText = (TextView) findViewById(R.id.tv_cou_title);
            priceText = (TextView) findViewById(R.id.tv_price);
            timeText = (TextView) findViewById(R.id.tv_time);
            coverImage = (ImageView) findViewById(R.id.img_cover);
        }

        @SuppressLint("SetTextI18n")
        @Override
        public void bindItem(int position) {
            // If getItem returns null, the row is left untouched. Null text fields below likewise
            // keep whatever the view already shows; a null cover URL shows order_bg.
            OrderBean.OrderDetailBean item = (OrderBean.OrderDetailBean) getItem(position);
            if (item != null) {
                if (item.getCou_title() != null) {
                    titleText.setText(item.getCou_title());
                }
                if (item.getPay_amount() != null) {
                    // The price text wraps the amount in a fixed prefix and suffix; an amount of
                    // 12 shows as "实付:   12问点".
                    priceText.setText("实付:   " + item.getPay_amount() + "问点");
                }
                if (item.getPay_time() != null) {
                    timeText.setText(item.getPay_time());
                }
                if (item.getCou_cover_url() != null) {
                    // The cover is drawn with rounded corners of 20, and order_bg is both the
                    // placeholder and the error image.
                    Glide.with(OrderListAdapter.this.context)
                            .load(item.getCou_cover_url())
                            .placeholder(R.drawable.order_bg)
                            .error(R.drawable.order_bg)
                            .apply(RequestOptions.bitmapTransform(new RoundedCorners(20)))
                            .into(coverImage);
                } else {
                    // Clearing first cancels any Glide request still pending for this recycled
                    // view, so a late load cannot replace the order_bg image set next.
                    Glide.with(OrderListAdapter.this.context).clear(coverImage);
                    coverImage.setImageResource(R.drawable.order_bg);
                }
            }
        }
    }
}
