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
 * View binding of activity_video_off_line: the player of a downloaded video with its title
 * (VideoOffLineActivity).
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
    public final LinearLayout getRoot() {
        return this.rootLayout;
    }

    private static <T extends View> T find(View view, int id) {
        T child = ViewBindings.findChildViewById(view, id);
        if (child == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        }
        return child;
    }

    public static VideoOffLineBinding inflate(LayoutInflater layoutInflater) {
        View view = layoutInflater.inflate(R.layout.activity_video_off_line, null, false);
        return new VideoOffLineBinding((LinearLayout) view, find(view, R.id.view_video),
                find(view, R.id.tv_title), find(view, R.id.tv_more));
    }
}
