/*
 * Binds reward entries from the DataListAdapter base into rows showing name, group, project name,
 * acceptance speech, rank and a profile photo. getItem and the context used by Glide are
 * inherited, not declared here. Each holder passes its own layout id to the base holder and looks
 * up its views from it.
 */
package app.adapter3;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.business.bean.RewardListBean;
import com.business.school.R;

import app.listener2.DataListAdapter;
import app.listener2.RecyclerAdapter;

public final class HonorAdapter extends DataListAdapter {

    public HonorAdapter(Context context) {
        super(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The holder supplies its own layout id, so parent and viewType are not passed on.
        return new HonorViewHolder();
    }

    public final class HonorViewHolder extends RecyclerAdapter<RecyclerAdapter<?>.BaseViewHolder>.BaseViewHolder {
        public final TextView nameView;
        public final TextView groupView;
        public final TextView shareNameView;
        public final TextView rankView;
        public final TextView reflectionsView;
        public final ImageView profileImage;

        public HonorViewHolder() {
            super(R.layout.rv_honnor_item);
            nameView = (TextView) findViewById(R.id.tv_name);
            groupView = (TextView) findViewById(R.id.tv_group);
            shareNameView = (TextView) findViewById(R.id.tv_share_name);
            rankView = (TextView) findViewById(R.id.tv_rank);
            reflectionsView = (TextView) findViewById(R.id.tv_reflections);
            profileImage = (ImageView) findViewById(R.id.img_profile);
        }

        @Override
        public void bindItem(int position) {
            // Item comes from the inherited data list. A null item skips all text binding but
            // still loads the default photo below.
            RewardListBean.RewardDetailBean item = (RewardListBean.RewardDetailBean) HonorAdapter.this.getItem(position);
            if (item != null) {

                // Every null text field is written as an empty string, so a recycled row never
                // keeps the previous entry's text.
                if (item.getName() != null) {
                    nameView.setText(item.getName());
                } else {
                    nameView.setText("");
                }

                if (item.getGroup_name() != null) {
                    groupView.setText(item.getGroup_name());
                } else {
                    groupView.setText("");
                }

                if (item.getProject_name() != null) {
                    shareNameView.setText(item.getProject_name());
                } else {
                    shareNameView.setText("");
                }

                if (item.getAcceptance_speech() != null) {
                    reflectionsView.setText(item.getAcceptance_speech());
                } else {
                    reflectionsView.setText("");
                }


                if (item.getRank_id() != null) {
                    // Rank is wrapped in the ordinal form, so rank 3 shows 第3名.
                    rankView.setText("第" + item.getRank_id() + "名");
                } else {
                    rankView.setText("");
                }

            }

            RequestBuilder<?> requestCreator;
            // With a photo URL, the profile drawable serves as placeholder and error image and no
            // crop is applied. Without one, or for a null item, that same drawable is loaded
            // directly and circle-cropped.
            if (item != null && item.getUser_photo() != null) {

                requestCreator = Glide.with(context)
                        .load(item.getUser_photo())
                        .error(R.drawable.mine_profile_photo)
                        .placeholder(R.drawable.mine_profile_photo);
            } else {
                requestCreator = Glide.with(context).
                        load(Integer.valueOf(R.drawable.mine_profile_photo))
                        .circleCrop();

            }
            requestCreator.into(profileImage);

        }
    }
}
