package app.playback.widget;

/**
 * States of CommonLayout. The order matters: its tap handler branches on the ordinal
 * (2 no net, 3 not logged in, 4 no data, 5 no data with retry).
 */
public enum LayoutStatus {
    STATUS_LOADING,
    STATUS_CONTENT,
    STATUS_NO_NET,
    STATUS_NOT_LOGIN,
    STATUS_NO_DATA,
    STATUS_NO_DATA_AND_RETRY
}
