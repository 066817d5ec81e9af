package app.playback.widget;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.WindowManager;
import android.widget.PopupWindow;

import com.business.school.R;

/**
 * Bottom popup holding the comment input (edt_content, tv_num, tv_cancel, btn_send).
 */
public final class CommentPopupWindow extends PopupWindow {
    public final Activity activity;

    public CommentPopupWindow(Activity activity) {
        super(activity);
        this.activity = activity;
    }

    public final void init() {
        setContentView(LayoutInflater.from(activity).inflate(R.layout.pop_comment, null));
        setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
        setBackgroundDrawable(new ColorDrawable(0));
        setOutsideTouchable(true);
    }

    // Dims the activity behind the popup; the dismiss listener sets alpha back to 1.
    public final void afterShow() {
        WindowManager.LayoutParams attributes = activity.getWindow().getAttributes();
        attributes.alpha = 0.5f;
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        activity.getWindow().setAttributes(attributes);
    }
}
