/*
 * Shows the certificate total on the achievement screen from a CertificateBean response, with a
 * unit suffix added. A failed request toasts the exception message.
 */
package app.callbacks;

import app.databinding.AchievementBinding;

import com.business.base.net.HttpData;
import com.business.bean.CertificateBean;
import com.business.module.mine.activity.AchievementActivity;
import com.hjq.http.listener.OnHttpListener;
import com.hjq.toast.Toaster;

public final class CertificateListener implements OnHttpListener<HttpData<CertificateBean>> {
  public final AchievementActivity activity;

  public CertificateListener(AchievementActivity achievementActivity) {
    this.activity = achievementActivity;
  }

  @Override
  public void onHttpSuccess(HttpData<CertificateBean> result) {
    CertificateBean certificateBean;
    // A null result or null data leaves the text as it was.
    if (result != null && (certificateBean = result.getData()) != null) {
      AchievementBinding certificateView = activity.binding;
      // String concatenation turns the total into text, so a total of 3 shows as 3 followed by the
      // suffix.
      certificateView.certificateView.setText(certificateBean.getTotal() + "张");
    }
  }

  @Override
  public void onHttpFail(Exception exception) {
    Toaster.show(exception != null ? exception.getMessage() : null);
  }
}
