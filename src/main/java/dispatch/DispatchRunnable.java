package dispatch;

import java.util.List;

import app.media.ProgressListener;

/**
 * One Runnable for small posted actions: kind picks the action, and target and value must have
 * the types that action casts to.
 */
public final class DispatchRunnable implements Runnable {
    public final int kind;
    public final Object target;
    public final Object value;

    public DispatchRunnable(int kind, Object target, Object value) {
        this.kind = kind;
        this.target = target;
        this.value = value;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void run() {
        switch (kind) {
            case 5:
                // All uploads of a batch are done: hands over their URLs.
                ((ProgressListener) target).onFinish((List<String>) value);
                return;
        }
    }
}
