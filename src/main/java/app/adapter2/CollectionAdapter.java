/*
 * Binds FocusDataBean items to rows with a numbered title, a duration and a chosen highlight. The
 * adapter makes one CollectionViewHolder per row from rv_collection_item. Each bind reads the item
 * at that position and sets every view in both branches, so a recycled row keeps nothing from its
 * last item.
 */
package app.adapter2;

import android.content.Context;
import android.graphics.Typeface;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.listener2.DataListAdapter;

import com.business.bean.FocusDataBean;
import com.business.school.R;

/**
 * 收藏适配器
 */

public final class CollectionAdapter extends DataListAdapter {

    public CollectionAdapter(Context mContext) {
        super(mContext);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new CollectionViewHolder();
    }

    public final class CollectionViewHolder extends BaseViewHolder {

        public final TextView titleView;
        public final TextView timeView;
        public final LinearLayout container;

        {
            // Instance initializers run after super(R.layout.rv_collection_item) returns, so these
            // lookups search the layout that constructor was given.
            titleView = (TextView) findViewById(R.id.tv_title);
            timeView = (TextView) findViewById(R.id.tv_time);
            container = (LinearLayout) findViewById(R.id.ll);
        }

        public CollectionViewHolder() {
            super(R.layout.rv_collection_item);
        }

        @Override
        public final void bindItem(int position) {
            FocusDataBean item = (FocusDataBean) getItem(position);
            if (item.getCou_title() != null) {
                // Pads the first nine rows to two digits: position 0 shows "01.", position 8 shows
                // "09." and position 9 shows "10.".
                titleView.setText(
                        (position < 9 ? "0" : "") + (position + 1) + "." + item.getCou_title());
            } else {
                titleView.setText("");
            }
            if (item.getDuration() != null) {
                timeView.setText(item.getDuration());
            } else {
                timeView.setText("");
            }
            // Both branches set the selection and the typeface, since a recycled holder may still
            // carry the chosen row's style.
            if (item.getChoose()) {
                container.setSelected(true);
                titleView.setTypeface(Typeface.DEFAULT_BOLD);
            } else {
                container.setSelected(false);
                titleView.setTypeface(Typeface.DEFAULT);
            }
        }
    }

}
