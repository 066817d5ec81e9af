/*
 * Restores full opacity to the activity window when CommentFragment's popup is dismissed.
 */
package app.course.classes;

import android.view.WindowManager;
import android.widget.PopupWindow;

import kotlin.jvm.internal.Intrinsics;

public final class WindowAlphaRestorer implements PopupWindow.OnDismissListener {

    public final CommentFragment owner;

    @Override // android.widget.PopupWindow.OnDismissListener
    public final void onDismiss() {
        CommentFragment fragment = this.owner;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        // requireActivity throws if the fragment is no longer attached when the popup closes.
        WindowManager.LayoutParams attributes = fragment.requireActivity().getWindow().getAttributes();
        Intrinsics.checkNotNullExpressionValue(attributes, "getAttributes(...)");
        attributes.alpha = 1.0f;
        fragment.requireActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        // The alpha change on the fetched attributes takes effect only once they are handed back
        // to the window here.
        fragment.requireActivity().getWindow().setAttributes(attributes);
    }

    public WindowAlphaRestorer(CommentFragment commentFragmentOwner) {
        this.owner = commentFragmentOwner;
    }
}
