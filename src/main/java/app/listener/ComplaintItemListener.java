package app.listener;

/**
 * Marker type that ItemCallbackDispatcher implements; its callers call no member of it.
 */
public interface ComplaintItemListener {
}
