/*
 * Binds question rows of a course from ClassStageBean.ItemBean.CourseInfoBean items. Each row
 * shows the content in a FoldTextView, a circular avatar loaded with Glide, the name, time, the
 * course title in book brackets, and an answer count. Each field is written only when it is
 * non-null, so a reused holder can show an earlier row's value for a null field. Tapping the
 * course title forwards the item to the optional listener.
 */
package app.adapter3;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.business.bean.ClassStageBean;
import com.business.bean.CommentBean;
import com.business.school.R;
import com.business.widget.FoldTextView;
import app.course.classes.CourseClickListener;
import app.listener2.DataListAdapter;
import com.bumptech.glide.Glide;

public final class QaAdapter extends DataListAdapter {
    /**
     * Optional and assigned after construction. While it is null, taps on the title do nothing.
     */
    public CourseClickListener listener;

    public QaAdapter(Context context) {
        super(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType is ignored, so every row uses QaViewHolder.
        return new QaViewHolder();
    }

    public final class QaViewHolder extends BaseViewHolder {
        public final TextView timeView;
        public final TextView answerView;
        public final TextView linkView;
        public final TextView nameView;
        public final FoldTextView commentView;
        public final ImageView profileView;

        public QaViewHolder() {
            super(R.layout.rv_qa_item);

            timeView = (TextView) findViewById(R.id.tv_time);
            TextView typeView = (TextView) findViewById(R.id.tv_type);
            answerView = (TextView) findViewById(R.id.tv_answer);
            linkView = (TextView) findViewById(R.id.tv_link);
            nameView = (TextView) findViewById(R.id.tv_name);
            commentView = (FoldTextView) findViewById(R.id.tv_comment);
            profileView = (ImageView) findViewById(R.id.img_profile);
        }

        @Override
        public void bindItem(int position) {
            // The item must be a CourseInfoBean; a null item fails at getContent.
            final ClassStageBean.ItemBean.CourseInfoBean rd = (ClassStageBean.ItemBean.CourseInfoBean) getItem(position);
            if (rd.getContent() != null) {
                // FoldTextView takes a comment bean, so the content is wrapped in a new
                // CommentDetailBean with an empty sender name.
                CommentBean.BaseCommentBean baseCommentBean = new CommentBean.CommentDetailBean();
                baseCommentBean.setContents(rd.getContent());
                baseCommentBean.setSend_name("");
                commentView.setStatus(baseCommentBean);
            }

            if (rd.getHead_url() != null) {
                // context here is the field inherited from DataListAdapter. The avatar shows the
                // default photo while loading and after a failure, and it is cropped to a circle.
                Glide.with(context)
                        .load(rd.getHead_url())
                        .placeholder(R.drawable.mine_profile_photo)
                        .error(R.drawable.mine_profile_photo)
                        .circleCrop()
                        .into(profileView);
            } else {
                // With no URL, the default drawable still goes through Glide, so it gets the same
                // circle crop and replaces any earlier request on this reused view.
                Glide.with(context)
                        .load(Integer.valueOf(R.drawable.mine_profile_photo))
                        .circleCrop()
                        .into(profileView);
            }

            if (rd.getName() != null) {
                nameView.setText(rd.getName());
            }

            if (rd.getCtime() != null) {
                timeView.setText(rd.getCtime());
            }

            if (rd.getCou_title() != null) {
                // A title X is displayed as 《X》.
                linkView.setText("《" + rd.getCou_title() + "》");
            }

            // comment_num is boxed, and null leaves the text unchanged. For example, 3 shows
            // "3条回答", and 0 shows the no-answers text.
            if (rd.getComment_num() != null) {
                String reply;
                if (rd.getComment_num() != 0) {
                    reply = rd.getComment_num() + "条回答";
                } else {
                    reply = "暂无回答";
                }
                answerView.setText(reply);
            }

            // listener is read at tap time, not at bind time, so a listener set after binding
            // still receives taps.
            linkView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (listener != null) {
                        listener.onItemClick(rd);
                    }
                }
            });
        }

    }
}
