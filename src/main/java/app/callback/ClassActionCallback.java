package app.callback;

/**
 * 班级详情右上角菜单的回调：发布、提问、学习数据、提交数据、成绩数据。
 */
public interface ClassActionCallback {

    /** 发布作业. */
    void onPublish();

    /** 提问. */
    void onRaiseQuestion();

    /** 成绩数据. */
    void scoreData();

    /** 学习数据. */
    void studyData();

    /** 提交数据. */
    void submitData();
}
