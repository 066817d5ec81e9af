/*
 * Builds the report screen in onCreate. It reads the target id from the "model_id" extra, limits
 * the text field, sets up a four-column image grid that starts with only the "add" tile, and
 * requests the report types. Picking a type sets dicId through itemClickListener. A tap on the
 * "add" tile opens the image picker for the remaining slots, and onDelete removes a tile by
 * position and pushes the list back to the adapter.
 */
package com.business.module.find.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputFilter;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter2.ImageAdapter;
import app.click.ActionClickListener;
import app.databinding.SwitchableRootBinding;
import app.detail.listener.ComplaintTextWatcher;
import app.detail.listener.ComplaintTypeListener;
import app.detail.listener.HistoryItemListener;
import app.detail.listener.IndustryListener;
import app.eclass.ClickDispatcher;
import app.listener3.CallbackDispatcher;
import com.business.api.find.ComplaintTypeApi;
import com.business.base.AbsMvpActivity;
import com.business.base.BaseActivity;
import com.business.base.BaseMvpView;
import com.business.base.BasePresenter;
import com.business.bean.IndustryListBean;
import com.business.utils.image.ImageSelectActivity;
import com.business.school.R;
import com.hjq.http.EasyHttp;

import java.util.ArrayList;
import java.util.List;

/**
 * Report a video or article: a report type, a text of up to 200 characters and optional images;
 * submitted by ActionClickListener 12.
 */
public final class ComplaintActivity extends AbsMvpActivity<BasePresenter> implements BaseMvpView, HistoryItemListener {
    public SwitchableRootBinding binding;
    public int modelId;
    /**
     * Stays -1 until a report type is picked; itemClickListener then stores that type's dic_id.
     */
    public int dicId = -1;
    public String reportContent = "";
    /**
     * Number of real images, excluding the placeholder, as counted at the last tap on the add
     * tile.
     */
    public int size;
    // Chosen image paths; the last entry is the "add" placeholder, not an image.
    public ArrayList<String> imageList = new ArrayList<>();
    /**
     * Refers to the same list object as imageList, so a change made through either name shows in
     * both.
     */
    public ArrayList<String> imagePaths = imageList;
    public ImageAdapter imageAdapter;
    public final List<IndustryListBean.IndustryBean> defaultList = new ArrayList<>();
    public final IndustryListener itemClickListener = bean -> dicId = bean.getDic_id();

    /**
     * Starts the screen with modelId in the "model_id" extra; onCreate reads it back with 0 as the
     * default.
     */
    public static void start(Activity activity, int modelId) {
        Intent intent = new Intent(activity, ComplaintActivity.class);
        intent.putExtra("model_id", modelId);
        activity.startActivity(intent);
    }

    /**
     * Static entry that forwards to ComplaintActivity.start with the same arguments.
     */
    public static final class ComplaintLauncher {
        public static void start(Activity activity, int modelId) {
            ComplaintActivity.start(activity, modelId);
        }
    }

    @Override
    public BasePresenter createPresenter(Context context) {
        return new BasePresenter(context);
    }

    @Override
    public int getLayoutId() {
        return 0;
    }

    /**
     * Left empty; all setup runs in onCreate after super.onCreate.
     */
    @Override
    public void initView() {
    }

    @Override
    public void initData() {
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        View root = getLayoutInflater().inflate(R.layout.activity_complaint, null, false);
        EditText content = root.findViewById(R.id.edt_complaint_content);
        binding = new SwitchableRootBinding((LinearLayout) root, content, root.findViewById(R.id.rv_complaint_image),
                root.findViewById(R.id.rv_complaint_type), root.findViewById(R.id.img_complaint_back),
                root.findViewById(R.id.tv_complaint_submit), root.findViewById(R.id.tv_complaint_count), 1);
        setContentView(binding.getRoot());
        modelId = getIntent().getIntExtra("model_id", 0);
        ((View) binding.dataObject).setOnClickListener(new ClickDispatcher(8, this));
        // Caps the report text at 200 characters.
        content.setFilters(new InputFilter[]{new InputFilter.LengthFilter(200)});
        content.addTextChangedListener(new ComplaintTextWatcher(this));
        // The placeholder is added before the adapter is built, so the grid first shows only the
        // add tile.
        imageList.add("add");
        imageAdapter = new ImageAdapter(imageList, this);
        RecyclerView images = (RecyclerView) binding.containerTwo;
        images.setLayoutManager(new GridLayoutManager(this, 4));
        images.setAdapter(imageAdapter);
        binding.textOne.setOnClickListener(new ActionClickListener(12, this));
        // Report types are requested right away; ComplaintTypeListener handles the response.
        EasyHttp.post(this).api(new ComplaintTypeApi()).request(new ComplaintTypeListener(this));
    }

    @Override
    public void onDelete(int position) {
        // position counts grid tiles, so it indexes imageList directly.
        imageList.remove(position);
        imageAdapter.setData(imageList);
    }

    @Override
    public void onItemClick(String item) {
        if ("add".equals(item)) {
            // Example: with three images plus the placeholder, the list size is 4, size becomes 3
            // and the picker may return up to 9 - 3 = 6 more.
            size = imageList.size() - 1;
            ImageSelectActivity.start((BaseActivity) this, 9 - size, new CallbackDispatcher(4, this));
        }
    }

    @Override
    public void onItemClick(String item, int i) {
        // The position is ignored; only the item text decides what happens.
        onItemClick(item);
    }
}
