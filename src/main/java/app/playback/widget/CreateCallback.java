/*
 * Callback interface with one no-argument method, toCreate, that returns nothing.
 */
package app.playback.widget;

public interface CreateCallback {
    void toCreate();
}
