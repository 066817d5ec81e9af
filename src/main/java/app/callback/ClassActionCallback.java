package app.callback;

/**
 * Actions of the class menu dialog; each menu entry's click listener calls one of them.
 */
public interface ClassActionCallback {

    /** 布置作业 */
    void onPublish();

    /** 提问 */
    void onRaiseQuestion();

    /** 学习资料 */
    void studyData();

    /** 提交资料 */
    void submitData();

    /** 成绩资料 */
    void scoreData();
}
