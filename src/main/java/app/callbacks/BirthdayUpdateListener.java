/*
 * Handles the reply to a birthday change. On success it toasts and writes the stored birthday into
 * the edit screen as year-month-day; on failure it toasts the error. Unlike AgeUpdateListener, it
 * posts no ProfileUpdateEvent.
 */
package app.callbacks;

import com.business.base.net.HttpData;
import com.business.module.mine.activity.EditPersonalInfoActivity;
import com.hjq.http.listener.OnHttpListener;
import com.hjq.toast.Toaster;

import java.text.SimpleDateFormat;
import java.util.Date;

import app.databinding.EditPersonalInfoBinding;
import kotlin.jvm.internal.Intrinsics;

public final class BirthdayUpdateListener implements OnHttpListener<HttpData<Object>> {

    public final EditPersonalInfoActivity activity;
    public final Date birthday;

    @Override
    public void onHttpSuccess(HttpData<Object> bean) {
        Toaster.show("修改成功");
        EditPersonalInfoActivity context = this.activity;

        EditPersonalInfoBinding binding = context.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }

        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        // The date shown is the one given at construction, not anything from the response; 5 March
        // 1990 becomes "1990-03-05" in the default time zone.
        String formattedBirthday = sdf.format(this.birthday);

        binding.tvBirthday.setText(formattedBirthday);
    }

    public BirthdayUpdateListener(EditPersonalInfoActivity activity, Date birthday) {
        this.activity = activity;
        this.birthday = birthday;
    }

    @Override
    public void onHttpFail(Exception e) {
        StringBuilder sb = new StringBuilder("修改失败,");
        // A null exception, or one with no message, appends "null" to the toast text.
        sb.append(e != null ? e.getMessage() : null);
        Toaster.show(sb.toString());
    }
}
