/*
 * Collects a problem report. The text field is capped at 300 characters and watched by
 * FeedbackTextWatcher. The chosen images live in imagePaths and are shown in a four-column grid by
 * ImageAdapter, and the submit button starts with the invalid background. The activity is also the
 * adapter's HistoryItemListener: a click on the "add" slot opens the image selector, and a delete
 * removes that path and hands the list back to the adapter. content, imagePaths and imageAdapter
 * are public so the watcher, the selector callback and the submit listener can share them.
 */
package com.business.module.mine.activity;

import android.content.Context;
import android.os.Bundle;
import android.text.InputFilter;
import android.view.View;
import androidx.recyclerview.widget.GridLayoutManager;
import app.adapter2.ImageAdapter;
import app.detail.listener.HistoryItemListener;
import app.expert.ActionCallbacks;
import app.callbacks.FeedbackTextWatcher;
import app.click.ActionClickListener;
import app.databinding.ActivityProblemFeedbackBinding;
import app.eclass.ClickDispatcher;
import com.business.base.AbsMvpActivity;
import com.business.base.BaseActivity;
import com.business.base.BaseMvpView;
import com.business.base.BasePresenter;
import com.business.school.R;
import com.business.utils.image.ImageSelectActivity;
import com.gyf.immersionbar.ImmersionBar;
import java.util.ArrayList;

/**
 * Problem feedback: text (up to 300 characters), optional images and contact; submitted by
 * ActionClickListener 24.
 */
public final class ProblemFeedbackActivity extends AbsMvpActivity<BasePresenter> implements BaseMvpView, HistoryItemListener {
    public ActivityProblemFeedbackBinding binding;
    public String content = "";
    // Paths of the chosen images; the last entry is the "add image" placeholder, not an image.
    public ArrayList<String> imagePaths = new ArrayList<>();
    // Shows imagePaths; ActionCallbacks refreshes it after images are picked. Null until set.
    public ImageAdapter imageAdapter;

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
        binding = ActivityProblemFeedbackBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        ImmersionBar.setTitleBar(this, binding.titleBar.rightContainer);
        binding.titleBar.titleText.setText("意见反馈");
        binding.titleBar.backButton.setOnClickListener(new ClickDispatcher(20, this));
        binding.etContent.setFilters(new InputFilter[]{new InputFilter.LengthFilter(300)});
        binding.etContent.addTextChangedListener(new FeedbackTextWatcher(this));
        binding.rvImage.setLayoutManager(new GridLayoutManager(this, 4));
        // The placeholder goes in before the adapter is built, so an empty report shows a grid of
        // just ["add"].
        imagePaths.add("add");
        imageAdapter = new ImageAdapter(imagePaths, this);
        binding.rvImage.setAdapter(imageAdapter);
        // Only the background changes here; the submit listener is still attached below.
        binding.submitButton.setBackgroundResource(R.drawable.login_button_invalid);
        binding.submitButton.setOnClickListener(new ActionClickListener(24, this));
    }

    @Override
    public void onDelete(int position) {
        // Positions index imagePaths directly: position 0 removes the first picked image, and the
        // remaining entries shift down by one.
        imagePaths.remove(position);
        // Hands the same list back to the adapter so the grid redraws without the removed entry.
        imageAdapter.setData(imagePaths);
    }

    /** The "add" slot opens the image selector; ActionCallbacks.onSelected puts the picked image before it. */
    @Override
    public void onItemClick(String item) {
        // Clicks on image tiles do nothing; only the placeholder string "add" opens the selector.
        if ("add".equals(item)) {
            ImageSelectActivity.start((BaseActivity) this, 1, new ActionCallbacks(10, this));
        }
    }

    @Override
    public void onItemClick(String item, int i) {
        // The index is ignored, so both click callbacks behave the same.
        onItemClick(item);
    }
}
