/*
 * Inflates its screen through ExerciseBinding, uses ImmersionBar to place the included title bar
 * below the status bar, sets its title and wires the back button. The view, data, click and
 * title-bar callbacks have empty bodies.
 */
package app.click;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import app.action.KeyboardAction;
import app.databinding.ExerciseBinding;
import com.gyf.immersionbar.ImmersionBar;

import androidx.activity.SharedHelpers;

import com.business.base.AbsMvpActivity;
import com.business.base.BaseMvpView;
import com.business.base.MvpPresenter;

public final class PracticeActivity extends AbsMvpActivity implements BaseMvpView, KeyboardAction {
    public ExerciseBinding binding;

    @Override
    public final int getLayoutId() {
        return 0;
    }

    @Override
    public final MvpPresenter createPresenter(Context context) {
        return SharedHelpers.newPresenter(context, "context", context);
    }

    @Override
    public final void initView() {

    }

    @Override
    public final void initData() {

    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The content view comes from the binding inflated here in onCreate, not from the id
        // returned by getLayoutId.
        binding = ExerciseBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Keeps the title bar clear of the status bar area when the content is drawn behind it.
        ImmersionBar.setTitleBar(this, binding.titleBar.getRoot());

        binding.titleBar.titleText.setText("实训");
        binding.titleBar.backButton.setOnClickListener(new ActionClickListener(0, this));
    }

    @Override
    public void onTitleClick(View view) {

    }

    @Override
    public void onLeftClick(View view) {

    }

    @Override
    public void onRightClick(View view) {

    }

    /**
     * These keyboard methods only forward to the inherited KeyboardAction defaults.
     */
    @Override
    public void showKeyboard(View view) {
        super.showKeyboard(view);
    }

    @Override
    public void hideKeyboard(View view) {
        super.hideKeyboard(view);
    }

    @Override
    public void toggleSoftInput(View view) {
        super.toggleSoftInput(view);
    }
}
