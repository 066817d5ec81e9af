/*
 * Full-screen dialog that shows a privacy text with tappable links and two buttons. Set message
 * before the dialog is first shown, because onCreate copies it into the text view once. Confirm
 * and cancel each call the matching listener method when a listener is set, then dismiss the
 * dialog, so either choice closes it.
 */
package app.click;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.business.school.R;

import app.splash.PrivacyDialogListener;

public final class PrivacyDialog extends Dialog {

    /**
     * Declared as PrivacyListener while the constructor receives a PrivacyDialogListener, so that
     * type has to be assignable to PrivacyListener.
     */
    public final PrivacyListener listener;
    public SpannableString message;

    public PrivacyDialog(Context context, PrivacyDialogListener listener) {
        super(context, R.style.NewCommonDialog);
        this.listener = listener;
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.dialog_privacy);
        Window window = this.getWindow();
        if (window != null) {
            // Clearing translucent status and adding FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS lets this
            // window paint the system bar backgrounds itself.
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            // Together with the zero decor padding below, the dialog fills the screen.
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
            View decorView = window.getDecorView();

            if (decorView != null) {
                decorView.setPadding(0, 0, 0, 0);
            }
        }

        TextView dialogMessage = (TextView)this.findViewById(R.id.dialog_message);
        TextView confirmBtn = (TextView)this.findViewById(R.id.confirm_btn);
        TextView negativeBtn = (TextView)this.findViewById(R.id.negative_btn);
        // special_channel_action is made visible on every create, with no condition.
        this.findViewById(R.id.special_channel_action).setVisibility(View.VISIBLE);
        // A null message leaves the text view empty.
        dialogMessage.setText(this.message);
        // 使 TextView 可以点击链接
        dialogMessage.setMovementMethod(LinkMovementMethod.getInstance());
        // A transparent highlight removes the colored background that otherwise shows on a tapped
        // link span.
        dialogMessage.setHighlightColor(Color.TRANSPARENT);
        confirmBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                PrivacyListener currentListener = listener;
                if (currentListener != null) {
                    currentListener.onConfirm(view);
                }

                PrivacyDialog.this.dismiss();
            }
        });
        negativeBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                PrivacyListener currentListener = listener;
                if (currentListener != null) {
                    currentListener.onCancel(view);
                }

                PrivacyDialog.this.dismiss();
            }
        });
    }

    public interface PrivacyListener {
        void onConfirm(View view);
        void onCancel(View view);
    }
}
