/*
 * Full-width, wrap-height, focusable popup whose pop_view frame hosts the edit_data layout in its
 * content area. The back button dismisses it outright, and the right button dismisses it while
 * dismissable is set. showWithKeyboard marks the keyboard as requested and dims the activity
 * window, then toggles the soft keyboard 500 ms later; hideHeader hides the title's parent row.
 */
package app.playback.widget;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.business.school.R;

import java.util.Timer;
import java.util.TimerTask;

public final class EditPopupWindow extends PopupWindow {
    public boolean keyboardRequested = false;
    public final TextView titleView;
    public final Activity activity;
    public final boolean dismissable;

    public EditPopupWindow(Activity activity) {
        this.dismissable = true;
        this.activity = activity;
        LayoutInflater inflate = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View pop_view = inflate.inflate(R.layout.pop_view, null);
        titleView = (TextView) pop_view.findViewById(R.id.tv_head);
        LinearLayout linearLayout = (LinearLayout) pop_view.findViewById(R.id.content);
        linearLayout.addView(inflate.inflate(R.layout.edit_data, null), linearLayout.getLayoutParams());
        setContentView(pop_view);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // Focusable so that the popup can take input focus, which its edit fields and the soft
        // keyboard need in order to receive typing.
        setFocusable(true);
        pop_view.findViewById(R.id.btn_back).setOnClickListener(new DismissClickListener(this));
        pop_view.findViewById(R.id.btn_right).setOnClickListener(new ConfirmClickListener(this));
        if (keyboardRequested) {
            dimAndShowKeyboard();
        }
    }

    public final void dimAndShowKeyboard() {
        Activity activity = this.activity;
        // Changes to the fetched attributes take effect only once setAttributes writes them back
        // to the window.
        WindowManager.LayoutParams attributes = activity.getWindow().getAttributes();
        // Half-transparent activity window.
        attributes.alpha = 0.5f;
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        activity.getWindow().setAttributes(attributes);
        // A one-shot Timer: the task cancels it after running once, which lets the timer's thread
        // end, and the keyboard is toggled 500 ms after this call.
        final Timer timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public final void run() {
                ((InputMethodManager) EditPopupWindow.this.activity.getSystemService(Context.INPUT_METHOD_SERVICE)).toggleSoftInput(0, 2);
                timer.cancel();
            }
        }, 500);
    }

    /**
     * Assumes the title's direct parent is a RelativeLayout; hiding that parent removes the whole
     * header row from the layout.
     */
    public final void hideHeader() {
        ((RelativeLayout) titleView.getParent()).setVisibility(View.GONE);
    }

    public final void showWithKeyboard() {
        this.keyboardRequested = true;
        dimAndShowKeyboard();
    }
}
