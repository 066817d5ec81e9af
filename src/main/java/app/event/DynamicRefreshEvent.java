package app.event;

/**
 * Posted after a dynamic (a comment) was deleted, so screens listing dynamics reload.
 */
public final class DynamicRefreshEvent {
}
