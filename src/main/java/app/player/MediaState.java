package app.player;

import app.media.ConnectivityMonitor;

/**
 * Network-change listener of the full-screen player; it takes no action on any change.
 */
public final class MediaState implements ConnectivityMonitor.ConnectivityListener {
    @Override public void onMobileOnly() { }
    @Override public void onWifiOnly() { }
    @Override public void onNoneConnected() { }
}
