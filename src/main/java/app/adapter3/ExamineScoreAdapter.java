/*
 * Shows per-person exam results with the same row layout as the exam record list, and adds a score
 * state. bindItem fills the name, time and avatar from the item at a position. It then sets the
 * score view's text, colour and right arrow from check_exam and user_score. Each branch writes the
 * score text and the right drawable, so a reused holder gets a fresh score state on every bind.
 */
package app.adapter3;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.business.bean.ExamineListBean;
import com.business.school.R;

import app.listener2.DataListAdapter;
import app.listener2.RecyclerAdapter;

public final class ExamineScoreAdapter extends DataListAdapter<ExamineListBean.ExamineInfo> {

    public ExamineScoreAdapter(Context context) {
        super(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType is ignored, so every row is the same holder type.
        return new ExamineScoreHolder();
    }

    public final class ExamineScoreHolder extends RecyclerAdapter<RecyclerAdapter<?>.BaseViewHolder>.BaseViewHolder {

        public final ImageView profileView;

        public final TextView nameView;

        public final TextView timeView;

        public final TextView scoreView;

        public ExamineScoreHolder() {
            // The layout is shared with the exam record adapter, so the view ids below match that
            // holder.
            super(R.layout.rv_submit_exam_by_exam_item);

            profileView = (ImageView) findViewById(R.id.img_profile);
            nameView = (TextView) findViewById(R.id.tv_name);
            timeView = (TextView) findViewById(R.id.tv_time);
            scoreView = (TextView) findViewById(R.id.tv_score);
        }

        @Override
        public void bindItem(int position) {
            ExamineListBean.ExamineInfo examineInfo = getItem(position);

            // Name and time are cleared when a value is missing, so a recycled holder shows no
            // old text.
            if(examineInfo.getName() != null){
                nameView.setText(examineInfo.getName());
            }else{
                nameView.setText("");
            }
            if(examineInfo.getCtime() != null){
                timeView.setText(examineInfo.getCtime());
            }else{
                timeView.setText("");
            }
            if(examineInfo.getHead_url() != null){
                // A remote avatar uses the placeholder during loading and the error drawable on
                // failure. Without a URL, the default drawable is loaded through Glide. This
                // replaces any request still bound to this image view.
                Glide.with(context)
                        .load(examineInfo.getHead_url())
                        .centerCrop()
                        .placeholder(R.drawable.mine_profile_photo)
                        .error(R.drawable.bg_oridin_profile)
                        .into(profileView);
            }else{
                Glide.with(context)
                        .load(Integer.valueOf(R.drawable.mine_profile_photo))
                        .centerCrop()
                        .into(profileView);
            }
            // The null check comes first because the == comparisons below unbox the value, and a
            // null would throw there.
            if(examineInfo.getCheck_exam() != null){
                // check_exam 1 or 3 shows the score in green, for example 85 becomes "85分". Any
                // other non-null value shows "待批改" in red. A null check_exam clears scoreView.
                if(examineInfo.getCheck_exam() == 1 || examineInfo.getCheck_exam() == 3){
                      // With check_exam 1 or 3 but no user_score, the score view is cleared.
                      if(examineInfo.getUser_score() != null){
                          // Checking user_score for null first keeps the text from reading
                          // "null分". A graded score gets the green colour and the grey arrow.
                          scoreView.setText(examineInfo.getUser_score() + "分");
                          scoreView.setTextColor(context.getResources().getColor(R.color.color_19CF83));
                          Drawable drawableSmall = context.getResources().getDrawable(R.drawable.arrow_grey);
                          scoreView.setCompoundDrawablesWithIntrinsicBounds(null, null,drawableSmall,null);
                      }else{
                          // A graded entry with no score shows nothing, and its arrow is removed.
                          scoreView.setText("");
                          scoreView.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                      }
                }else{
                    scoreView.setText("待批改");
                    scoreView.setTextColor(context.getResources().getColor(R.color.color_deep_red));
                    // 设置箭头
                    Drawable drawableSmall = context.getResources().getDrawable(R.drawable.arrow_red);
                    scoreView.setCompoundDrawablesWithIntrinsicBounds(null, null,drawableSmall,null);
                }
            }else{
                // With no check state, both the text and the arrow are cleared.
                scoreView.setText("");
                scoreView.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
            }

        }
    }
}
