/*
 * Handles the server reply to a profile date change. On success it toasts, posts a
 * ProfileUpdateEvent for listening screens, and writes a number derived from the stored date's
 * year into the edit screen's year view. On failure it toasts the error message. The activity and
 * date are fixed at construction and are read only on the success path.
 */
package app.callbacks;

import com.business.base.net.HttpData;
import com.business.module.mine.activity.EditPersonalInfoActivity;
import com.hjq.http.listener.OnHttpListener;
import com.hjq.toast.Toaster;

import java.text.SimpleDateFormat;
import java.util.Date;

import app.databinding.EditPersonalInfoBinding;
import app.event.ProfileUpdateEvent;
import org.greenrobot.eventbus.EventBus;
import kotlin.jvm.internal.Intrinsics;

public final class AgeUpdateListener implements OnHttpListener<HttpData<Object>> {

    public final EditPersonalInfoActivity activity;
    public final Date date;

    @Override
    public void onHttpSuccess(HttpData<Object> bean) {
        Toaster.show("修改成功");
        EventBus.getDefault().post(new ProfileUpdateEvent());

        EditPersonalInfoActivity context = this.activity;

        EditPersonalInfoBinding binding = context.binding;
        if (binding == null) {
            // The binding is read straight from the activity field, and a null there is raised as
            // an uninitialized-property error, so this callback must not fire before the activity
            // has set it.
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }

        // The year is shown as its offset from 2000
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy");
        String yearString = sdf.format(this.date);
        int birthYear = Integer.parseInt(yearString);
        // For a date in 2012 the format gives "2012" and the view shows "12"; a year before 2000
        // comes out negative, so 1995 gives "-5".
        int calculatedAge = birthYear - 2000;

        binding.tvYear.setText(String.valueOf(calculatedAge));
    }

    public AgeUpdateListener(EditPersonalInfoActivity activity, Date date) {
        this.activity = activity;
        this.date = date;
    }

    @Override
    public void onHttpFail(Exception e) {
        StringBuilder sb = new StringBuilder("修改失败,");
        // A null exception, or one with no message, appends the text "null" to the toast.
        sb.append(e != null ? e.getMessage() : null);
        Toaster.show(sb.toString());
    }
}
