/*
 * Handles a throttled click on a class stage row. It passes the bound stage to the buy-stage
 * listener held by the owning ClassStageAdapter, and does nothing when no listener is set.
 */
package app.adapter3;

import com.business.bean.ClassStageBean;
import com.business.module.school.activity.OnBuyStageCourseClickListener;

import app.media.ThrottledClickListener;

public final class StageClickTask extends ThrottledClickListener {

    // 阶段布局
    public final ClassStageAdapter.StageProvider owner;
    // 阶段实体
    public final ClassStageBean stage;

    public StageClickTask(ClassStageAdapter.StageProvider owner, ClassStageBean stage) {
        this.owner = owner;
        this.stage = stage;
    }

    @Override
    public final void onThrottledClick() {
        // The listener is read when the click happens, not when this task is built. A listener set
        // later still receives the click.
        OnBuyStageCourseClickListener l = ((ClassStageAdapter) owner.getAdapter()).buyStageClickListener;
        if (l != null) {
            l.onItemClick(stage);
        }
    }
}
