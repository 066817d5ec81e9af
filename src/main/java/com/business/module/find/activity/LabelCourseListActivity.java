/*
 * Shows the courses for one label: the launch intent carries the label id and name, the title bar
 * shows the name, and a FocusFragment added to the container gets the intent's extras as its
 * arguments. Navigator.start is the entry point that fills those extras. Presenter creation is
 * delegated, and layout setup happens in onCreate rather than through getLayoutId. The click and
 * keyboard callbacks hold no logic of their own.
 */
package com.business.module.find.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.business.base.AbsMvpActivity;
import com.business.base.BaseMvpView;
import com.business.base.MvpPresenter;
import com.hjq.shape.R;
import app.action.KeyboardAction;
import app.databinding.ChatBinding;
import app.focus.FocusFragment;
import com.gyf.immersionbar.ImmersionBar;

public final class LabelCourseListActivity extends AbsMvpActivity implements BaseMvpView, KeyboardAction {

    public static final class Navigator {

        /**
         * 启动 Activity
         */
        public static void start(AbsMvpActivity activity, Integer cls, String name) {
            Intent intent = new Intent(activity, LabelCourseListActivity.class);
            intent.putExtra("labelId", cls);
            intent.putExtra("labelName", name);
            activity.startActivity(intent);
        }
    }

    public static final int DEFAULT_ID = 0;

    /**
     * Starts at -1 and keeps that value when the launch intent has no "labelId" extra.
     */
    public int labelId = -1;

    public String labelName = "";

    public FocusFragment submitFragment;

    public ChatBinding binding;

    @Override
    public final MvpPresenter createPresenter(Context context) {
        return androidx.activity.SharedHelpers.newPresenter(context, "context", context);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ChatBinding.inflate(getLayoutInflater());
        setContentView(binding.rootLayout);
        // Lets the immersion bar library offset the title bar beneath the status bar, so the
        // layout must be inflated and set first.
        ImmersionBar.setTitleBar(this, binding.titleBar.rootLayout);
        labelId = getIntent().getIntExtra("labelId", -1);
        // String.valueOf turns a missing extra into the text "null" rather than a null reference,
        // so setText always receives a non-null string.
        labelName = String.valueOf(getIntent().getStringExtra("labelName"));
        binding.titleBar.titleText.setVisibility(View.VISIBLE);
        binding.titleBar.titleText.setText(labelName);
        submitFragment = new FocusFragment(2);
        Bundle bundle = new Bundle();
        bundle.putInt("labelId", labelId);
        submitFragment.setArguments(bundle);
        // The fragment ends up with the launching intent's full extras, which Navigator.start
        // fills with labelId and labelName.
        submitFragment.setArguments(getIntent().getExtras());
        // commit is asynchronous, so the fragment is attached after onCreate returns, not on this
        // line.
        getSupportFragmentManager().beginTransaction()
                .add(R.id.container, submitFragment)
                .commit();
        binding.titleBar.backButton.setOnClickListener(v -> finish());
    }

    @Override
    public final int getLayoutId() {
        // Returns 0 because onCreate sets the content view from ChatBinding itself.
        return 0;
    }

    @Override
    public final void initView() {

    }

    @Override
    public final void initData() {

    }

    @Override
    public void onRightClick(View v) {

    }

    @Override
    public void onLeftClick(View v) {

    }

    @Override
    public void onTitleClick(View v) {

    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void showKeyboard(View view) {
        super.showKeyboard(view);
    }

    @Override
    public void toggleSoftInput(View view) {
        super.toggleSoftInput(view);
    }

    @Override
    public void hideKeyboard(View view) {
        super.hideKeyboard(view);
    }
}
