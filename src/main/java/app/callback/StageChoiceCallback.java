package app.callback;

import com.business.bean.StageListBean;

/**
 * Result of the stage choice dialog: the chosen stage, or a cancel.
 */
public interface StageChoiceCallback {

    /** The stage the user tapped; null when the row had no stage. */
    void onChoice(StageListBean.StageBean stageBean);

    /** The dialog was cancelled. */
    void onFaile();
}
