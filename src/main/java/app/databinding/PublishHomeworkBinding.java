/*
 * Binds the views of activity_school_publish_homework to typed final fields so callers can reach
 * them without findViewById. inflate builds the layout with no parent and looks up each required
 * child by id in a fixed order. It then wraps the title_bar_view child in its own TitleBarBinding
 * and hands everything to the constructor, and getRoot returns the LinearLayout root for the
 * caller to display. The lookups are all-or-nothing, so a binding returned by inflate holds no
 * null field.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.business.school.R;

/**
 * Publishing a homework: title, requirements, stage, deadline, the answer-form choices and the publish button.
 */
public final class PublishHomeworkBinding implements ViewBinding {
    public final LinearLayout rootLayout;
    /**
     * Nested binding built from the title_bar_view child rather than the raw view; it is created
     * only after every other lookup has succeeded.
     */
    public final TitleBarBinding titleBar;
    public final EditText etTitle;
    public final EditText etDescribe;
    public final TextView tvSelectClass;
    public final TextView tvDeadline;
    public final TextView tvAddImage;
    public final TextView tvAddVideo;
    public final TextView tvAddAudio;
    public final TextView tvAddFile;
    public final TextView tvPublish;

    /**
     * Stores the views as given without checking them; inflate is the path that ensures they are
     * non-null and come from one inflated tree.
     */
    public PublishHomeworkBinding(LinearLayout rootLayout, TitleBarBinding titleBar, EditText etTitle, EditText etDescribe, TextView tvSelectClass, TextView tvDeadline, TextView tvAddImage, TextView tvAddVideo, TextView tvAddAudio, TextView tvAddFile, TextView tvPublish) {
        this.rootLayout = rootLayout;
        this.titleBar = titleBar;
        this.etTitle = etTitle;
        this.etDescribe = etDescribe;
        this.tvSelectClass = tvSelectClass;
        this.tvDeadline = tvDeadline;
        this.tvAddImage = tvAddImage;
        this.tvAddVideo = tvAddVideo;
        this.tvAddAudio = tvAddAudio;
        this.tvAddFile = tvAddFile;
        this.tvPublish = tvPublish;
    }

    @Override
    public View getRoot() {
        return rootLayout;
    }

    /**
     * Inflating with a null parent and attachToRoot false leaves the tree detached, so the root's
     * own layout_ attributes take effect only once the caller sets it as content or adds it to a
     * parent.
     */
    public static PublishHomeworkBinding inflate(LayoutInflater inflater) {
        View view = inflater.inflate(R.layout.activity_school_publish_homework, null, false);
        // id always holds the last id looked up, so when a lookup returns null the throw below
        // reports that one. For example, if tv_deadline is missing, the four earlier lookups pass
        // and the message ends with id/tv_deadline.
        int id;
        id = R.id.title_bar_view;
        View titleBarView = ViewBindings.findChildViewById(view, id);
        if (titleBarView != null) {
            id = R.id.et_title;
            // findChildViewById is generic, so the cast happens on assignment; a view of another
            // class under this id raises ClassCastException here instead of the missing-view
            // error.
            EditText etTitle = ViewBindings.findChildViewById(view, id);
            if (etTitle != null) {
                id = R.id.et_describe;
                EditText etDescribe = ViewBindings.findChildViewById(view, id);
                if (etDescribe != null) {
                    id = R.id.tv_select_class;
                    TextView tvSelectClass = ViewBindings.findChildViewById(view, id);
                    if (tvSelectClass != null) {
                        id = R.id.tv_deadline;
                        TextView tvDeadline = ViewBindings.findChildViewById(view, id);
                        if (tvDeadline != null) {
                            id = R.id.tv_add_image;
                            TextView tvAddImage = ViewBindings.findChildViewById(view, id);
                            if (tvAddImage != null) {
                                id = R.id.tv_add_video;
                                TextView tvAddVideo = ViewBindings.findChildViewById(view, id);
                                if (tvAddVideo != null) {
                                    id = R.id.tv_add_audio;
                                    TextView tvAddAudio = ViewBindings.findChildViewById(view, id);
                                    if (tvAddAudio != null) {
                                        id = R.id.tv_add_file;
                                        TextView tvAddFile = ViewBindings.findChildViewById(view, id);
                                        if (tvAddFile != null) {
                                            id = R.id.tv_publish;
                                            TextView tvPublish = ViewBindings.findChildViewById(view, id);
                                            if (tvPublish != null) {
                                                // The root cast assumes the layout's top element is
                                                // a LinearLayout; all ten children are non-null at
                                                // this point.
                                                return new PublishHomeworkBinding((LinearLayout) view, TitleBarBinding.bind(titleBarView), etTitle, etDescribe, tvSelectClass, tvDeadline, tvAddImage, tvAddVideo, tvAddAudio, tvAddFile, tvPublish);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; getResourceName yields the full
        // package:id/name form for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
