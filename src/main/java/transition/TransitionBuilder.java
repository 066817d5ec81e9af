package transition;

import android.content.Context;

import androidx.transition.Transition;
import androidx.transition.TransitionInflater;

/**
 * Builds the shared-element transition of the full-screen player: the platform "move" set
 * (bounds, transform, clip and image changes) inflated for the given context.
 */
public final class TransitionBuilder {
    private final Context context;

    public TransitionBuilder(Context context) {
        this.context = context;
    }

    public Transition build() {
        return TransitionInflater.from(context).inflateTransition(android.R.transition.move);
    }
}
