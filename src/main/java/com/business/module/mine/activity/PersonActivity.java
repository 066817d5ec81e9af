/*
 * Shows a user's home page. onCreate reads the "uid" extra into userId, attaches the header's
 * click listeners, shows either the edit button or the follow button depending on whether userId
 * equals the logged-in user's id, builds two tab pages for that user and posts one request for the
 * user's basic info. The success callback fills the header, sets isAttention from the answer and
 * calls updateAttentionView to write the follow label; changeAttention sends the follow toggle for
 * the same userId. binding and isAttention are public because the listener classes built in
 * onCreate share them, so binding must be set before any listener can fire.
 */
package com.business.module.mine.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import adapter.TabFragmentAdapter;
import app.focus.FocusFragment;
import com.bumptech.glide.Glide;
import com.business.api.mine.UserAttentionApi;
import com.business.api.mine.UserBasicInfoApi;
import com.business.base.AbsMvpActivity;
import com.business.base.BaseMvpView;
import com.business.base.BasePresenter;
import com.business.base.net.HttpData;
import com.business.bean.UserInfo;
import com.business.school.R;
import com.gyf.immersionbar.ImmersionBar;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.OnHttpListener;

import app.callbacks.PersonActionClickListener;
import app.callbacks.PersonClickListener;
import app.callbacks.PersonFollowClickListener;
import app.callbacks.PersonFollowListener;
import app.callbacks.PersonFollowersClickListener;
import app.click.UserSession;
import app.databinding.ActivityPersonBinding;
import app.listener3.CallbackDispatcher;
import dynamic.DynamicFragment;

/**
 * A user's home page, opened with the Intent extra "uid": avatar, name, resume, follow and fan
 * counts, and pages of the user's posts (comments, contributions). Another user's page has the
 * follow button, the own page the edit button.
 */
public final class PersonActivity extends AbsMvpActivity<BasePresenter> implements BaseMvpView {
    /**
     * userId keeps this value when the extra is missing or is not an Integer. The page is then
     * built and requested for id 0, and it counts as the user's own page only if the session id is
     * also 0.
     */
    public static final int NO_VALUE = 0;
    public ActivityPersonBinding binding;
    public int userId = NO_VALUE;
    /**
     * False until the info request answers. Until updateAttentionView runs, the follow label shows
     * whatever the layout holds.
     */
    public boolean isAttention;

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
        binding = ActivityPersonBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Callers put the uid as an int or as a (Serializable) Integer.
        Bundle extras = getIntent().getExtras();
        // Bundle.get returns a plain Object, so the instanceof check below decides what is
        // accepted. A uid stored as a Long or as the String "12" fails the check and leaves userId
        // at NO_VALUE.
        Object uid = extras != null ? extras.get("uid") : null;
        if (uid instanceof Integer) {
            userId = (Integer) uid;
        }
        ImmersionBar.setTitleBar(this, binding.titleBar);
        binding.collapsingToolbar.setOnScrimsListener(new CallbackDispatcher(0, this));
        binding.ivBack.setOnClickListener(new PersonActionClickListener(this, 0));
        binding.tvEdit.setOnClickListener(new PersonClickListener(this, 0));
        binding.llConcern.setOnClickListener(new PersonClickListener(this, 1));
        binding.llFans.setOnClickListener(new PersonFollowersClickListener(this, 0));
        binding.tvAttention.setOnClickListener(new PersonFollowClickListener(this, 0));
        // For userId 5 and session id 5, the edit button shows and the follow button is hidden;
        // any other pair gives the reverse.
        boolean own = userId == UserSession.getUserId();
        binding.tvEdit.setVisibility(own ? View.VISIBLE : View.GONE);
        binding.tvAttention.setVisibility(own ? View.GONE : View.VISIBLE);
        TabFragmentAdapter pages = new TabFragmentAdapter(this);
        // The contributions page gets the id as the argument "Uid" (spelled with a capital U),
        // while DynamicFragment gets it through its constructor. Both pages must receive the same
        // userId.
        FocusFragment contributions = new FocusFragment(3);
        Bundle arguments = new Bundle();
        arguments.putInt("Uid", userId);
        contributions.setArguments(arguments);
        // The order of addFragment sets the tab order: index 0 is 动态 and index 1 is 投稿.
        pages.addFragment(new DynamicFragment(userId), "动态");
        pages.addFragment(contributions, "投稿");
        binding.viewPager.setAdapter(pages);
        EasyHttp.post(this).api(new UserBasicInfoApi().setUid(userId)).request(new OnHttpListener<HttpData<UserInfo>>() {
            @Override
            public void onHttpSuccess(HttpData<UserInfo> result) {
                UserInfo info = result.getData();
                // With no data, the method returns before any view changes. The header keeps the
                // layout's defaults and the follow label is never written.
                if (info == null) {
                    return;
                }
                binding.tvName.setText(info.getName());
                binding.tvTitle.setText(info.getName());
                binding.tvResume.setText(info.getIndividual_resume());
                // A null count shows as 0 rather than "null"; this applies to all three counters.
                binding.tvConcernNum.setText(String.valueOf(info.getAttention_num() == null ? 0 : info.getAttention_num()));
                binding.tvFansNum.setText(String.valueOf(info.getBy_attention_num() == null ? 0 : info.getBy_attention_num()));
                binding.tvLikeNum.setText(String.valueOf(info.getBy_like_num() == null ? 0 : info.getBy_like_num()));
                Glide.with(PersonActivity.this).load(info.getHead_url()).circleCrop().error(R.drawable.mine_profile_photo).placeholder(R.drawable.mine_profile_photo).into(binding.imgProfile);
                // Boolean.TRUE.equals treats a null is_attention as not followed.
                isAttention = Boolean.TRUE.equals(info.getIs_attention());
                updateAttentionView(PersonActivity.this);
            }

            @Override
            public void onHttpFail(Exception e) {
                // Falls back to "加载失败" when there is no exception or the exception has no message.
                Toast.makeText(PersonActivity.this, e != null && e.getMessage() != null ? e.getMessage() : "加载失败", Toast.LENGTH_SHORT).show();
                // The follow button is hidden because isAttention was never set from the server.
                binding.tvAttention.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Follows or unfollows this user (the server toggles); PersonFollowListener flips isAttention.
     */
    public final void changeAttention() {
        // Sends the current userId as pid. isAttention is not changed here, so the label only
        // updates after the listener's response.
        EasyHttp.post(this).api(new UserAttentionApi().setPid(userId)).request(new PersonFollowListener(this));
    }

    public static void updateAttentionView(PersonActivity activity) {
        // Reads isAttention as it is at call time, so call this after every change to that field.
        activity.binding.tvAttention.setText(activity.isAttention ? "已关注" : "关注");
    }
}
