/*
 * Shows exam records as rows built from the rv_submit_exam_by_exam_item layout, with one holder
 * type for every row. Each holder finds its avatar, name, time and score views once, and bindItem
 * fills them from the item at a position. The score text is blanked on every bind. A present ctime
 * shows the time and puts a grey arrow on the right of the score view. Avatars load through Glide.
 */
package app.adapter3;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.business.bean.ExamineListBean;
import com.business.school.R;

import app.listener2.DataListAdapter;
import app.listener2.RecyclerAdapter;

public final class ExamineRecordAdapter extends DataListAdapter<ExamineListBean.ExamineInfo> {

    public ExamineRecordAdapter(FragmentActivity context) {
        super(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType is ignored, so every row uses the same holder and layout.
        return new ExamineRecordHolder();
    }

    public final class ExamineRecordHolder extends RecyclerAdapter<RecyclerAdapter<?>.BaseViewHolder>.BaseViewHolder {

        public final ImageView profileView;

        public final TextView nameView;

        public final TextView timeView;

        public final TextView scoreView;

        public ExamineRecordHolder() {
            super(R.layout.rv_submit_exam_by_exam_item);

            profileView = (ImageView) findViewById(R.id.img_profile);
            nameView = (TextView) findViewById(R.id.tv_name);
            timeView = (TextView) findViewById(R.id.tv_time);
            scoreView = (TextView) findViewById(R.id.tv_score);
        }

        @Override
        public void bindItem(int position) {
            ExamineListBean.ExamineInfo examineInfo = getItem(position);

            // This adapter never writes a score. Blanking it on each bind keeps any earlier text
            // off a recycled row.
            scoreView.setText("");
            // A null name clears the recycled holder's old name.
            if(examineInfo.getName() != null){
                nameView.setText(examineInfo.getName());
            }else{
                nameView.setText("");
            }
            if(examineInfo.getCtime() != null){
                // Both branches set the time view's visibility and the score view's right
                // drawable. This way a reused holder never keeps the state of the row it last
                // showed.
                timeView.setVisibility(View.VISIBLE);
                timeView.setText(examineInfo.getCtime());
                // 设置箭头
                Drawable drawableSmall = context.getResources().getDrawable(R.drawable.arrow_grey);
                scoreView.setCompoundDrawablesWithIntrinsicBounds(null, null,drawableSmall,null);
            }else{
                timeView.setVisibility(View.GONE);
                scoreView.setCompoundDrawablesWithIntrinsicBounds(null, null,null,null);
            }

            if(examineInfo.getHead_url() != null){
                // A remote avatar shows the placeholder while loading and the error drawable if
                // loading fails. Without a URL, the default drawable still goes through Glide.
                // Calling into() on the image view replaces any earlier request for it, so an old
                // avatar cannot arrive late on a reused row.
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
        }
    }
}
