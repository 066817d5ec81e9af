/*
 * Empty final subclass of OkDownload's download dispatcher that adds no behaviour.
 */
package app.media;

public final class DownloadListenerLite extends com.liulishuo.okdownload.core.dispatcher.DownloadDispatcher { }
