/*
 * Inflates the event creation form and binds its title bar, title, password and description
 * inputs, start time text, cover image, transcribe checkbox and the cancel and create buttons.
 * inflate resolves these nine ids through nine nested null checks in a fixed order, and the
 * binding is built only in the innermost branch, once every view is present. Falling out at any
 * level reaches a single throw whose message names the id looked up at that level. The root is
 * inflated without a parent, so the caller attaches it.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;

import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.business.school.R;

public final class CreateEventBinding implements ViewBinding {
    public final LinearLayout rootLayout;
    public final TitleBarBinding titleBar;
    public final EditText titleEdit;
    public final TextView startTimeText;
    public final EditText passwordEdit;
    public final EditText descEdit;
    public final ImageView coverImage;
    public final CheckBox transcribeCheck;
    public final TextView cancelButton;
    public final TextView createButton;

    /**
     * Stores the views exactly as passed, without null checks; only inflate guarantees each one
     * was found.
     */
    public CreateEventBinding(LinearLayout rootLayout, TitleBarBinding titleBar, EditText titleEdit, TextView startTimeText, EditText passwordEdit, EditText descEdit, ImageView coverImage, CheckBox transcribeCheck, TextView cancelButton, TextView createButton) {
        this.rootLayout = rootLayout;
        this.titleBar = titleBar;
        this.titleEdit = titleEdit;
        this.startTimeText = startTimeText;
        this.passwordEdit = passwordEdit;
        this.descEdit = descEdit;
        this.coverImage = coverImage;
        this.transcribeCheck = transcribeCheck;
        this.cancelButton = cancelButton;
        this.createButton = createButton;
    }

    @Override
    public View getRoot() {
        return rootLayout;
    }

    public static CreateEventBinding inflate(LayoutInflater inflater) {
        View view = inflater.inflate(R.layout.activity_create_event, null, false);
        // The order of lookups decides the error: with the title, start time and password found
        // but edt_event_desc absent, id is R.id.edt_event_desc, the cover, checkbox and buttons
        // are never searched, and the exception names edt_event_desc.
        int id = R.id.title_bar_view;
        View titleView = ViewBindings.findChildViewById(view, id);
        if (titleView != null) {
            id = R.id.edt_event_title;
            // Each result is cast to its field type at once, so a view of another class under this
            // id throws ClassCastException rather than the NullPointerException below.
            EditText titleEdit = (EditText) ViewBindings.findChildViewById(view, id);
            if (titleEdit != null) {
                id = R.id.tv_event_start_time;
                TextView startTimeText = (TextView) ViewBindings.findChildViewById(view, id);
                if (startTimeText != null) {
                    id = R.id.edt_event_password;
                    EditText passwordEdit = (EditText) ViewBindings.findChildViewById(view, id);
                    if (passwordEdit != null) {
                        id = R.id.edt_event_desc;
                        EditText descEdit = (EditText) ViewBindings.findChildViewById(view, id);
                        if (descEdit != null) {
                            id = R.id.img_event_cover;
                            ImageView coverImage = (ImageView) ViewBindings.findChildViewById(view, id);
                            if (coverImage != null) {
                                id = R.id.cb_auto_transcribe;
                                CheckBox transcribeCheck = (CheckBox) ViewBindings.findChildViewById(view, id);
                                if (transcribeCheck != null) {
                                    id = R.id.tv_event_cancel;
                                    TextView cancelButton = (TextView) ViewBindings.findChildViewById(view, id);
                                    if (cancelButton != null) {
                                        id = R.id.tv_event_create;
                                        TextView createButton = (TextView) ViewBindings.findChildViewById(view, id);
                                        if (createButton != null) {
                                            // Reached only when all nine lookups succeeded; the
                                            // title bar is bound only here, after every other view
                                            // was found.
                                            return new CreateEventBinding((LinearLayout) view, TitleBarBinding.bind(titleView), titleEdit, startTimeText, passwordEdit, descEdit, coverImage, transcribeCheck, cancelButton, createButton);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
