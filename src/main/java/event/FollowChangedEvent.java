package event;

/**
 * Posted on the EventBus after the user follows someone, so the follow feed reloads.
 */
public final class FollowChangedEvent {
}
