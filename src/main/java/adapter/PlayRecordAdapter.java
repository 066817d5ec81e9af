/*
 * Lists the user's play records from PlayRecordBean.RecordDetailBean, using PlayRecordViewHolder
 * rows inflated from rv_play_record_item. Two public flags on the adapter steer binding. editMode
 * shows selection toggles that flip each bean's selected flag, and it blocks opening collections.
 * bottomVisible adds a bottom spacer under the last row. A row shows either a plain course or, for
 * cou_type 4, a collection card that opens CollectionListActivity with the record's details.
 * Playback time drives a progress bar sized against the cover's measured width, and records with
 * certain status values swap the content for a delete layout.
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
import com.bumptech.glide.Glide;
import com.business.bean.PlayRecordBean;
import com.business.module.mine.activity.CollectionListActivity;
import com.business.school.R;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import util.StringUtils;
import com.bumptech.glide.request.RequestOptions;

public final class PlayRecordAdapter extends DataListAdapter {
    /**
     * When true, the last row shows bottomView; the flag is read only during binding, so rows must
     * be rebound before a change appears.
     */
    public Boolean bottomVisible = false;
    /**
     * Shows both selection toggles on every bound row and, because it is checked at click time,
     * stops collection cards from opening.
     */
    public Boolean editMode = false;

    public PlayRecordAdapter(Context context) {
        super(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        return new PlayRecordViewHolder();
    }

    /**
     * 播放记录
     */
    public final class PlayRecordViewHolder extends RecyclerAdapter<RecyclerAdapter<?>.BaseViewHolder>.BaseViewHolder {
        /**
         * These initializers run right after the super(R.layout.rv_play_record_item) call returns
         * and before the constructor body, so the lookups see the row layout given there.
         */
        public final TextView courseTitleText = (TextView) findViewById(R.id.tv_cou_title);
        public final TextView timeText = (TextView) findViewById(R.id.tv_time);
        public final TextView progressText = (TextView) findViewById(R.id.tv_progress);
        public final ImageView coverImage = (ImageView) findViewById(R.id.img_cover);
        public final LinearLayout collectionLayout = (LinearLayout) findViewById(R.id.ll_collection);
        public final TextView classTagText = (TextView) findViewById(R.id.tv_class_tag);
        public final View progressView = findViewById(R.id.progress_view);
        public final LinearLayout contentLayout = (LinearLayout) findViewById(R.id.ll_content);
        public final TextView collectionTitleText = (TextView) findViewById(R.id.tv_collection_title);
        public final TextView collectionNumText = (TextView) findViewById(R.id.tv_collection_num);
        public final ImageView collectionCoverImage = (ImageView) findViewById(R.id.img_collection_cover);
        public final ImageView chooseImage = (ImageView) findViewById(R.id.img_choose);
        public final FrameLayout chooseLayout = (FrameLayout) findViewById(R.id.fl_choose);
        public final ImageView chooseDeleteImage = (ImageView) findViewById(R.id.img_choose_delete);
        public final FrameLayout chooseDeleteLayout = (FrameLayout) findViewById(R.id.fl_choose_delete);
        public final LinearLayout deleteLayout = (LinearLayout) findViewById(R.id.ll_delete);
        public final View bottomView = findViewById(R.id.bottom_view);


        public PlayRecordViewHolder() {
            super(R.layout.rv_play_record_item);
            ImageView deleteImage = (ImageView) findViewById(R.id.iv_delete_img);
        }

        @Override
        public void bindItem(int position) {
            // With no data list there is nothing to bind, and the row keeps whatever it showed
            // before.
            if (dataList == null) {
                return;
            }
            // The spacer appears only under the last row and only while bottomVisible is true;
            // with 5 items, position 4 shows it and positions 0 to 3 hide it.
            if ((dataList.size() == 1 || position == dataList.size() - 1) && bottomVisible) {
                bottomView.setVisibility(View.VISIBLE);
            } else {
                bottomView.setVisibility(View.GONE);
            }
            if (editMode) {
                chooseLayout.setVisibility(View.VISIBLE);
                chooseDeleteLayout.setVisibility(View.VISIBLE);
            } else {
                chooseLayout.setVisibility(View.GONE);
                chooseDeleteLayout.setVisibility(View.GONE);
            }
            // The cast assumes the data list holds RecordDetailBean entries; the selected flag
            // drawn next lives on the bean, so it survives recycling of the holder.
            PlayRecordBean.RecordDetailBean item = (PlayRecordBean.RecordDetailBean) getItem(position);
            if (item.getSelected()) {
                chooseImage.setImageResource(R.drawable.mine_play_record_choose);
                chooseDeleteImage.setImageResource(R.drawable.mine_play_record_choose);
            } else {
                chooseImage.setImageResource(R.drawable.mine_play_record_nochoose);
                chooseDeleteImage.setImageResource(R.drawable.mine_play_record_nochoose);
            }
            // A new listener is set on each bind, so it toggles the bean now shown rather than one
            // from an earlier bind; it redraws chooseImage alone, and the other toggle's image
            // follows on the next bind.
            chooseLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    item.setSelected(!item.getSelected());
                    if (item.getSelected()) {
                        chooseImage.setImageResource(R.drawable.mine_play_record_choose);
                    } else {
                        chooseImage.setImageResource(R.drawable.mine_play_record_nochoose);
                    }
                }
            });
            // Same toggle as above, drawn on chooseDeleteImage instead.
            chooseDeleteLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    item.setSelected(!item.getSelected());
                    if (item.getSelected()) {
                        chooseDeleteImage.setImageResource(R.drawable.mine_play_record_choose);
                    } else {
                        chooseDeleteImage.setImageResource(R.drawable.mine_play_record_nochoose);
                    }
                }
            });
            // Only a model_type of 1 shows the class tag.
            if (item.getModel_type() == 1) {
                classTagText.setVisibility(View.VISIBLE);
            } else {
                classTagText.setVisibility(View.GONE);
            }
            // With both times present, the text reads now/course and the bar width follows their
            // ratio: if parseTime gives 30 and 120, progress is 0.25, and on a 400-pixel cover the
            // bar becomes 100 pixels wide and 6 high. A parse exception leaves progress at 0,
            // which hides the bar.
            if (item.getNow_time() != null && item.getCourse_time() != null) {
                timeText.setText(item.getNow_time() + '/' + item.getCourse_time());
                float progress = 0.0F;
                try {
                    progress = (float) StringUtils.parseTime(item.getNow_time()) / StringUtils.parseTime(item.getCourse_time());
                } catch (Exception ignored) {
                }
                if (progress == 0) {
                    progressView.setVisibility(View.GONE);
                } else {
                    progressView.setVisibility(View.VISIBLE);
                    float finalProgress = progress;
                    // post defers the resize until the cover has been laid out, when
                    // getMeasuredWidth holds its real width.
                    coverImage.post(() -> {
                        int width = (int) (coverImage.getMeasuredWidth() * finalProgress);
                        ViewGroup.LayoutParams params = progressView.getLayoutParams();
                        params.width = width;
                        params.height = 6;
                        progressView.setLayoutParams(params);
                    });

                }
            } else {
                // Without both times, the duration is shown instead, and the progress bar's
                // visibility is left as the holder had it.
                if (item.getDuration() != null) {
                    timeText.setText(item.getDuration() + "");
                }
            }
            // cou_type 3 replaces whatever time text was set above with a fixed label.
            if (item.getCou_type() != null && item.getCou_type()==3){
                timeText.setText("图文");
            }

            // When both schedule and user_name are present, user_name wins because it is written
            // last; a schedule of 40 alone shows "观看进度：40%".
            if (item.getSchedule() != null) {
                progressText.setText("观看进度：" + item.getSchedule() + "%");
            }
            if (item.getUser_name() != null) {
                progressText.setText(item.getUser_name());
            }

            // cou_type 4 is a collection: the card shows the collection's own title, item count
            // and cover, while course_info fills in the main title and cover.
            if (item.getCou_type() != null && item.getCou_type() == 4) {
                collectionLayout.setVisibility(View.VISIBLE);
                if (item.getCou_title() != null) {
                    collectionTitleText.setText(item.getCou_title());
                }
                if (item.getContent_num() != null) {
                    collectionNumText.setText("共" + item.getContent_num() + "个内容");
                }
                if (item.getCou_cover_url() != null) {
                    Glide.with(getAdapter().context)
                            .load(item.getCou_cover_url())
                            .apply(RequestOptions.bitmapTransform(new RoundedCorners(20)))
                            .into(collectionCoverImage);
                }
                // Without course_info, the main title and cover are not touched on this bind.
                if (item.getCourse_info() != null) {
                    if (item.getCourse_info().getCou_title() != null) {
                        courseTitleText.setText(item.getCourse_info().getCou_title());
                    }
                    if (item.getCourse_info().getCou_cover_url() != null) {
                        Glide.with(getAdapter().context)
                                .load(item.getCourse_info().getCou_cover_url())
                                .placeholder(R.drawable.order_bg)
                                .error(R.drawable.order_bg)
                                .apply(RequestOptions.bitmapTransform(new RoundedCorners(20)))
                                .into(coverImage);
                    } else {
                        Glide.with(getAdapter().context).clear(coverImage);
                        coverImage.setImageResource(R.drawable.order_bg);
                    }
                }

                // editMode is read when the click happens, so a later change takes effect without
                // rebinding. Otherwise the activity receives the record's model id, title, cover
                // and uid, plus name, head_url and resume from course_info when it is present.
                collectionLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (getAdapter().editMode) {
                            return;
                        }
                        Intent intent = new Intent(getAdapter().context, CollectionListActivity.class);
                        intent.putExtra("cou_id", item.getModel_id());//课程id
                        intent.putExtra("cou_title", item.getCou_title());
                        intent.putExtra("cover_url", item.getCou_cover_url());
                        intent.putExtra("class_uid", item.getUid());
                        if (item.getCourse_info() != null) {
                            intent.putExtra("name", item.getCourse_info().getName());
                            intent.putExtra("head_url", item.getCourse_info().getHead_url());
                            intent.putExtra("resume", item.getCourse_info().getIndividual_resume());
                        }
                        getAdapter().context.startActivity(intent);
                    }
                });
            } else {
                // Any other type hides the collection card and fills the title and cover from the
                // record itself, falling back to order_bg when the cover URL is null.
                collectionLayout.setVisibility(View.GONE);
                if (item.getCou_title() != null) {
                    courseTitleText.setText(item.getCou_title());
                }
                if (item.getCou_cover_url() != null) {
                    Glide.with(getAdapter().context)
                            .load(item.getCou_cover_url())
                            .placeholder(R.drawable.order_bg)
                            .error(R.drawable.order_bg)
                            .apply(RequestOptions.bitmapTransform(new RoundedCorners(20)))
                            .into(coverImage);
                } else {
                    Glide.with(getAdapter().context).clear(coverImage);
                    coverImage.setImageResource(R.drawable.order_bg);
                }
            }
            // A cou_status of 5 or an is_grounding of 2 swaps the content for the delete layout;
            // any other combination, including nulls, shows the content.
            if ((item.getCou_status() != null && item.getCou_status() == 5) || (item.getIs_grounding() != null && item.getIs_grounding() == 2)) {
                contentLayout.setVisibility(View.GONE);
                deleteLayout.setVisibility(View.VISIBLE);
            } else {
                contentLayout.setVisibility(View.VISIBLE);
                deleteLayout.setVisibility(View.GONE);
            }
        }

        /**
         * Gives the anonymous listeners in bindItem the enclosing adapter, whose context and
         * editMode they read.
         */
        PlayRecordAdapter getAdapter() {
            return PlayRecordAdapter.this;
        }
    }
}
