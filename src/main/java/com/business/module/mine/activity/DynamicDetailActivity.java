/*
 * Shows one dynamic taken from the launching Intent and lets the user praise it or open its
 * course. onCreate fills the sender's avatar, name, time and text, and shows the course card only
 * when course info exists. It also reads is_like and like_num into isPraised and praiseCount and
 * styles the praise label from them. openDetail is static and works from the stored dynamicBean:
 * it picks the detail screen by course type and passes the course and owner ids.
 */
package com.business.module.mine.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import app.click.ActionClickListener;
import app.databinding.DynamicDetailBinding;
import app.eclass.ClickDispatcher;
import app.ui.listener.ClickRouter;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.business.base.AbsMvpActivity;
import com.business.base.BaseMvpView;
import com.business.base.BasePresenter;
import com.business.bean.DynamicBean;
import com.business.bean.FocusDataBean;
import com.business.module.find.activity.TeletextDetailActivity;
import com.business.module.find.activity.VideoDetailActivity;
import com.business.school.R;
import com.gyf.immersionbar.ImmersionBar;

/**
 * Detail of one dynamic (a user's comment on a course), opened with the Intent extra "dynamicBean"
 * (a DynamicBean.DynamicDetailBean): sender, text, the course it belongs to and a praise button.
 */
public final class DynamicDetailActivity extends AbsMvpActivity<BasePresenter> implements BaseMvpView {
    public DynamicDetailBinding binding;
    public DynamicBean.DynamicDetailBean dynamicBean;
    /** Whether the user has praised this dynamic; the praise button sends a praise or an unpraise. */
    public boolean isPraised;
    public int praiseCount;

    @Override
    public BasePresenter createPresenter(Context context) {
        return new BasePresenter(context);
    }

    @Override
    public int getLayoutId() {
        return 0;
    }

    @Override
    public void initView() {
    }

    @Override
    public void initData() {
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        binding = DynamicDetailBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        ImmersionBar.setTitleBar(this, binding.titleBar.rightContainer);
        binding.titleBar.titleText.setText("动态详情");
        binding.titleBar.backButton.setOnClickListener(new ClickRouter(11, this));

        // The activity must be started with this extra, because bean is used right below without a
        // null check.
        dynamicBean = (DynamicBean.DynamicDetailBean) getIntent().getSerializableExtra("dynamicBean");
        DynamicBean.DynamicDetailBean bean = dynamicBean;
        // The avatar is cropped to a circle.
        Glide.with(this).load(bean.getSend_photo_url()).apply(RequestOptions.circleCropTransform()).into(binding.imgAvatar);
        binding.tvName.setText(bean.getSend_name());
        binding.tvTime.setText(bean.getCtime());
        binding.tvContent.setText(bean.getContents());
        binding.imgMore.setOnClickListener(new ActionClickListener(19, this));

        FocusDataBean course = bean.getCourse_info();
        if (course != null) {
            binding.llCourse.setVisibility(View.VISIBLE);
            // order_bg shows while loading and on failure; the corners are rounded with radius 20.
            Glide.with(this).load(course.getCou_cover_url()).placeholder(R.drawable.order_bg).error(R.drawable.order_bg).apply(RequestOptions.bitmapTransform(new RoundedCorners(20))).into(binding.imgCover);
            binding.tvCouTitle.setText(course.getCou_title());
            binding.llCourse.setOnClickListener(new ClickDispatcher(15, this));
        } else {
            binding.llCourse.setVisibility(View.GONE);
        }

        // A null is_like counts as not praised.
        isPraised = Boolean.TRUE.equals(bean.getIs_like());
        praiseCount = bean.getLike_num() == null ? 0 : bean.getLike_num();
        // A count of 0 leaves the label blank instead of showing "0"; a count of 3 shows "3".
        binding.tvPraise.setText(praiseCount > 0 ? String.valueOf(praiseCount) : "");
        // The icon sits on the right: the red one when praised, the plain one otherwise, with a
        // matching text colour.
        binding.tvPraise.setCompoundDrawablesWithIntrinsicBounds(null, null, getDrawable(isPraised ? R.drawable.prise_red : R.drawable.prise), null);
        binding.tvPraise.setTextColor(Color.parseColor(isPraised ? "#A22030" : "#C6C6C6"));
        binding.tvPraise.setOnClickListener(new app.ui.ClickDispatcher(16, this));
    }

    /**
     * Opens the course the dynamic belongs to, once the course was found still on the shelf: a
     * video course (types 1 and 2) or a teletext course (type 3). Other types open nothing.
     */
    public static void openDetail(DynamicDetailActivity activity) {
        // Relies on the dynamicBean set in onCreate; without course info, nothing opens.
        FocusDataBean course = activity.dynamicBean.getCourse_info();
        if (course == null) {
            return;
        }
        Integer couType = course.getCou_type();
        Intent intent;
        // The Integer is unboxed only after the null check, so a missing type falls through to the
        // return.
        if (couType != null && (couType == 1 || couType == 2)) {
            intent = new Intent(activity, VideoDetailActivity.class);
        } else if (couType != null && couType == 3) {
            intent = new Intent(activity, TeletextDetailActivity.class);
        } else {
            return;
        }
        Integer couId = course.getCou_id();
        Integer uid = course.getUid();
        // Missing ids are sent as 0, under the same keys CollectionListActivity reads, "cou_id"
        // and "class_uid".
        intent.putExtra("cou_id", couId == null ? 0 : couId.intValue());
        intent.putExtra("class_uid", uid == null ? 0 : uid.intValue());
        activity.startActivity(intent);
    }
}
