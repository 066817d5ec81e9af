/*
 * Binds certificate entries into RecyclerView rows. onCreateViewHolder returns the same holder
 * type for every view type. Each holder's bindItem takes the CertificateDetailBean at its position
 * from the outer adapter and writes its name and time into two text views.
 */
package app.adapter3;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.business.bean.CertificateBean;
import com.business.school.R;

import app.listener2.DataListAdapter;
import app.listener2.RecyclerAdapter;

public final class CertificateListAdapter extends DataListAdapter {

    public CertificateListAdapter(Context context) {
        super(context);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new CertificateViewHolder();
    }

    /**
     * Looks up the title and time views once from rv_certification_item, so each bind only sets
     * text.
     */
    public final class CertificateViewHolder extends BaseViewHolder {

        public final TextView title;
        public final TextView time;

        public CertificateViewHolder() {
            super(R.layout.rv_certification_item);
            title = (TextView) findViewById(R.id.tv_title);
            time = (TextView) findViewById(R.id.tv_time);
        }

        @Override
        public final void bindItem(int position) {
            // The list must hold CertificateDetailBean items, because anything else fails this
            // cast. A null item returns early and leaves the row's previous text in place.
            CertificateBean.CertificateDetailBean item = (CertificateBean.CertificateDetailBean) CertificateListAdapter.this.getItem(position);
            if (item == null) {
                return;
            }

            // Null fields become empty strings, so a recycled row never keeps the last item's
            // text.
            if (item.getCer_name() != null) {
                title.setText(item.getCer_name());
            } else {
                title.setText("");
            }

            if (item.getCtime() != null) {
                time.setText(item.getCtime());
            } else {
                time.setText("");
            }
        }
    }

}
