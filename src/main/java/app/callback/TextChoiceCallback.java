package app.callback;

/**
 * Result of a dialog that returns a choice together with entered text.
 */
public interface TextChoiceCallback {

    /** The choice (a score or position) and the text entered with it. */
    void onChoice(int choice, String text);

    /** The dialog was cancelled or the action failed. */
    void onFaile();
}
