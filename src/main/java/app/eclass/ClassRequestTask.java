/*
 * Handles a click on the class entry of a class detail screen. It first requires a logged-in
 * session, then reads the fragment's schoolDetail. When that detail names a usable class, it
 * starts an asynchronous course-detail load in the fragment's view model scope. Every other case
 * ends with a toast and no load.
 */
package app.eclass;

import app.click.AppHolder;
import app.click.UserSession;
import androidx.lifecycle.ViewModelKt;
import app.media.ThrottledClickListener;
import app.account.viewmodel.CourseDetailLoader;
import app.account.viewmodel.EClassViewModel;

import com.business.bean.SchoolBean;
import com.business.fragment.EClassDetailFragment;
import com.business.module.entrance.login.PhoneLoginActivity;
import com.hjq.toast.Toaster;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class ClassRequestTask extends ThrottledClickListener {
    public final EClassDetailFragment fragment;

    public ClassRequestTask(EClassDetailFragment eClassDetailFragment) {
        this.fragment = eClassDetailFragment;
    }

    @Override // app.media.ThrottledClickListener
    public final void onThrottledClick() {
        EClassDetailFragment eClassDetailFragment = this.fragment;
        // Without a session, the stored session is cleared and the login screen opens from the
        // activity held by AppHolder. Nothing else runs on this click.
        if (!UserSession.isLoggedIn()) {
            UserSession.logout();
            PhoneLoginActivity.PhoneLoginLauncher.start(AppHolder.getInstance().activity);
            return;
        }
        SchoolBean.SchoolDetailBean schoolDetailBean = eClassDetailFragment.schoolDetail;
        // No detail has arrived yet, so the ids read below are not available.
        if (schoolDetailBean == null) {
            Toaster.show("");
            return;
        }
        // Only a non-null class_id that is not equal to 0 leads to the load. A null or 0 class_id
        // falls through to the closing toast.
        if (schoolDetailBean.getClass_id() != null) {
            SchoolBean.SchoolDetailBean schoolDetailBean2 = eClassDetailFragment.schoolDetail;
            if (!(schoolDetailBean2 != null ? Intrinsics.areEqual(schoolDetailBean2.getClass_id(), 0) : false)) {
                SchoolBean.SchoolDetailBean schoolDetailBean3 = eClassDetailFragment.schoolDetail;
                Intrinsics.checkNotNull(schoolDetailBean3);
                Number col_id = schoolDetailBean3.getCol_id();
                // col_id must be non-null here. A null value throws instead of loading with a
                // missing id.
                Intrinsics.checkNotNullExpressionValue(col_id, "getCol_id(...)");
                int intValue = col_id.intValue();
                SchoolBean.SchoolDetailBean schoolDetailBean4 = eClassDetailFragment.schoolDetail;
                Intrinsics.checkNotNull(schoolDetailBean4);
                Number class_id = schoolDetailBean4.getClass_id();
                Intrinsics.checkNotNullExpressionValue(class_id, "getClass_id(...)");
                int intValue2 = class_id.intValue();
                EClassViewModel eClassViewModel = eClassDetailFragment.viewModel;
                eClassViewModel.getClass();
                // The loader runs as a coroutine in the view model's scope, so it ends with that
                // view model. For example, col_id 12 and class_id 5 give a CourseDetailLoader for
                // 12 and 5.
                BuildersKt.launch(ViewModelKt.getViewModelScope(eClassViewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> new CourseDetailLoader(intValue, intValue2, eClassViewModel).load(continuation));
                return;
            }
        }
        Toaster.show("班级筹备中，请联系班主任");
    }
}
