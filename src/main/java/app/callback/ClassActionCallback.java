package app.callback;

/**
 * Actions of the class detail menu dialog (publish, raise a question, study/submit/score data).
 */
public interface ClassActionCallback {
    void onPublish();

    void onRaiseQuestion();

    void scoreData();

    void studyData();

    void submitData();
}
