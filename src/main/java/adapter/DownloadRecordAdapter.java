/*
 * Binds download records to the rows of a RecyclerView, one DownloadRecordHolder per row. Each
 * bind reads the item at its position back from the adapter and shows the selection box when the
 * adapter's selectMode is set. It then loads the cover with Glide, chooses the status icon,
 * progress text and class tag from the item's status, and shows a collection block when the item
 * belongs to one. Selection state lives on each DownloadItem rather than on the row, so a recycled
 * row shows the choice of whatever item it now holds. selectMode is read on every bind and again
 * inside the collection click handler, so changing it shows or hides the boxes only as rows
 * rebind, but it blocks collection clicks at once.
 */
package adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.listener2.DataListAdapter;
import app.listener2.RecyclerAdapter;
import com.business.module.mine.activity.CollectionListActivity;
import com.business.school.R;
import app.click.ActionClickListener;
import app.eclass.ClickDispatcher;
import download.DownloadItem;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.Glide;
import common.CommonUtils;

public final class DownloadRecordAdapter extends DataListAdapter {
    /**
     * Shared by all rows: when true, every bind shows the choose box, and taps on the collection
     * block do nothing.
     */
    public Boolean selectMode = false;

    public DownloadRecordAdapter(Context context) {
        super(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every view type gets the same holder, which passes its own layout id to the base holder,
        // so parent and viewType are not read here.
        return new DownloadRecordHolder();
    }

    public final class DownloadRecordHolder extends RecyclerAdapter<RecyclerAdapter<?>.BaseViewHolder>.BaseViewHolder {
        public final TextView classTagText;
        public final ImageView collectionCoverImage;
        public final LinearLayout collectionLayout;
        public final TextView collectionNumText;
        public final TextView collectionTitleText;
        public final ImageView coverImage;
        public final TextView courseTitleText;
        /**
         * Java runs these field initializers after the superclass constructor returns, so by the
         * time findViewById is called here the base holder has already been built with the row
         * layout.
         */
        public final ImageView chooseImage = (ImageView) findViewById(R.id.img_choose);
        public final FrameLayout chooseLayout = (FrameLayout) findViewById(R.id.fl_choose);
        public final ImageView statusImage = (ImageView) findViewById(R.id.iv_status);
        public final TextView progressText = (TextView) findViewById(R.id.tv_progress);
        public final TextView timeText = (TextView) findViewById(R.id.tv_time);

        public DownloadRecordHolder() {
            super(R.layout.rv_download_record_item);
            this.courseTitleText = (TextView) findViewById(R.id.tv_cou_title);
            this.coverImage = (ImageView) findViewById(R.id.img_cover);
            this.classTagText = (TextView) findViewById(R.id.tv_class_tag);
            this.collectionLayout = (LinearLayout) findViewById(R.id.ll_collection);
            this.collectionTitleText = (TextView) findViewById(R.id.tv_collection_title);
            this.collectionNumText = (TextView) findViewById(R.id.tv_collection_num);
            this.collectionCoverImage = (ImageView) findViewById(R.id.img_collection_cover);
        }

        /**
         * Gives the collection click handler the enclosing adapter, so it reads selectMode and
         * context at click time rather than at bind time.
         */
        public final DownloadRecordAdapter getOuter() {
            return DownloadRecordAdapter.this;
        }

        @Override
        public final void bindItem(int position) {
            DownloadRecordAdapter out = getOuter();
            Boolean selectMode = out.selectMode;
            FrameLayout frameLayout = this.chooseLayout;
            // The visibility is set again on every bind because a recycled row may still carry the
            // setting from an earlier mode.
            if (selectMode) {
                frameLayout.setVisibility(View.VISIBLE);
            } else {
                frameLayout.setVisibility(View.GONE);
            }
            final DownloadItem item = (DownloadItem) out.getItem(position);
            // The check image comes from the bound item's own flag, so a row reused for another
            // item shows that item's choice.
            int chooseRes = item.selected ? R.drawable.mine_play_record_choose : R.drawable.mine_play_record_nochoose;
            ImageView imageView = this.chooseImage;
            imageView.setImageResource(chooseRes);
            // Toggles the flag on the bound item and swaps only this row's image, without
            // notifying the adapter. A new listener is set on each bind, so it always refers to
            // the item currently shown.
            frameLayout.setOnClickListener(new View.OnClickListener() {
                @Override // android.view.View.OnClickListener
                public final void onClick(View view) {
                    item.selected = !item.selected;
                    if (item.selected) {
                        DownloadRecordHolder.this.chooseImage.setImageResource(R.drawable.mine_play_record_choose);
                    } else {
                        DownloadRecordHolder.this.chooseImage.setImageResource(R.drawable.mine_play_record_nochoose);
                    }
                }
            });

            String coverUrl = item.imagePath;
            Context context = out.context;
            ImageView coverView = this.coverImage;
            // With a null cover URL no load is started and coverImage shows the placeholder.
            if (coverUrl != null) {
                Glide.with(context).load(item.imagePath).placeholder(R.drawable.order_bg).error(R.drawable.order_bg).apply(RequestOptions.bitmapTransform(new RoundedCorners(20))).into(coverView);
            } else {
                // Clearing first cancels any load still pending for this recycled view, so a late
                // image from an earlier item cannot replace the placeholder.
                Glide.with(context).clear(coverView);
                coverView.setImageResource(R.drawable.order_bg);
            }
            ImageView statusView = this.statusImage;
            TextView textView = this.progressText;
            View view = this.classTagText;
            // Status picks what the right-hand area shows. Statuses 0, 1 and 3 show the icon and
            // hide the progress text and class tag. Status 2 hides the icon, shows the formatted
            // progress, and shows the class tag only when showClassTag is set. Any other value
            // changes none of these three views.
            if (item.status == 0) {
                view.setVisibility(View.GONE);
                statusView.setVisibility(View.VISIBLE);
                textView.setVisibility(View.GONE);
                statusView.setImageResource(R.drawable.icon_video_downloading);
                // Statuses 0, 1 and 3 each attach a new listener built from a number and the item,
                // so a tap acts on the item now bound; status 2 sets no listener on the icon it
                // hides.
                statusView.setOnClickListener(new ClickDispatcher(21, item));
            } else {
                if (item.status == 1) {
                    view.setVisibility(View.GONE);
                    statusView.setVisibility(View.VISIBLE);
                    textView.setVisibility(View.GONE);
                    statusView.setOnClickListener(new ActionClickListener(26, item));
                    statusView.setImageResource(R.drawable.icon_video_pause);
                } else {
                    if (item.status == 2) {
                        if (item.showClassTag) {
                            view.setVisibility(View.VISIBLE);
                        } else {
                            view.setVisibility(View.GONE);
                        }
                        statusView.setVisibility(View.GONE);
                        textView.setVisibility(View.VISIBLE);
                        textView.setText(CommonUtils.formatProgress(item.progress));
                    } else {
                        if (item.status == 3) {
                            view.setVisibility(View.GONE);
                            statusView.setVisibility(View.VISIBLE);
                            textView.setVisibility(View.GONE);
                            statusView.setOnClickListener(new app.ui.ClickDispatcher(24, item));
                            statusView.setImageResource(R.drawable.icon_video_pause);
                        }
                    }
                }
            }
            String time = item.videoTime;
            TextView timeView = this.timeText;
            // Time and title are set on every bind, so a null value clears text left over from a
            // recycled row.
            timeView.setText(time);
            String courseTitle = item.title;
            TextView titleView = this.courseTitleText;
            titleView.setText(courseTitle);
            boolean hasCollection = item.isCollection;
            LinearLayout linearLayout = this.collectionLayout;
            // A collection row shows its own cover, the collection title and the content count;
            // for a collectionSize of 5 the count reads 共5个内容.
            if (hasCollection) {
                linearLayout.setVisibility(View.VISIBLE);
                if (item.collectionImg != null) {
                    Glide.with(context).load(item.collectionImg).placeholder(R.drawable.order_bg).error(R.drawable.order_bg).apply(RequestOptions.bitmapTransform(new RoundedCorners(20))).into(this.collectionCoverImage);
                } else {
                    Glide.with(context).clear(this.collectionCoverImage);
                    this.collectionCoverImage.setImageResource(R.drawable.order_bg);
                }
                String collectionTitle = item.collectionTitle;
                TextView collectionTitleView = this.collectionTitleText;
                collectionTitleView.setText(collectionTitle);
                StringBuilder sb = new StringBuilder("共");
                sb.append(item.collectionSize);
                sb.append("个内容");
                TextView collectionNumView = this.collectionNumText;
                collectionNumView.setText(sb.toString());
                // Opens CollectionListActivity from the adapter's context, passing the course id,
                // collection title and cover url as extras.
                linearLayout.setOnClickListener(new View.OnClickListener() {
                    @Override // android.view.View.OnClickListener
                    public final void onClick(View clickedView) {
                        // no navigation while items are being selected
                        if (DownloadRecordHolder.this.getOuter().selectMode) {
                            return;
                        }
                        Intent intent = new Intent(DownloadRecordHolder.this.getOuter().context, CollectionListActivity.class);
                        intent.putExtra("cou_id", item.courseId);
                        intent.putExtra("cou_title", item.collectionTitle);
                        intent.putExtra("cover_url", item.collectionImg);
                        DownloadRecordHolder.this.getOuter().context.startActivity(intent);
                    }
                });
                // Returning here skips the hide below, which runs only for items that are not in a
                // collection.
                return;
            }
            linearLayout.setVisibility(View.GONE);
        }
    }
}
