/*
 * Dialog button handler with two modes chosen by a flag: when exitApp is false it reports onFaile
 * and dismisses the dialog; when true it finishes every activity held by AppHolder and ends the
 * process.
 */
package app.dialog;

import android.app.AlertDialog;
import android.view.View;

import app.callback.ChoiceCallback;
import app.click.AppHolder;
import com.business.module.entrance.home.HomeSuccessCallback;

public final class ExitOrCancelClickListener implements View.OnClickListener {
    public final boolean exitApp;
    public final ChoiceCallback target;
    public final AlertDialog dialog;

    /**
     * Parameter order differs from the other listeners: dialog first, then callback, then the exit
     * flag.
     */
    public ExitOrCancelClickListener(AlertDialog alertDialog, HomeSuccessCallback target, boolean flag) {
        this.exitApp = flag;
        this.target = target;
        this.dialog = alertDialog;
    }

    @Override
    public final void onClick(View v) {
        if (!exitApp) {
            target.onFaile();
            dialog.dismiss();
        } else {
            // 关闭所有页面后结束进程
            AppHolder.getInstance().finishAllActivities();
            android.os.Process.killProcess(android.os.Process.myPid());
            System.exit(0);
        }
    }
}
