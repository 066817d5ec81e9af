/*
 * Dials the school's application phone number, taken from the introduction fragment's school
 * detail, through PhoneCaller.callWithPermission.
 */
package app.eclass;

import app.media.ThrottledClickListener;
import app.phone.PhoneCaller;
import util.StringUtils;
import com.business.bean.SchoolBean;

/**
 * 拨打电话
 */
public final class CallPhoneAction extends ThrottledClickListener {
    public final EClassIntroductionFragment parent;

    public CallPhoneAction(EClassIntroductionFragment parent) {
        this.parent = parent;
    }

    @Override
    public final void onThrottledClick() {
        String tel = null;
        SchoolBean.SchoolDetailBean detailBean = parent.schoolDetail;
        if (detailBean != null) {
            tel = detailBean.getApplication_tel();
        }
        // A missing school detail and a null number both become an empty string, so the empty
        // check alone stops the call.
        if (tel == null) tel = "";
        if (StringUtils.isEmpty(tel)) return;
        PhoneCaller.callWithPermission(tel);
    }
}
