package adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.business.bean.CertificateBean;
import com.business.school.R;

import app.listener2.DataListAdapter;

/**************************************************************
 * 我的证书---------------recyclerView  证书列表
**************************************************************/
public final class CertificateAdapter extends DataListAdapter<CertificateBean.CertificateDetailBean> {


    public CertificateAdapter(Context context) {
        super(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new CertificateViewHolder();
    }

/**
 * Inner class, so it reads the adapter's context for image loading.
 */
public final class CertificateViewHolder extends BaseViewHolder {
    public final ImageView certificateImage;
    public final TextView nameText;
    public final TextView timeText;


    public CertificateViewHolder() {
        super(R.layout.rv_certificate_item);
        nameText = findViewById(R.id.tv_name);
        timeText = findViewById(R.id.tv_time);
        certificateImage = findViewById(R.id.img_certificate);
    }

    /**
     * A null time or name clears that text. The image is loaded only when its URL is non-null; for
     * a null URL, a recycled holder keeps the image of the row it showed before. A null item
     * leaves the whole row as it was.
     */
    @Override
    public void bindItem(int position) {
        CertificateBean.CertificateDetailBean item = getItem(position);
        if (item != null) {
            if (item.getCtime() != null) {
                timeText.setText(item.getCtime());
            } else {
                timeText.setText("");
            }
            if (item.getCer_name() != null) {
                nameText.setText(item.getCer_name());
            } else {
                nameText.setText("");
            }
            if (item.getCer_url() != null) {
                Glide.with(context).load(item.getCer_url()).into(certificateImage);
            }
        }
    }


}
}
