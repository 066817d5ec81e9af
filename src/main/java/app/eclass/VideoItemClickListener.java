/*
 * Handles a tap on a course outline row. For a logged-in user, it moves the adapter's selection to
 * the tapped row, redraws the old and new rows, and posts a TryPlayVideoEvent on the default
 * EventBus with the path, media type, resource id, cover and try-play flag. Otherwise it clears
 * the session and opens phone login.
 */
package app.eclass;

import app.click.AppHolder;
import app.click.UserSession;
import app.outline.CourseOutlineAdapter;
import app.outline.CoursePlayListener;

import org.greenrobot.eventbus.EventBus;

import com.business.module.entrance.login.PhoneLoginActivity;

import kotlin.jvm.internal.Intrinsics;

public final class VideoItemClickListener implements CoursePlayListener {
    /**
     * The adapter is read from the owner at each step and may be null, in which case that step is
     * skipped.
     */
    public final EClassOutlineFragment owner;

    public VideoItemClickListener(EClassOutlineFragment eClassOutlineFragment) {
        this.owner = eClassOutlineFragment;
    }

    @Override
    public final void onCourseSelected(int position, MediaType mediaType, String path, int resId, String coverUrl, boolean tryPlay) {
        Intrinsics.checkNotNullParameter(path, "path");
        Intrinsics.checkNotNullParameter(coverUrl, "coverUrl");
        if (UserSession.isLoggedIn()) {
            // refresh the previously selected row, then select and refresh the new one
            CourseOutlineAdapter previous = this.owner.adapter;
            if (previous != null) {
                // The old row has to be notified before selectedPosition changes; otherwise it
                // would not be redrawn as unselected.
                previous.notifyItemChanged(previous.selectedPosition);
            }
            CourseOutlineAdapter adapter = this.owner.adapter;
            if (adapter != null) {
                adapter.selectedPosition = position;
            }
            CourseOutlineAdapter current = this.owner.adapter;
            if (current != null) {
                current.notifyItemChanged(position);
            }
            EventBus.getDefault().post(new TryPlayVideoEvent(0, path, tryPlay, mediaType, resId, coverUrl, 8));
            return;
        }
        // When not logged in, the session is cleared before login opens, and neither the selection
        // nor the event changes.
        UserSession.logout();
        PhoneLoginActivity.Companion companion = PhoneLoginActivity.Companion;
        companion.start(AppHolder.getInstance().context);
    }
}
