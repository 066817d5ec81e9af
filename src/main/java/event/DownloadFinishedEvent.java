package event;

/**
 * Posted on the event bus when a download finishes (system download manager or OkDownload); the
 * download list reloads on it.
 */
public final class DownloadFinishedEvent {
}
