/*
 * Click handler on VideoDetailActivityNew whose type chooses the action: type 0 is a purchase and
 * any other value opens the share dialog. For a purchase, a user who is not logged in is sent to
 * the phone login screen instead. Otherwise the price, cover URL and title are read from the
 * detail response held in result, each falling back to an empty string. They are passed with the
 * activity's couId to the pay screen.
 */
package app.detail.listener;

import android.view.View;

import app.click.UserSession;
import app.dialog.CommonDialogs;
import com.business.base.net.HttpData;
import com.business.bean.FocusDataBean;
import com.business.bean.RecommendDetailBean;
import com.business.module.entrance.login.PhoneLoginActivity;
import com.business.module.find.activity.VideoDetailActivityNew;
import com.business.module.find.activity.VideoNewShareListener;
import com.business.module.mine.account.PayActivity;

public final class VideoDetailNewPayShareClickListener implements View.OnClickListener {
    public final int type;
    public final VideoDetailActivityNew activity;
    public final HttpData result;

    public VideoDetailNewPayShareClickListener(VideoDetailActivityNew activity, HttpData result, int type) {
        this.type = type;
        this.activity = activity;
        this.result = result;
    }

    @Override
    public final void onClick(View view) {
        // Both branches of case 0 end in break, so a purchase click never falls through to the
        // share dialog.
        switch (type) {
            case 0: {
                String price;
                // Without a login the click only opens the login screen; the pay screen is not
                // started.
                if (!UserSession.isLoggedIn()) {
                    PhoneLoginActivity.PhoneLoginLauncher.start(this.activity);
                    break;
                } else {
                    // result is used without a null check; null data or a missing FocusDataBean
                    // leaves price null, and it becomes an empty string below.
                    RecommendDetailBean detail = (RecommendDetailBean) this.result.getData();
                    price = "";
                    if (detail == null) {
                        price = null;
                    } else {
                        FocusDataBean focusData = detail.getFocusDataBean();
                        if (focusData != null) {
                            price = focusData.getPrice();
                        }
                    }

                    if (price == null) {
                        price = "";
                    }

                    String coverUrl;
                    coverUrl = "";
                    FocusDataBean dataBean;
                    // The data is read again for each field; the cover URL follows the same
                    // empty-string fallback.
                    RecommendDetailBean detailData = (RecommendDetailBean) this.result.getData();
                    if (detailData == null) {
                        dataBean = null;
                    } else {
                        dataBean = detailData.getFocusDataBean();
                    }

                    if (dataBean != null) {
                        coverUrl = dataBean.getCou_cover_url();
                    }


                    if (coverUrl == null)
                        coverUrl = "";

                    // A missing title is replaced by an empty string in the launch call.
                    String title = null;
                    detailData = (RecommendDetailBean) this.result.getData();
                    if (detailData != null) {
                        FocusDataBean titleData = detailData.getFocusDataBean();

                        if (titleData != null) {
                            title = titleData.getCou_title();
                        }
                    }


                    PayActivity.PayLauncher.start(this.activity, coverUrl, title != null ? title : "", price, this.activity.couId);
                    break;
                }
            }
            default: {
                // The share listener is given the whole response and the activity.
                CommonDialogs.showShareVideoDialog(this.activity, 0, Boolean.FALSE, true, new VideoNewShareListener(this.result,
                        this.activity));
                break;
            }
        }

    }
}
