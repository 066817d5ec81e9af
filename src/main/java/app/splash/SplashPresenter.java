/*
 * Splash screen presenter that loads link settings and opens the home screen. fetchH5Urls posts
 * H5URLApi, stores the returned links in MMKV under H5url, and then calls fetchShareUrls whether
 * the request succeeded or failed. fetchShareUrls stores share links under share_url.
 * navigateToHome routes to /app/home through ARouter and then notifies the attached view.
 */
package app.splash;

import android.content.Intent;
import android.app.Activity;
import android.content.Context;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.business.api.login.H5URLApi;
import com.business.api.login.ShareURLApi;
import com.business.base.AbsMvpPresenter;
import com.business.base.net.HttpData;
import com.business.bean.H5URLBean;
import com.business.bean.ShareUrlBean;
import com.business.module.entrance.splash.SplashActivity;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.OnHttpListener;
import com.hjq.toast.Toaster;

import app.media.MmkvStore;

import java.util.LinkedHashSet;
import java.util.Set;

public final class SplashPresenter extends AbsMvpPresenter<SplashView> {

    public SplashPresenter(Context context) {
        super(context);
    }

    public final void fetchH5Urls(final SplashActivity activity) {
        EasyHttp.post(activity).api(new H5URLApi())
                .request(new OnHttpListener<HttpData<H5URLBean>>() {

                    @Override
                    public void onHttpSuccess(HttpData<H5URLBean> result) {
                        try {
                            // Each entry is key#value, with an empty value for a null field, so a
                            // null about_us_url is stored as about_us_url#. The nine key prefixes
                            // differ, so a non-null data object yields nine entries.
                            Set<String> set = new LinkedHashSet<>(); // 存储处理后的字符串

                            H5URLBean data = result.getData();
                            // When data is null the empty set is still written, replacing whatever
                            // was stored under H5url before.
                            if(data!=null){
                                set.add("about_us_url#" + (data.getAbout_us_url() != null ? data.getAbout_us_url() : ""));
                                set.add("service_agreement#" + (data.getService_agreement_url() != null ? data.getService_agreement_url() : ""));
                                set.add("privacy_policy_url#" + (data.getPrivacy_policy_url() != null ? data.getPrivacy_policy_url() : ""));
                                set.add("recharge_agreement_url#" + (data.getRecharge_agreement_url() != null ? data.getRecharge_agreement_url() : ""));
                                set.add("common_problem_url#" + (data.getCommon_problem_url() != null ? data.getCommon_problem_url() : ""));
                                set.add("user_agreement_url#" + (data.getUser_agreement_url() != null ? data.getUser_agreement_url() : ""));
                                set.add("contribute_url#" + (data.getContribute_url() != null ? data.getContribute_url() : ""));
                                set.add("service_phone#" + (data.getService_phone() != null ? data.getService_phone() : ""));
                                set.add("course_service_agreement_url#" + (data.getCourse_service_agreement_url() != null ? data.getCourse_service_agreement_url() : ""));
                            }
                            // Written once after all fields are added; a later success replaces
                            // the whole set.
                            MmkvStore.getInstance().putStringSet("H5url", set);
                            // Sits inside the try, so if anything above throws, the share links
                            // are not fetched and the exception message is shown as a toast
                            // instead. String.valueOf turns a null message into the text null.
                            fetchShareUrls(activity);

                        }catch (Exception e){
                            Toaster.show(String.valueOf(e.getMessage()));
                        }
                    }

                    @Override
                    public void onHttpFail(Exception e) {
                        // A failed H5 request still moves on to the share links.
                        fetchShareUrls(activity);
                    }
                });

    }

    /**
     * 获取分享链接
     */
    public static void fetchShareUrls(final SplashActivity activity) {
        // On success it writes five key#value entries under share_url, or an empty set when data
        // is null. On failure it writes nothing, so earlier values stay in place.
        EasyHttp.post(activity).api(new ShareURLApi())
                .request(new OnHttpListener<HttpData<ShareUrlBean>>() {
                    @Override
                    public void onHttpSuccess(HttpData<ShareUrlBean> result) {

                        Set<String> hashSet = new LinkedHashSet<>();
                        ShareUrlBean data = result.getData();
                        if(data!=null){
                            hashSet.add("discover_share_url#"+(data.getDiscover_share_url() != null ? data.getDiscover_share_url() : ""));
                            hashSet.add("college_share_url#"+( data.getCollege_share_url()!= null ? data.getCollege_share_url() : ""));
                            hashSet.add("college_list_share_url#"+(data.getCollege_list_share_url() != null ? data.getCollege_list_share_url() : ""));
                            hashSet.add("course_share_icon#" + (data.getCourse_share_icon()!= null ? data.getCourse_share_icon() : ""));
                            hashSet.add("college_share_url_pay#"+( data.getCollege_share_url_pay()!= null ? data.getCollege_share_url_pay() : ""));
                        }
                        // Overwrites any earlier share_url set.
                        MmkvStore.getInstance().putStringSet("share_url", hashSet);

                    }

                    @Override
                    public void onHttpFail(Exception e) {
                    }
                });
    }

    public void navigateToHome(SplashActivity activity) {
        ARouter.getInstance();
        // Flags must be set on this postcard before navigation() is called below.
        Postcard postcard = ARouter.getInstance().build("/app/home");


        Context context = this.getContext();
        // Starting an activity from a non-Activity context needs FLAG_ACTIVITY_NEW_TASK.
        if (!(context instanceof Activity)) {
            postcard.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        postcard.navigation();

        // When no view is attached, only the route is started.
        SplashView mvpView = this.getMvpView();
        if (mvpView != null) {
            mvpView.navigateHome();
        }

    }

}
