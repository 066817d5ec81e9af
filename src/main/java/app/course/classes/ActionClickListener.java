/*
 * Turns a click into one EasyHttp POST bound to the fragment. The request is either a course-stage
 * request for the class, answered by ClassStageListener, or a new comment, answered by
 * ReplySubmitListener. Every request value is read from the fragment's classInfo, courseInfo,
 * replyId and edt at click time, so these must be set before either button can be pressed.
 */
package app.course.classes;

import android.view.View;
import android.widget.EditText;

import com.business.api.find.CreateCommentApi;
import com.business.api.school.ClassCourseApi;
import com.business.bean.ClassBean;
import com.business.bean.ClassStageBean;
import com.hjq.http.EasyHttp;
import com.hjq.http.request.PostRequest;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

/**
 * Serves two buttons of SchoolQaDetailFragment, chosen by actionType: 0 reloads the course list, and
 * any other value sends the typed comment.
 */
public final class ActionClickListener implements View.OnClickListener {
    /**
     * Fragment whose fields feed every request and which is passed to the result listeners;
     * EasyHttp.post also takes it as the request's lifecycle owner.
     */
    public final SchoolQaDetailFragment fragment;
    /**
     * 0 picks the reload branch; every other value, negatives included, falls to default and sends
     * a comment.
     */
    public final int actionType;

    public ActionClickListener(SchoolQaDetailFragment classDetailFragment, int actionType) {
        this.actionType = actionType;
        this.fragment = classDetailFragment;
    }

    @Override
    public final void onClick(View view) {
        int actionType = this.actionType;
        SchoolQaDetailFragment classDetailFragment = this.fragment;
        switch (actionType) {
            case 0:
                // Reloads the course list of the class
                Intrinsics.checkNotNullParameter(classDetailFragment, "this$0");
                PostRequest courseRequest = EasyHttp.post(classDetailFragment);
                ClassBean.ClassInfo classInfo = classDetailFragment.classInfo;
                // class_id and col_id are unboxed with intValue, so a null id throws
                // NullPointerException before any request is sent.
                courseRequest.api(new ClassCourseApi().setClass_id(classInfo.getClass_id().intValue()).setCol_id(classInfo.getCol_id().intValue())).request(new ClassStageListener(classDetailFragment));
                break;
            default:
                // Posts the typed comment, as a reply when a comment is selected
                Intrinsics.checkNotNullParameter(classDetailFragment, "this$0");
                int replyId = classDetailFragment.replyId;
                ClassBean.ClassInfo classInfo2 = classDetailFragment.classInfo;
                ClassStageBean.ItemBean.CourseInfoBean courseInfoBean = classDetailFragment.courseInfo;
                // -1 means no comment is selected; any other value goes out as comId.
                if (replyId != -1) {
                    PostRequest replyRequest = EasyHttp.post(classDetailFragment);
                    // Both branches send model type 6 with the course's questions_answer_id as
                    // model id; a null courseInfo or a null id throws before sending.
                    int modelId = courseInfoBean.getQuestions_answer_id().intValue();
                    int classId = classInfo2.getClass_id().intValue();
                    EditText editText = classDetailFragment.edt;
                    if (editText == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("edt");
                        throw null;
                    }
                    // The text is trimmed at both ends, so "  hi \n" is sent as "hi". Blank input
                    // is still sent, as an empty string.
                    replyRequest.api(new CreateCommentApi().setModelType(6).setModelId(modelId).setClass_id(classId).setContents(StringsKt.trim(editText.getText().toString()).toString()).setComId(classDetailFragment.replyId)).request(new ReplySubmitListener(classDetailFragment));
                } else {
                    PostRequest commentRequest = EasyHttp.post(classDetailFragment);
                    int modelId = courseInfoBean.getQuestions_answer_id().intValue();
                    int classId = classInfo2.getClass_id().intValue();
                    EditText editText2 = classDetailFragment.edt;
                    if (editText2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("edt");
                        throw null;
                    }
                    // Same request as the reply branch but without setComId; both branches hand
                    // the result to ReplySubmitListener.
                    commentRequest.api(new CreateCommentApi().setModelType(6).setModelId(modelId).setClass_id(classId).setContents(StringsKt.trim(editText2.getText().toString()).toString())).request(new ReplySubmitListener(classDetailFragment));
                }
                break;
        }
    }
}
