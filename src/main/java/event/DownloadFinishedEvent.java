package event;

/**
 * Posted on the event bus when the system download manager reports a finished download; the
 * download list reloads on it.
 */
public final class DownloadFinishedEvent {
}
