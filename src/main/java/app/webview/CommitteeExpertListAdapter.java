/*
 * Fills the rows of the expert list. Every view type gets the same holder, and binding shows an
 * item's name, job profile and introduction, each in its own text view, along with the expert
 * photo loaded through Glide.
 */
package app.webview;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import app.listener2.DataListAdapter;
import app.media.DensityUtils;

import com.business.bean.ExpertListBean;
import com.business.school.R;

import com.bumptech.glide.load.resource.bitmap.RoundedCorners;

import com.bumptech.glide.request.RequestOptions;

public final class CommitteeExpertListAdapter extends DataListAdapter {

    public CommitteeExpertListAdapter(Context context) {
        super(context);
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // parent and viewType are unused because the list has one row kind; each call makes a
        // fresh holder on rv_predictor_list_item.
        return new ExpertListViewHolder();
    }

    public final class ExpertListViewHolder extends BaseViewHolder {
        public final TextView nameView;
        public final ImageView photoView;
        public final TextView resumeView;
        public final TextView titleView;

        /**
         * Looks up the four child views once per holder, so binding only has to set their
         * contents.
         */
        public ExpertListViewHolder() {
            super(R.layout.rv_predictor_list_item);
            this.nameView = (TextView) findViewById(R.id.tv_name);
            this.titleView = (TextView) findViewById(R.id.tv_title);
            this.photoView = (ImageView) findViewById(R.id.img_profile);
            this.resumeView = (TextView) findViewById(R.id.tv_resume);
        }

        @Override // app.listener2.RecyclerAdapter.BaseViewHolder
        public void bindItem(int position) {
            // The cast assumes every item is an ExpertListBean.ExpertDetail; any other type throws
            // ClassCastException here.
            ExpertListBean.ExpertDetail item = (ExpertListBean.ExpertDetail) CommitteeExpertListAdapter.this.getItem(position);
            // Empty or null text hides the view with INVISIBLE, which keeps its space so the other
            // views stay in place. The else branch must set VISIBLE again, because a reused holder
            // may have been hidden for an earlier item.
            if (item.getExpert_name() == null || TextUtils.isEmpty(item.getExpert_name())) {
                this.nameView.setVisibility(View.INVISIBLE);
            } else {
                this.nameView.setText(item.getExpert_name());
                this.nameView.setVisibility(View.VISIBLE);
            }
            if (item.getIntroduce_filter() == null || TextUtils.isEmpty(item.getIntroduce_filter())) {
                this.resumeView.setVisibility(View.INVISIBLE);
            } else {
                this.resumeView.setText(item.getIntroduce_filter());
                this.resumeView.setVisibility(View.VISIBLE);
            }
            if (item.getJob_profile() == null || TextUtils.isEmpty(item.getJob_profile())) {
                this.titleView.setVisibility(View.INVISIBLE);
            } else {
                this.titleView.setText(item.getJob_profile());
                this.titleView.setVisibility(View.VISIBLE);
            }
            if (item.getCover_url() != null) {
                // Loads into the photo view with 8dp rounded corners and shows the profile
                // background drawable while loading and on failure.
                Glide.with(CommitteeExpertListAdapter.this.context).load(item.getExpert_photo()).placeholder(R.drawable.expert_list_profile_bg).error(R.drawable.expert_list_profile_bg).apply(RequestOptions.bitmapTransform(new RoundedCorners(DensityUtils.dpToPxInt(8)))).into(this.photoView);
            }
        }
    }
}
