/*
 * Inflates the message layout once in the constructor, finds its views and wires both buttons,
 * then builds the Dialog lazily: show creates it on first use, and create can also be called
 * directly. The button handlers read the dialog and listener fields only when clicked, so both may
 * be set after construction.
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.business.school.R;

/**
 * Builds a message dialog: a title, a message, a confirm and a cancel button with a line between
 * them. Both buttons close the dialog; confirm then calls the listener.
 */
public final class MessageDialogBuilder {

    public interface OnConfirmListener {
        void onConfirm(Dialog dialog);
    }

    public final Context context;
    public final View contentView;
    public final TextView titleView;
    public final TextView messageView;
    public final TextView confirmView;
    public final TextView cancelView;
    public final View lineView;
    /**
     * Read only inside create, so changing it after the dialog exists has no effect on that
     * dialog.
     */
    public boolean cancelable = true;
    public Dialog dialog;
    public OnConfirmListener listener;

    public MessageDialogBuilder(Context context) {
        this.context = context;
        contentView = LayoutInflater.from(context).inflate(R.layout.message_dialog, null);
        titleView = contentView.findViewById(R.id.tv_message_title);
        messageView = contentView.findViewById(R.id.tv_message_message);
        confirmView = contentView.findViewById(R.id.tv_message_confirm);
        cancelView = contentView.findViewById(R.id.tv_message_cancel);
        lineView = contentView.findViewById(R.id.v_message_line);
        // The dialog is dismissed before the listener runs, so onConfirm receives an already
        // dismissed dialog; with a null listener, confirm just closes it like cancel.
        confirmView.setOnClickListener(view -> {
            dialog.dismiss();
            if (listener != null) {
                listener.onConfirm(dialog);
            }
        });
        cancelView.setOnClickListener(view -> dialog.dismiss());
    }

    public boolean isCreated() {
        return dialog != null;
    }

    public Dialog create() {
        dialog = new Dialog(context, R.style.NewCommonDialog);
        dialog.setContentView(contentView);
        dialog.setCancelable(cancelable);
        return dialog;
    }

    public void show() {
        if (dialog == null) {
            create();
        }
        dialog.show();
    }
}
