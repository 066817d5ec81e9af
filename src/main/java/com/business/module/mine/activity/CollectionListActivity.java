/*
 * Shows one collection. The header (cover, title, author name, resume and avatar) comes straight
 * from Intent extras, and the entries come from a single CollectionListApi request. onCreate reads
 * the extras into fields, fills the header, builds the adapter and starts the request.
 * CollectionListCallback later stores the response in collectionListBean, totalNum and the
 * adapter. There is no paging or refresh, so the list reflects that one response.
 */
package com.business.module.mine.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import adapter.FocusAdapter;
import app.databinding.ActivityCollectionListBinding;
import app.eclass.ClickDispatcher;
import app.listener.ItemCallbackDispatcher;
import com.business.api.find.CollectionListApi;
import com.business.base.AbsMvpActivity;
import com.business.base.BaseMvpView;
import com.business.base.BasePresenter;
import com.business.bean.CollectionListBean;
import com.bumptech.glide.Glide;
import com.gyf.immersionbar.ImmersionBar;
import com.hjq.http.EasyHttp;

/**
 * A collection: its cover, title and author, and its entries; a tap opens the entry (ItemCallbackDispatcher 6).
 */
public final class CollectionListActivity extends AbsMvpActivity<BasePresenter> implements BaseMvpView {
    public ActivityCollectionListBinding binding;
    public FocusAdapter adapter;
    /**
     * Null until CollectionListCallback receives a response with a payload.
     */
    public CollectionListBean collectionListBean;
    public int couId;
    public int classUid;
    /**
     * Set by CollectionListCallback from the response total; 0 until then, or when the total is
     * missing.
     */
    public int totalNum;
    public int isComment;
    public String couTitle;
    public String coverUrl;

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
        binding = ActivityCollectionListBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        ImmersionBar.setTitleBar(this, binding.titleBar.rightContainer);
        binding.titleBar.backButton.setOnClickListener(new ClickDispatcher(13, this));
        // Missing int extras fall back to 0, so a caller that leaves out "cou_id" gets course id 0
        // in the request.
        couId = getIntent().getIntExtra("cou_id", 0);
        classUid = getIntent().getIntExtra("class_uid", 0);
        isComment = getIntent().getIntExtra("isComment", 0);
        couTitle = getIntent().getStringExtra("cou_title");
        coverUrl = getIntent().getStringExtra("cover_url");
        // The same title fills both the title bar and the header.
        binding.titleBar.titleText.setText(couTitle);
        binding.titleText.setText(couTitle);
        binding.nameText.setText(getIntent().getStringExtra("name"));
        binding.resumeText.setText(getIntent().getStringExtra("resume"));
        Glide.with(this).load(coverUrl).into(binding.coverImage);
        Glide.with(this).load(getIntent().getStringExtra("head_url")).into(binding.headImage);
        adapter = new FocusAdapter(this);
        adapter.setOnItemClickListener(new ItemCallbackDispatcher(6, this));
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerView.setAdapter(adapter);
        // The request asks for page 1 with a page size of 100, so a larger collection lists only
        // its first 100 entries.
        EasyHttp.post(this).api(new CollectionListApi().setCourseId(couId).setPage(1).setPageSize(100))
                .request(new CollectionListCallback(this));
    }
}
