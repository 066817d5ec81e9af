/*
 * Immutable event posted on EventBus with a download task id and an event name such as START, FAIL
 * or PAUSE. Equality and hashing use both fields, so two posts with the same id and name compare
 * equal.
 */
package app.media;

import kotlin.jvm.internal.Intrinsics;

public final class OkDownloadEventData {

    public final int taskId;
    public final String event;

    public OkDownloadEventData() {

        // The no-argument form yields id 0 and an empty event name.
        this(0,"");
    }

    public OkDownloadEventData(int taskId, String event) {

        Intrinsics.checkNotNullParameter(event,"event");
        this.taskId = taskId;
        this.event = event;
    }

    @Override public boolean equals(Object other) {

        if(this == other) return true;

        else if(!(other instanceof OkDownloadEventData)) return false;

        else if(this.taskId != ((OkDownloadEventData)other).taskId) return false;

        else if(!Intrinsics.areEqual(this.event, ((OkDownloadEventData)other).event)) return false;

        else return true;
    }

    @Override public int hashCode() {

        int result = Integer.hashCode(this.taskId);
        // Combines both fields. For example, id 3 and an event name with hash h give 93 + h.
        return 31 * result + this.event.hashCode();
    }

    @Override public String toString() {

        return "OkDownloadEventData(taskId=" + this.taskId + ", event=" + this.event + ")";
    }
}
