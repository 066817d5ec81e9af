/*
 * Lists an expert's dynamic entries, with each row showing a date, a title, a source and an
 * optional cover image. DataListAdapter supplies dataList, getItem and context. onCreateViewHolder
 * builds a DynamicViewHolder that inflates its own layout, and bindItem fills it from the item at
 * the given position. Missing text fields make their views INVISIBLE so the row keeps its layout,
 * while a missing cover collapses the image with GONE.
 */
package app.webview;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import app.listener2.DataListAdapter;

import com.business.bean.ExpertDynamicBean;
import com.business.school.R;

import java.text.SimpleDateFormat;
import java.util.List;

public final class ExpertDynamicAdapter extends DataListAdapter {

    public ExpertDynamicAdapter(Context context) {
        super(context);
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new DynamicViewHolder();
    }

    /**
     * Looks up its child views once in the constructor, so bindItem only sets content and
     * visibility.
     */
    public final class DynamicViewHolder extends BaseViewHolder {
        public final ImageView coverView;
        public final View emptyView;
        public final TextView sourceView;
        public final TextView timeView;
        public final TextView titleView;

        public DynamicViewHolder() {
            super(R.layout.rv_expert_dynamic_item);
            this.timeView = (TextView) findViewById(R.id.tv_time);
            this.titleView = (TextView) findViewById(R.id.tv_title);
            this.coverView = (ImageView) findViewById(R.id.img_cover);
            this.sourceView = (TextView) findViewById(R.id.tv_source);
            this.emptyView = findViewById(R.id.empty_view);
        }

        @SuppressLint("SimpleDateFormat")
        @Override // app.listener2.RecyclerAdapter.BaseViewHolder
        public void bindItem(int position) {
            View view = this.emptyView;
            List<ExpertDynamicBean.DynamicDetailBean> itemList = ExpertDynamicAdapter.this.dataList;
            // Only the last row shows emptyView; every other row, and every row when dataList is
            // null, hides it, which matters because holders are reused.
            if (itemList != null && position == itemList.size() - 1) {
                view.setVisibility(View.VISIBLE);
            } else {
                view.setVisibility(View.GONE);
            }
            ExpertDynamicBean.DynamicDetailBean item = (ExpertDynamicBean.DynamicDetailBean) ExpertDynamicAdapter.this.getItem(position);
            if (item.getResearch_time() == null || TextUtils.isEmpty(item.getResearch_time())) {
                this.timeView.setVisibility(View.INVISIBLE);
            } else {
                // Parses the time with the full date-time pattern and shows only the
                // year-month-day part; if parsing fails, the raw string is shown unchanged.
                try {
                    this.timeView.setText(new SimpleDateFormat("yyyy-MM-dd").format(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(item.getResearch_time())));
                } catch (Exception unused) {
                    this.timeView.setText(item.getResearch_time());
                }
                this.timeView.setVisibility(View.VISIBLE);
            }
            if (item.getPublication() == null || TextUtils.isEmpty(item.getPublication())) {
                this.sourceView.setVisibility(View.INVISIBLE);
            } else {
                this.sourceView.setText(item.getPublication());
                this.sourceView.setVisibility(View.VISIBLE);
            }
            if (item.getTitle() == null || TextUtils.isEmpty(item.getTitle())) {
                this.titleView.setVisibility(View.INVISIBLE);
            } else {
                this.titleView.setText(item.getTitle());
                this.titleView.setVisibility(View.VISIBLE);
            }
            // A non-empty URL is loaded by Glide with a placeholder shown while fetching;
            // otherwise the cover is hidden with GONE so the row collapses around it.
            if (item.getCover_url() != null && !item.getCover_url().isEmpty()) {
                this.coverView.setVisibility(View.VISIBLE);
                Glide.with(ExpertDynamicAdapter.this.context).load(item.getCover_url()).placeholder(R.drawable.expert_dynamic_bg).into(this.coverView);
                return;
            }
            this.coverView.setVisibility(View.GONE);
        }
    }
}
