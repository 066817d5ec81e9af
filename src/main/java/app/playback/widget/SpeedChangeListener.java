package app.playback.widget;

/**
 * Told when a new playback speed has been picked in VideoPlaySelectSpeedDialogView.
 */
public interface SpeedChangeListener {

    void onSpeedChanged();
}
