/*
 * Handles the response to the notice count request that SchoolFragment sends on each resume. When
 * the system notice count is positive, it shows the fragment's firstText view; otherwise it hides
 * that view. A missing response, body or count leaves the view unchanged, and a failed request
 * changes nothing.
 */
package school;

import android.view.View;

import app.databinding.RefreshListBinding;

import com.business.base.net.HttpData;
import com.business.bean.NoticeCountBean;
import com.hjq.http.listener.OnHttpListener;

import kotlin.jvm.internal.Intrinsics;

public final class NoticeCountListener implements OnHttpListener<HttpData<NoticeCountBean>> {
    /**
     * This is the fragment whose binding is read when the response arrives, not when the listener
     * is built.
     */
    public final SchoolFragment fragment;

    public NoticeCountListener(SchoolFragment schoolFragment) {
        this.fragment = schoolFragment;
    }

    /**
     * The binding is looked up at response time, so a response that arrives before onCreateView
     * assigns it throws UninitializedPropertyAccessException.
     */
    public final void onHttpSuccess(HttpData<NoticeCountBean> httpData) {
        NoticeCountBean noticeCountBean = httpData != null ? httpData.getData() : null;
        Number system_notice_count = noticeCountBean != null ? noticeCountBean.getSystem_notice_count() : null;
        if (system_notice_count != null) {
            View view;
            int visibility;
            // The badge shows for counts of 1 or more and hides for 0 or less.
            if (system_notice_count.intValue() > 0) {
                RefreshListBinding binding = this.fragment.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                view = binding.firstText;
                visibility = View.VISIBLE;
            } else {
                RefreshListBinding binding2 = this.fragment.binding;
                if (binding2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                view = binding2.firstText;
                visibility = View.GONE;
            }
            view.setVisibility(visibility);
        }
    }

    /**
     * Failures leave the view's visibility as it was, and no error is shown.
     */
    public final void onHttpFail(Exception exc) {
    }
}
