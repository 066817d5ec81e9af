/*
 * Binds course catalogue rows from FocusDataBean items: a numbered title, a duration or 图文 label,
 * a progress label, and an animated play icon on the chosen video row. Each CourseViewHolder
 * inflates rv_collection_list_item. bindItem restyles the row from its item's chosen flag and
 * type.
 */
package app.adapter2;

import android.content.Context;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.listener2.DataListAdapter;

import com.bumptech.glide.Glide;
import com.business.bean.FocusDataBean;
import com.business.school.R;

/**
 * 课程适配器
 */
public final class CourseAdapter extends DataListAdapter {

    /**
     * Holds the constructor's context, which is used for the title colors.
     */
    public final Context context2;

    public CourseAdapter(Context mContext) {
        super(mContext);
        context2 = mContext;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new CourseViewHolder();
    }

    public final class CourseViewHolder extends BaseViewHolder {

        public final TextView titleView; //标题
        public final TextView timeView; //时间
        public final TextView progressView; //进度
        public final ImageView playView; //播放按钮

        {
            titleView = (TextView) findViewById(R.id.tv_title);
            timeView = (TextView) findViewById(R.id.tv_time);
            progressView = (TextView) findViewById(R.id.tv_progress);
            playView = (ImageView) findViewById(R.id.img_play);
        }

        public CourseViewHolder() {
            super(R.layout.rv_collection_list_item);
        }

        @Override
        public final void bindItem(int position) {
            FocusDataBean item = (FocusDataBean) getItem(position);
            if (item.getCou_title() != null) {
                // Uses the same two-digit numbering as the collection list: position 0 gives "01."
                // and position 11 gives "12.".
                titleView.setText(
                        (position < 9 ? "0" : "") + (position + 1) + "." + item.getCou_title());
            }

            if (item.getCou_type() != null) {
                // Types 1 and 2 show the duration, and any other non-null type shows 图文. A null
                // type leaves the label untouched.
                if (item.getCou_type() == 1 || item.getCou_type() == 2) {
                    if (item.getDuration() != null) {
                        timeView.setText(item.getDuration());
                    }
                } else {
                    timeView.setText("图文");
                }
            }

            // Clears any earlier Glide request on the play icon first, so a recycled row does not
            // keep showing another row's animation.
            Glide.with(context).clear(playView);
            if (item.getChoose()) {
                //选中目录
                titleView.setTypeface(Typeface.DEFAULT_BOLD);
                titleView.setTextColor(context2.getResources().getColor(R.color.color_deep_red));
                // Only a chosen row of type 1 or 2 shows the animated GIF. A chosen row of any
                // other type hides the icon.
                if (item.getCou_type() != null
                        && (item.getCou_type() == 1 || item.getCou_type() == 2)) {
                    playView.setVisibility(View.VISIBLE);
                    Glide.with(context).asGif().load(R.drawable.frame_play_course_video).into(playView);
                } else {
                    Glide.with(context).load("").into(playView);
                    playView.setVisibility(View.GONE);
                }
            } else {
                //未选中目录
                titleView.setTypeface(Typeface.DEFAULT);
                titleView.setTextColor(context2.getResources().getColor(R.color.color_333333));
                playView.setVisibility(View.GONE);
            }

            // A null or empty progress clears the label's text and hides it.
            if (item.getCourse_progress() != null && !item.getCourse_progress().isEmpty()) {
                progressView.setText(item.getCourse_progress());
                progressView.setVisibility(View.VISIBLE);
            } else {
                progressView.setText("");
                progressView.setVisibility(View.GONE);
            }
        }
    }

}
