/*
 * Shows a toast when a course's score or rating bar is tapped: a score of 0 asks for study first
 * when is_pay is 0 and otherwise prompts for a rating, and any other score reports that it was
 * already rated.
 */
package app.adapter3;

import com.business.bean.ClassStageBean;
import com.hjq.toast.Toaster;

import app.media.ThrottledClickListener;

/*
打分逻辑
 */
public final class ScoreClickAction extends ThrottledClickListener {

    public final int score;
    public final ClassStageBean.ItemBean.CourseInfoBean courseInfo;

    public ScoreClickAction(int score, ClassStageBean.ItemBean.CourseInfoBean courseInfo) {
        this.score = score;
        this.courseInfo = courseInfo;
    }

    @Override
    public void onThrottledClick() {
        if (score == 0) {
            if(courseInfo.getIs_pay() == 0){
                Toaster.show("请学习之后参与评分");
            }else{
                Toaster.show("去评分");
            }
        } else {
            Toaster.show("已评分");
        }
    }

}
