/*
 * Builds the floating audio-player bar and keeps it in step with the static state of AudioPlayer.
 * The constructor inflates the layout, looks up its child views and wires their click listeners.
 * After that, bindCoverAndTitle, setFloatingTime and setPlayStatusIcon refresh the shown media,
 * and reportProgress sends the current position in seconds. slideArrow animates the playing panel
 * sideways, and ArrowAnimatorListener finishes the show path when the animation ends; both use the
 * two static flags, which every instance shares.
 */
package app.playback.widget;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.PathInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.business.bean.MediaBean;
import com.business.module.school.activity.ActivityClickListener;
import com.business.module.school.activity.ClickDispatcher;
import com.business.school.R;

import app.media.DimensionUtilsKt;

import app.setting.listener.MultiActionClickListener;
import app.setting.listener.MultiClickListener;

import app.player.AudioPlayer;
import app.progress.ProgressUploader;
import app.click.AppHolder;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;

import kotlin.jvm.internal.Intrinsics;

public final class AudioFloatView extends FrameLayout {
    /**
     * Static, so one value holds for all instances; slideArrow sets it true on a hide or when
     * sliding is off, and ArrowAnimatorListener sets it false after a show.
     */
    public static boolean arrowVisible = true;
    /**
     * While false, slideArrow runs no animation at all; nothing in this class sets it.
     */
    public static boolean slideEnabled;
    public final FrameLayout playingView;
    public final ImageView photoView;
    public final TextView titleView;
    public final TextView timeView;
    public final ImageView statusIcon;
    public ImageView viewArrow;

    public AudioFloatView(Context context) {
        super(context, null, 0);
        Intrinsics.checkNotNullParameter(context, "context");
        // Inflated without attaching so that addView adds the root as this view's only child; the
        // findViewById calls below then search that inflated tree.
        View inflate = LayoutInflater.from(context).inflate(R.layout.layout_audio_play_float_view, this, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(...)");
        addView(inflate);
        View findViewById = findViewById(R.id.fl_playing_view);
        Intrinsics.checkNotNullExpressionValue(findViewById, "findViewById(...)");
        FrameLayout playingLayout = (FrameLayout) findViewById;
        this.playingView = playingLayout;
        View findViewById2 = findViewById(R.id.floating_photo_view);
        Intrinsics.checkNotNullExpressionValue(findViewById2, "findViewById(...)");
        this.photoView = (ImageView) findViewById2;
        View findViewById3 = findViewById(R.id.floating_title);
        Intrinsics.checkNotNullExpressionValue(findViewById3, "findViewById(...)");
        this.titleView = (TextView) findViewById3;
        View findViewById4 = findViewById(R.id.floating_time);
        Intrinsics.checkNotNullExpressionValue(findViewById4, "findViewById(...)");
        this.timeView = (TextView) findViewById4;
        View findViewById5 = findViewById(R.id.view_play_status);
        Intrinsics.checkNotNullExpressionValue(findViewById5, "findViewById(...)");
        ImageView statusImage = (ImageView) findViewById5;
        this.statusIcon = statusImage;
        View findViewById6 = findViewById(R.id.view_play_close);
        Intrinsics.checkNotNullExpressionValue(findViewById6, "findViewById(...)");
        ImageView closeImage = (ImageView) findViewById6;
        View findViewById7 = findViewById(R.id.view_arrow);
        Intrinsics.checkNotNullExpressionValue(findViewById7, "findViewById(...)");
        ImageView arrowImage = (ImageView) findViewById7;
        this.viewArrow = arrowImage;
        // Each listener gets this view plus a number that its own class interprets; the close view
        // is used only for its listener and is not kept in a field.
        arrowImage.setOnClickListener(new ClickDispatcher(16, this));
        statusImage.setOnClickListener(new ActivityClickListener(23, this));
        closeImage.setOnClickListener(new MultiClickListener(25, this));
        playingLayout.setOnClickListener(new MultiActionClickListener(25, this));
    }

    /**
     * Converts AudioPlayer's position from milliseconds to whole seconds by truncating, so 65400
     * ms becomes 65. Nothing is sent when no media is set or the position is -1.
     */
    public static void reportProgress() {
        MediaBean mediaBean = AudioPlayer.media;
        if (mediaBean != null) {
            long position = AudioPlayer.sourcePosition;
            if (position == -1) {
                return;
            }
            int seconds = (int) (((float) position) / 1000);
            // Course media report type 1 with the class uid and course id; other media report type
            // 2 with the course id in both places.
            if (mediaBean.isCourse()) {
                ProgressUploader.MessageSender.sendReport(1, mediaBean.getClass_uid(), mediaBean.getCouId(), seconds);
            } else {
                ProgressUploader.MessageSender.sendReport(2, mediaBean.getCouId(), mediaBean.getCouId(), seconds);
            }
        }
    }

    public final void bindCoverAndTitle() {
        // Glide is bound to the application context held by AppHolder rather than to this view's
        // context. With no media the cover load gets null, and a missing title shows as an empty
        // string.
        RequestManager request = Glide.with(AppHolder.getInstance().context);
        MediaBean current = AudioPlayer.media;
        request.load(current != null ? current.getCover_url() : null).into(this.photoView);
        MediaBean mediaBean = AudioPlayer.media;
        String title = mediaBean != null ? mediaBean.getTitle() : null;
        if (title == null) {
            title = "";
        }
        this.titleView.setText(title);
    }

    // Collapsing moves the panel left by its width plus 14dp minus 22dp; expanding moves it back to 0.
    public final void slideArrow(boolean show) {
        if (!slideEnabled) {
            arrowVisible = true;
            return;
        }
        View panel = this.playingView;
        float width = panel.getWidth();
        // Example: a 300 px panel, with 14 dp and 22 dp converting to 28 and 44 px, gives -(28 +
        // 300 - 44) = -284, so a show slides from 0 to -284 and a hide slides from -284 back to 0.
        float toX = -(DimensionUtilsKt.dpToPx(14.0F) + width - DimensionUtilsKt.dpToPx(22.0F));
        float fromX = show ? 0.0F : toX;
        if (!show) {
            toX = 0.0F;
        }
        // On a hide, the arrow disappears and the flag resets before the animation starts, whereas
        // a show reveals the arrow only in ArrowAnimatorListener's end callback.
        if (!show) {
            this.viewArrow.setVisibility(View.GONE);
            arrowVisible = true;
        }
        ObjectAnimator animator = ObjectAnimator.ofFloat(panel, "translationX", fromX, toX);
        animator.setDuration(300L);
        animator.setInterpolator(new PathInterpolator(0.0F, 0.0F, 0.58F, 1.0F));
        animator.addListener(new ArrowAnimatorListener(show, this));
        animator.start();
    }

    public final ImageView getViewArrow() {
        return this.viewArrow;
    }

    public final void setFloatingTime(String value) {
        Intrinsics.checkNotNullParameter(value, "value");
        this.timeView.setText(value);
    }

    public final void setPlayStatusIcon(int resId) {
        this.statusIcon.setImageResource(resId);
    }

    public final void setViewArrow(ImageView imageView) {
        Intrinsics.checkNotNullParameter(imageView, "<set-?>");
        this.viewArrow = imageView;
    }
}
