/*
 * Shows top-level comments, each with a nested reply list, a like toggle, an author avatar and a
 * 展开 row that pages in more replies. Each CommentViewHolder owns a SubCommentAdapter for its
 * replies. bindItem fills the views from a CommentDetailBean and attaches new click listeners that
 * capture that bean. Like taps and reply paging write back into the bean (is_like, like_num,
 * reply_show_num, page), so a later rebind of the same row shows the updated state. The context
 * must be an Activity that is also a LifecycleOwner, because the click handlers cast it to both.
 */
package app.adapter2;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import app.click.UserSession;
import app.collect.CollectHelper;
import app.detail.listener.CommentItemListener;
import app.listener2.DataListAdapter;
import com.bumptech.glide.Glide;

import com.business.api.find.CommentReplyListApi;
import com.business.base.net.HttpData;
import com.business.bean.CommentBean;
import com.business.module.entrance.login.PhoneLoginActivity;
import com.business.module.mine.activity.PersonActivity;
import com.business.school.R;
import com.business.widget.FoldTextView;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.OnHttpListener;
import com.hjq.toast.Toaster;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 一级评论适配器
 */
public final class CommentAdapter extends DataListAdapter {

    /**
     * Receives the comment when its more icon is tapped.
     */
    public final CommentItemListener clickListener;
    /**
     * Number of replies requested per 展开 page. It is also the factor that turns a page number into
     * reply_show_num.
     */
    public final int pageSize = 3;
    /**
     * Handed to each row's FoldTextView together with that row's position.
     */
    public final RecyclerView recyclerView2;
    /**
     * modelType and modelId go into every reply-page request and are read at tap time, so a later
     * change also applies to rows already bound. likeModelType goes to both like calls.
     */
    public int modelType = 2;
    public int likeModelType = 4;
    public int modelId;

    public CommentAdapter(Context mContext, RecyclerView recyclerView, CommentItemListener clickListener) {
        super(mContext);
        this.clickListener = clickListener;
        this.recyclerView2 = recyclerView;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new CommentViewHolder();
    }

    public final class CommentViewHolder extends BaseViewHolder {

        public final FoldTextView contentView;
        public final RecyclerView subList;
        public final TextView nameView;
        public final TextView priseView;
        public final TextView timeView;
        public final TextView moreView;
        public final ImageView profileView; // 用户头像
        public final ImageView moreImage; // 更多评论
        public final LinearLayout moreLayout;

        public final SubCommentAdapter subAdapter;

        {
            // These lookups run right after the base constructor, called with rv_comment_item,
            // returns.
            contentView = (FoldTextView) findViewById(R.id.tv_comment);
            subList = (RecyclerView) findViewById(R.id.rv_sub_comment);
            nameView = (TextView) findViewById(R.id.tv_name);
            priseView = (TextView) findViewById(R.id.tv_prise);
            timeView = (TextView) findViewById(R.id.tv_time);
            moreView = (TextView) findViewById(R.id.tv_more);
            profileView = (ImageView) findViewById(R.id.img_profile);
            moreImage = (ImageView) findViewById(R.id.img_more);
            moreLayout = (LinearLayout) findViewById(R.id.ll_more_comment);
            subAdapter = new SubCommentAdapter(context);
        }

        public CommentViewHolder() {
            super(R.layout.rv_comment_item);
            // This works because the initializer block, which created subAdapter, has already run
            // by this point.
            subList.setAdapter(subAdapter);
        }

        @Override
        public final void bindItem(int position) {
            // A null item leaves the holder's views and listeners as the previous bind set them.
            CommentBean.CommentDetailBean comment = (CommentBean.CommentDetailBean) getItem(position);
            if (comment != null) {
                // Shows 展开 only while the total reply count exceeds what the row shows. For
                // example, 10 replies with 3 shown keeps it visible, 3 of 3 hides it, and a null
                // in either count hides it.
                if (comment.getReply_num() != null && comment.getReply_show_num() != null
                        && comment.getReply_num() > comment.getReply_show_num()) {
                    moreLayout.setVisibility(View.VISIBLE);
                } else {
                    moreLayout.setVisibility(View.GONE);
                }
                if (comment.getReply_num() != null) {
                    // The label gives the total count, e.g. "展开10条回复", not the number still
                    // hidden.
                    moreView.setText("展开" + comment.getReply_num() + "条回复");
                }

                // A null reply list hides the nested list entirely.
                if (comment.getReply() != null) {
                    subList.setVisibility(View.VISIBLE);
                    List<CommentBean.CommentDetailBean.SubCommentBean> replies = new ArrayList<>(comment.getReply());
                    // Reverses a copy, so the bean keeps its order and a rebind shows the same replies.
                    Collections.reverse(replies);
                    // Shows as many replies as the row has shown so far (3, more after 展开), so
                    // a rebind keeps the replies loaded there. subList is a view backed by the copy.
                    int shown = comment.getReply_show_num() != null ? comment.getReply_show_num() : 3;
                    // With 5 replies and a null reply_show_num, the limit is 3, so the first three
                    // of the reversed copy are shown. With 2 replies, both are shown.
                    subAdapter.setItems((List) (replies.size() > shown ? replies.subList(0, shown) : replies));
                    comment.getReply().size();
                } else {
                    subList.setVisibility(View.GONE);
                }

                // FoldTextView reads the bean itself. scrollPosition and recyclerView are set on
                // every bind so they point at the current row.
                contentView.setStatus(comment);
                contentView.scrollPosition = position;
                contentView.recyclerView = recyclerView2;
                if (comment.getSend_name() != null) {
                    nameView.setText(comment.getSend_name());
                }
                if (comment.getCtime() != null) {
                    timeView.setText(comment.getCtime());
                }
                if (comment.getIs_like() != null) {
                    // Liked shows the red icon and deep red text; otherwise the row shows the grey
                    // icon and 999999 text. The click callbacks below reapply the same pairs.
                    if (comment.getIs_like()) {
                        priseView.setCompoundDrawablesWithIntrinsicBounds(
                            null, null, getAdapter().getContext().getDrawable(R.drawable.prise_red), null);
                        priseView.setTextColor(context.getResources().getColor(R.color.color_deep_red));
                    } else {
                        priseView.setCompoundDrawablesWithIntrinsicBounds(
                            null, null, getAdapter().getContext().getDrawable(R.drawable.prise), null);
                        priseView.setTextColor(context.getResources().getColor(R.color.color_999999));
                    }
                }
                // A zero, negative or null count shows no number rather than "0".
                if (comment.getLike_num() != null && comment.getLike_num() > 0) {
                    priseView.setText(comment.getLike_num() + "");
                } else {
                    priseView.setText("");
                }
                // Re-attached on each bind so the callbacks capture this row's comment and views.
                priseView.setOnClickListener(
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (!UserSession.isLoggedIn()) {
                                // Requires context to be an Activity. A tap while logged out only
                                // opens login and changes nothing else.
                                PhoneLoginActivity.PhoneLoginLauncher.start((Activity) context);
                            } else {
                                // Boolean.TRUE.equals treats a null is_like as not liked, so such
                                // a tap sends a like.
                                if (Boolean.TRUE.equals(comment.getIs_like())) {
                                    //点赞状态，对应取消点赞
                                    CollectHelper.fetchNoPrice(
                                            context, likeModelType, comment.getCom_id(),
                                            new CollectHelper.SuccessListener() {
                                                @Override
                                                public void onSuccess() {
                                                    ok();
                                                }

                                                // Updates the view and the bean together, so a later
                                                // rebind agrees with what is shown.
                                                private void ok() {
                                                    Toaster.show("取消点赞成功");
                                                    priseView.setCompoundDrawablesWithIntrinsicBounds(
                                                            null, null, getAdapter().getContext().getDrawable(R.drawable.prise), null);
                                                    priseView.setTextColor(
                                                            context.getResources().getColor(R.color.color_999999));
                                                    comment.setIs_like(false);
                                                    // Decrements only a positive count, so the count
                                                    // never goes below 0. For example, 1 becomes 0 and
                                                    // the label clears.
                                                    if (comment.getLike_num() != null && comment.getLike_num() > 0) {
                                                        comment.setLike_num(comment.getLike_num() - 1);
                                                    }
                                                    if (comment.getLike_num() != null && comment.getLike_num() > 0) {
                                                        priseView.setText(comment.getLike_num() + "");
                                                    } else {
                                                        priseView.setText("");
                                                    }
                                                }
                                            });
                                } else {
                                    //未点击状态，对应点赞
                                    CollectHelper.fetchPrice(
                                            context, likeModelType, comment.getCom_id(),
                                            new CollectHelper.SuccessListener() {
                                                @Override
                                                public void onSuccess() {
                                                    ok();
                                                }

                                                private void ok() {
                                                    Toaster.show("点赞成功");
                                                    priseView.setCompoundDrawablesWithIntrinsicBounds(
                                                            null, null, getAdapter().getContext().getDrawable(R.drawable.prise_red), null);
                                                    priseView.setTextColor(context.getResources().getColor(R.color.color_deep_red));
                                                    comment.setIs_like(true);
                                                    // The text shows the incremented count before the
                                                    // bean is updated. For example, 4 likes shows "5"
                                                    // and then stores 5; a null count counts as 0.
                                                    int likes = comment.getLike_num() == null ? 0 : comment.getLike_num();
                                                    priseView.setText(likes + 1 + "");
                                                    comment.setLike_num(likes + 1);
                                                }
                                            });
                                }
                            }
                        }
                    });

                if (comment.getSend_photo_url() != null) {
                    // Glide shows mine_profile_photo while loading and on error, cropped to a
                    // circle like the loaded photo.
                    Glide.with(context)
                            .load(comment.getSend_photo_url())
                            .error(R.drawable.mine_profile_photo)
                            .placeholder(R.drawable.mine_profile_photo)
                            .circleCrop()
                            .into(profileView);
                }
                if (comment.getSend_id() != null) {
                    profileView.setOnClickListener(
                            new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // Opens PersonActivity for the comment's sender, passing
                                    // send_id under the "uid" extra.
                                    Intent intent = new Intent(getAdapter().context, PersonActivity.class);
                                    intent.putExtra("uid", comment.getSend_id());
                                    getAdapter().context.startActivity(intent);
                                }
                            });
                }

                // This local variable shadows the field, hence the explicit CommentAdapter.this to
                // reach the outer listener.
                View.OnClickListener clickListener =
                        new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                CommentAdapter.this.clickListener.onItemClick(comment);
                            }
                        };
                // Only the more icon forwards to clickListener; the 展开 row runs its own paging
                // request.
                moreImage.setOnClickListener(clickListener);

                //更多评论
                moreLayout.setOnClickListener(
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The cast requires context to be a LifecycleOwner, which EasyHttp
                            // takes as the request's lifecycle owner.
                            EasyHttp.post((LifecycleOwner) context)
                                    .api(
                                            new CommentReplyListApi()
                                                    .setPage(comment.getPage())
                                                    .setPageSize(pageSize)
                                                    .setModelId(modelId)
                                                    .setModelType(modelType)
                                                    .setComId(comment.getCom_id()))
                                    .request(
                                            new OnHttpListener<HttpData<CommentBean.CommentDetailBean>>() {

                                                @Override
                                                public void onHttpSuccess(HttpData<CommentBean.CommentDetailBean> output) {
                                                    // Reads this page's replies from the response data.
                                                    // Only the first 3 of the returned list are
                                                    // appended, matching pageSize.
                                                    List<CommentBean.CommentDetailBean.SubCommentBean> replies =
                                                            ((CommentBean.CommentDetailBean) ((HttpData) output).getData()).getList();
                                                    subAdapter.appendItems((List) (replies.size() > 3 ? replies.subList(0, 3) : replies));

                                                    // The shown count is derived from the page just
                                                    // loaded, not from how many replies were appended;
                                                    // for example, page 2 gives 6.
                                                    comment.setReply_show_num(comment.getPage() * pageSize);
                                                    // With 10 replies and reply_show_num 6, the 展开 row
                                                    // stays. At page 4, reply_show_num is 12 and the row
                                                    // hides.
                                                    if (comment.getReply_num() != null && comment.getReply_num() > comment.getReply_show_num()) {
                                                        moreLayout.setVisibility(View.VISIBLE);
                                                    } else {
                                                        moreLayout.setVisibility(View.GONE);
                                                    }
                                                    // Page advances only after success, so the next tap
                                                    // requests the following page. A failed request
                                                    // leaves page unchanged, so the next tap asks for
                                                    // the same page.
                                                    comment.setPage(comment.getPage() + 1);
                                                }

                                                @Override
                                                public void onHttpFail(Exception e) {
                                                }
                                            });
                        }
                    });
            }
        }

        /**
         * Lets the anonymous listeners reach the outer adapter and its context.
         */
        final CommentAdapter getAdapter() {
            return CommentAdapter.this;
        }
    }

}
