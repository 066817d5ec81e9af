/*
 * Inflates activity_chat and checks that both required children exist before exposing the
 * LinearLayout root and a TitleBarBinding for the title bar view. If a lookup fails, inflate
 * throws rather than returning a partial binding.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.business.school.R;

public final class ChatBinding implements androidx.viewbinding.ViewBinding {
    public final LinearLayout rootLayout;
    @Override
    public final View getRoot() {
        return this.rootLayout;
    }
    public final TitleBarBinding titleBar;

    public ChatBinding(LinearLayout linearLayout, TitleBarBinding titleBarBinding) {
        this.rootLayout = linearLayout;
        this.titleBar = titleBarBinding;
    }

    /**
     * Inflates with no parent and without attaching, so the root gets no parent-derived layout
     * params; the caller must place it in a window itself.
     */
    public static ChatBinding inflate(LayoutInflater layoutInflater) {
        View view = layoutInflater.inflate(R.layout.activity_chat, null, false);
        // id always holds the id of the lookup in progress, so the exception names the first
        // missing child: for example title_bar_view when the container is found but the title bar
        // is not.
        int id = com.hjq.shape.R.id.container;
        // The container is only checked for presence; the binding does not keep it.
        FrameLayout container = (FrameLayout) androidx.viewbinding.ViewBindings.findChildViewById(view, com.hjq.shape.R.id.container);
        if (container != null) {
            id = R.id.title_bar_view;
                    View titleBarView = androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.title_bar_view);
            if (titleBarView != null) {
                // The cast requires the layout's root element to be a LinearLayout; any other root
                // throws ClassCastException.
                LinearLayout linearLayout = (LinearLayout) view;
                TitleBarBinding titleBarBinding = TitleBarBinding.bind(titleBarView);
                return new ChatBinding(linearLayout, titleBarBinding);
            }
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
