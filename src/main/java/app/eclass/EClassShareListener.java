/*
 * Handles the share dialog's choices for a class detail screen, and only the two WeChat targets do
 * anything. Both build a link from the configured share base, the class column id and, for a
 * logged-in user, that user's number. They then pass the title, description and link to
 * WeChatShare. The two methods differ only in the last shareWebpage argument. The fragment's
 * schoolDetail is read at each step, so a missing detail ends the share with an error toast.
 */
package app.eclass;

import android.view.View;

import common.CommonUtils;
import app.ui.listener.PlayerCallbacks;
import com.business.bean.SchoolBean;
import com.business.fragment.EClassDetailFragment;
import com.hjq.toast.Toaster;
import util.StringUtils;
import app.wechat.WeChatShare;
import app.click.UserSession;

public final class EClassShareListener implements app.callback.ComplaintCallback {

    public final EClassDetailFragment fragment;

    public EClassShareListener(EClassDetailFragment eClassDetailFragment) {
        this.fragment = eClassDetailFragment;
    }

    /**
     * Back-play, cancel, collect, complaint, download and speed do nothing here, so those dialog
     * choices have no effect on a class share.
     */
    @Override
    public final void onBackPlayChange() {
    }

    @Override
    public final void onCancel() {
    }

    @Override
    public final void onCollect(View view) {
    }

    @Override
    public final void onComplaint() {
    }

    @Override
    public final void onDownLoad() {
    }

    @Override
    public final void onSpeed() {
    }

    @Override
    public final void onWeChat() {
        String shareLinkUrl = CommonUtils.getShareUrl();
        // An empty or missing share base stops the share with an error toast before any link is
        // built.
        if (StringUtils.isEmpty(shareLinkUrl)) {
            Toaster.show("分享地址错误");
            return;
        }
        // The column id is appended directly to whatever builderOf returns, with no separator
        // added here.
        StringBuilder shareLink = PlayerCallbacks.builderOf(shareLinkUrl);
        SchoolBean.SchoolDetailBean schoolDetailBean = this.fragment.schoolDetail;
        Integer colId = schoolDetailBean != null ? schoolDetailBean.getCol_id() : null;
        // Without a loaded detail or column id no link can be formed, so the same error toast is
        // shown and nothing is shared.
        if (colId == null) {
            Toaster.show("分享地址错误");
            return;
        }
        shareLink.append(colId);
        // Example: with column id 7 and a logged-in user numbered 42 the link ends in 7&number=42,
        // while a signed-out user gets a link ending in 7.
        if (UserSession.isLoggedIn()) {
            shareLink.append("&number=");
            shareLink.append(UserSession.userInfo.getUser_number());
        }
        SchoolBean.SchoolDetailBean schoolDetailBean2 = this.fragment.schoolDetail;
        String colDescribeFilter = schoolDetailBean2 != null ? schoolDetailBean2.getCol_describe_filter() : null;
        // A missing description or name becomes an empty string, so shareWebpage always receives
        // non-null text.
        if (colDescribeFilter == null) {
            colDescribeFilter = "";
        }
        WeChatShare wxShare = WeChatShare.getInstance();
        SchoolBean.SchoolDetailBean schoolDetailBean3 = this.fragment.schoolDetail;
        String colName = schoolDetailBean3 != null ? schoolDetailBean3.getCol_name() : null;
        String title = colName != null ? colName : "";
        String url = shareLink.toString();
        wxShare.shareWebpage(title, colDescribeFilter, url, 1);
    }

    @Override
    public final void onWechatCircle() {
        // Same steps and null or empty cases as onWeChat; only the target passed at the end is 2
        // instead of 1.
        String shareLinkUrl = CommonUtils.getShareUrl();
        if (StringUtils.isEmpty(shareLinkUrl)) {
            Toaster.show("分享地址错误");
            return;
        }
        StringBuilder shareLink = PlayerCallbacks.builderOf(shareLinkUrl);
        SchoolBean.SchoolDetailBean schoolDetailBean = this.fragment.schoolDetail;
        Integer colId = schoolDetailBean != null ? schoolDetailBean.getCol_id() : null;
        if (colId == null) {
            Toaster.show("分享地址错误");
            return;
        }
        shareLink.append(colId);
        if (UserSession.isLoggedIn()) {
            shareLink.append("&number=");
            shareLink.append(UserSession.userInfo.getUser_number());
        }
        SchoolBean.SchoolDetailBean schoolDetailBean2 = this.fragment.schoolDetail;
        String colDescribeFilter = schoolDetailBean2 != null ? schoolDetailBean2.getCol_describe_filter() : null;
        if (colDescribeFilter == null) {
            colDescribeFilter = "";
        }
        WeChatShare wxShare = WeChatShare.getInstance();
        SchoolBean.SchoolDetailBean schoolDetailBean3 = this.fragment.schoolDetail;
        String colName = schoolDetailBean3 != null ? schoolDetailBean3.getCol_name() : null;
        String title = colName != null ? colName : "";
        String url = shareLink.toString();
        wxShare.shareWebpage(title, colDescribeFilter, url, 2);
    }
}
