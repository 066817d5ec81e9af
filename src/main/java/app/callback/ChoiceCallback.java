package app.callback;

/**
 * 选择回调：对话框或选择器的结果。
 */
public interface ChoiceCallback {

    /** The option at this index was chosen. */
    void onChoice(int choice);

    /** The confirming action was taken. */
    void onSuccess();

    /** The dialog was cancelled or the action failed. */
    void onFaile();
}
