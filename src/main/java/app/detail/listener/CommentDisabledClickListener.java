/*
 * Click handler that shows one fixed toast message whenever any view it is attached to is clicked.
 */
package app.detail.listener;

import android.view.View;

import com.hjq.toast.Toaster;

public final class CommentDisabledClickListener implements View.OnClickListener {
    @Override
    public final void onClick(View view) {
        Toaster.show("内容留言功能未开启");
    }
}
