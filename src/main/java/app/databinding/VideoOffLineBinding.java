/*
 * Inflates the offline player layout and binds the player view and two text views under a
 * LinearLayout root. inflate checks view_video, tv_title and tv_more in that order and calls the
 * constructor only when all three are found. Otherwise a single throw reports whichever id was
 * tried last.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.business.school.R;
import com.business.video.VideoDetailPlayView;

/**
 * activity_video_off_line: the offline player above the title and the "more" link.
 */
public final class VideoOffLineBinding implements ViewBinding {
    public final LinearLayout rootLayout;
    public final VideoDetailPlayView viewVideo;
    public final TextView tvTitle;
    public final TextView tvMore;

    public VideoOffLineBinding(LinearLayout rootLayout, VideoDetailPlayView viewVideo, TextView tvTitle, TextView tvMore) {
        this.rootLayout = rootLayout;
        this.viewVideo = viewVideo;
        this.tvTitle = tvTitle;
        this.tvMore = tvMore;
    }

    @Override
    public View getRoot() {
        return rootLayout;
    }

    public static VideoOffLineBinding inflate(LayoutInflater inflater) {
        View view = inflater.inflate(R.layout.activity_video_off_line, null, false);
        // id is reassigned before each lookup so the throw below names the first missing view. For
        // example, if tv_title is absent, tv_more is never searched and the message names
        // tv_title.
        int id = R.id.view_video;
        VideoDetailPlayView viewVideo = ViewBindings.findChildViewById(view, id);
        if (viewVideo != null) {
            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(view, id);
            if (tvTitle != null) {
                id = R.id.tv_more;
                TextView tvMore = ViewBindings.findChildViewById(view, id);
                if (tvMore != null) {
                    return new VideoOffLineBinding((LinearLayout) view, viewVideo, tvTitle, tvMore);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
