/*
 * Immutable value holding a message type, a non-null message text and an optional action. equals,
 * hashCode and toString are all based on these three fields, in the manner of a Kotlin data class.
 */
package app.detail.listener;

import androidx.activity.SharedHelpers;
import kotlin.jvm.internal.Intrinsics;

public final class VideoMessage {
    public final String action;
    public final String message;
    public final int type;

    public VideoMessage(int type, String message, String action) {
        // Only message is null-checked; action may be null and is compared null-safely in equals.
        Intrinsics.checkNotNullParameter(message, "message");
        this.type = type;
        this.message = message;
        this.action = action;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof VideoMessage)) {
            return false;
        }
        VideoMessage videoMessage = (VideoMessage) obj;
        if (this.type != videoMessage.type) {
            return false;
        }
        // Intrinsics.areEqual treats two nulls as equal, which matters for action.
        if (!Intrinsics.areEqual(this.message, videoMessage.message)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.action, videoMessage.action)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // A null action adds 0 to the hash; equal objects always hash alike because every field
        // used here is also compared in equals.
        return (this.action == null ? 0 : this.action.hashCode()) + SharedHelpers.hashStep(this.message, Integer.hashCode(this.type) * 31, 31);
    }

    @Override
    public final String toString() {
        return "VideoMessage(type=" + this.type + ", message=" + this.message + ", action=" + this.action + ")";
    }
}
