/*
 * Lists experts as a name with a round avatar, using DataListAdapter's getItem and context.
 * onCreateViewHolder builds a PredictorViewHolder that inflates its own layout, and bindItem fills
 * it from the ExpertDetail at that position.
 */
package app.webview;

import android.annotation.SuppressLint;
import android.app.Application;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import app.listener2.DataListAdapter;

import com.business.bean.ExpertListBean;
import com.business.school.R;

public final class PredictorListAdapter extends DataListAdapter {
    public PredictorListAdapter(Application application) {
        super(application);
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new PredictorViewHolder();
    }

    public final class PredictorViewHolder extends BaseViewHolder {
        public final TextView nameView;
        public final ImageView profileView;

        public PredictorViewHolder() {
            super(R.layout.rv_predictor_item);
            this.nameView = (TextView) findViewById(R.id.tv_name);
            this.profileView = (ImageView) findViewById(R.id.img_profile);
        }

        @SuppressLint({"SetTextI18n"})
        @Override // app.listener2.RecyclerAdapter.BaseViewHolder
        public void bindItem(int position) {
            ExpertListBean.ExpertDetail item = (ExpertListBean.ExpertDetail) PredictorListAdapter.this.getItem(position);
            if (item.getExpert_name() != null) {
                String expertName = item.getExpert_name();
                // Names longer than four characters are cut to four plus an ellipsis, so "Abcdefg"
                // becomes "Abcd..." while "Abcd" is shown whole; length is counted in UTF-16
                // chars.
                if (expertName.length() > 4) {
                    expertName = expertName.substring(0, 4) + "...";
                } else {
                    expertName = item.getExpert_name();
                }
                this.nameView.setText(expertName);
            }
            if (item.getExpert_headurl() != null) {
                // Glide crops the avatar to a circle and shows the same round background while
                // loading and on error; a null URL skips the load and leaves the holder's previous
                // image.
                Glide.with(PredictorListAdapter.this.context).load(item.getExpert_headurl()).circleCrop().placeholder(R.drawable.expert_circle_profile_bg).error(R.drawable.expert_circle_profile_bg).into(this.profileView);
            }
        }
    }
}
