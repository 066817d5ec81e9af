/*
 * An immutable event value describing a try-play video request, with field-by-field equality, a
 * matching hash and a readable string. The constructor follows the Kotlin default-argument
 * pattern. Its last argument is a bit mask, and each set bit replaces one argument with its
 * default before the null checks run. VerticalVideoTask builds one with event 1 and posts it on
 * the EventBus.
 */
package app.eclass;

import kotlin.jvm.internal.Intrinsics;

import app.player.PlayState;

public final class TryPlayVideoEvent {
    public final PlayState currentStatus;
    public final int event;
    public final boolean isVertical;
    public final String coverUrl;
    public final String path;
    public final MediaType type;
    public final int position;

    // the last argument is a bit mask of the arguments that take their default value
    public TryPlayVideoEvent(int event, String path, boolean isVertical, MediaType mediaType, int position, String coverUrl, int defaultMask) {
        // Bit 2 gives an empty path, 4 gives isVertical true, 0x10 gives Video, 0x20 gives
        // position 0 and 0x40 gives an empty cover URL. event has no default. For example, mask
        // 122 (0x40+0x20+0x10+8+2) keeps only event and isVertical from the caller.
        if ((defaultMask & 2) != 0) {
            path = "";
        }
        if ((defaultMask & 4) != 0) {
            isVertical = true;
        }
        PlayState playState;
        // currentStatus has no parameter of its own. Bit 8 is its only source and gives IDLE.
        if ((defaultMask & 8) != 0) {
            playState = PlayState.IDLE;
        } else {
            playState = null;
        }
        if ((defaultMask & 0x10) != 0) {
            mediaType = MediaType.Video;
        }
        if ((defaultMask & 0x20) != 0) {
            position = 0;
        }
        if ((defaultMask & 0x40) != 0) {
            coverUrl = "";
        }
        // The null checks come after the defaults, so a null path, type or cover URL passes only
        // when its bit is set.
        Intrinsics.checkNotNullParameter(path, "path");
        Intrinsics.checkNotNullParameter(playState, "currentStatus");
        Intrinsics.checkNotNullParameter(mediaType, "type");
        Intrinsics.checkNotNullParameter(coverUrl, "coverUrl");
        this.event = event;
        this.path = path;
        this.isVertical = isVertical;
        this.currentStatus = playState;
        this.type = mediaType;
        this.position = position;
        this.coverUrl = coverUrl;
    }

    @Override
    public final int hashCode() {
        // Each field is folded in with the usual multiply-by-31 step over the same fields equals
        // compares, so objects equal under equals give the same hash.
        int eventHash = Integer.hashCode(event) * 31;
        int pathHash = androidx.activity.SharedHelpers.hashStep(path, eventHash, 31);
        int vertical = this.isVertical ? 1 : 0;
        int verticalHash = (pathHash + (vertical != 0 ? 1 : vertical)) * 31;
        int statusHash = (currentStatus.hashCode() + verticalHash) * 31;
        int typeHash = (type.hashCode() + statusHash) * 31;
        int positionHash = (Integer.hashCode(position) + typeHash) * 31;
        return coverUrl.hashCode() + positionHash;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof TryPlayVideoEvent)) {
            return false;
        }
        TryPlayVideoEvent other = (TryPlayVideoEvent) o;
        int otherEvent = other.event;
        // Fields are compared in a fixed order, and the first difference returns false. Strings
        // use null-aware equality and enums use identity.
        if (this.event != otherEvent) {
            return false;
        }
        if (!Intrinsics.areEqual(path, other.path)) {
            return false;
        }
        if (isVertical != other.isVertical) {
            return false;
        }
        if (currentStatus != other.currentStatus) {
            return false;
        }
        if (type != other.type) {
            return false;
        }
        if (position != other.position) {
            return false;
        }
        if (!Intrinsics.areEqual(coverUrl, other.coverUrl)) {
            return false;
        }
        return true;
    }

    @Override
    public final String toString() {
        return "TryPlayVideoEvent(event=" + event + ", path=" + path + ", isVertical=" + isVertical + ", currentStatus=" + currentStatus
                + ", type=" + type + "" + position + ", coverUrl=" + coverUrl + ")";
    }
}
