/*
 * Lists followed users, each row showing a name, a bio (暂无简介 when missing), a round avatar and an
 * unfollow button. Each bind attaches a new ConcernFollowClickListener for that row's user. The
 * holder's followed flag and button text are read and changed through that listener and its HTTP
 * callbacks.
 */
package adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.business.bean.UserInfo;
import com.business.school.R;

import app.listener2.DataListAdapter;

/**************************************************************
 * 我的关注--------------recyclerView
**************************************************************/
public final class ConcernAdapter extends DataListAdapter<UserInfo> {


    /**
     * When true, bound rows hide the unfollow button. Nothing here makes the button visible again,
     * so clearing the flag does not restore buttons already hidden.
     */
    public boolean hideUnfollowButton = false;

    public ConcernAdapter(Context context) {
        super(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        return new ConcernViewHolder();
    }

    public final class ConcernViewHolder extends BaseViewHolder {
        // 所属适配器，供点击回调使用
        public final ConcernAdapter adapter = ConcernAdapter.this;

        public final TextView nameText, resumeText, unfollowText;
        public final ImageView avatarImage;

        /**
         * Only UnfollowHttpListener sets this false, and bindItem never resets it. The value
         * therefore stays with the holder when it is reused for another user.
         */
        public boolean followed = true;

        public ConcernViewHolder() {
            super(R.layout.rv_concern_item);

            nameText = findViewById(R.id.tv_name);
            resumeText = findViewById(R.id.tv_resume);
            unfollowText = findViewById(R.id.tv_unconcern);
            avatarImage = findViewById(R.id.img_profile);
        }

        @Override
        public void bindItem(int position) {

            // A null item throws on the first getter call.
            UserInfo data = getItem(position);
            if (data.getName() != null) {
                nameText.setText(data.getName());
            }
            String resume;
            if (data.getIndividual_resume() != null) {
                resume = data.getIndividual_resume();
            } else {
                resume = "暂无简介";
            }
            resumeText.setText(resume);

            // A null avatar URL skips loading, so a recycled holder keeps the earlier avatar.
            if (data.getHead_url() != null) { //用户头像
                com.bumptech.glide.Glide.with(context).load(data.getHead_url()).circleCrop().error(R.drawable.mine_profile_photo).placeholder(R.drawable.mine_profile_photo).into(avatarImage);
            }

            if (hideUnfollowButton) {
                //隐藏取关按钮
                unfollowText.setVisibility(View.GONE);
            }
            unfollowText.setOnClickListener(new ConcernFollowClickListener(this, data));

        }

    }


}
