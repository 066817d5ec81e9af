/*
 * Handles the reply of the notice-count request for MineFragment. It stores the returned counts on
 * the fragment and shows the notice badge when system notices, replies and likes add up to more
 * than zero, hiding the badge otherwise. onHttpFail does nothing, so after a failure the badge and
 * the stored counts keep whatever an earlier reply set.
 */
package app.mine;

import android.view.View;

import app.databinding.MineFragmentBinding;

import com.business.base.net.HttpData;
import com.business.bean.NoticeCountBean;
import com.hjq.http.listener.OnHttpListener;

import kotlin.jvm.internal.Intrinsics;

public final class NoticeCountListener implements OnHttpListener<HttpData<NoticeCountBean>> {
    public final MineFragment fragment;

    @Override
    public final void onHttpFail(Exception e) {
    }

    public NoticeCountListener(MineFragment mineFragment) {
        this.fragment = mineFragment;
    }

    @Override
    public final void onHttpSuccess(HttpData<NoticeCountBean> result) {
        int total;
        HttpData httpData = (HttpData) result;
        NoticeCountBean noticeCountBean = null;
        if (httpData != null) {
            noticeCountBean = (NoticeCountBean) httpData.getData();
        }
        MineFragment mineFragment = this.fragment;
        Integer sum;
        if (noticeCountBean != null) {
            // A reply without data leaves the previous noticeCount in place instead of clearing
            // it.
            mineFragment.noticeCount = noticeCountBean;
        }
        Integer systemNoticeCount;
        // A missing system count makes the whole sum null, which becomes 0 below and hides the
        // badge even when replies or likes are non-zero.
        if (noticeCountBean == null || (systemNoticeCount = noticeCountBean.getSystem_notice_count()) == null) {
            sum = null;
        } else {
            int intValue = systemNoticeCount.intValue();
            Number replay_count = noticeCountBean.getReplay_count();
            // Once the system count is present, the reply and like counts must be present too; a
            // null here throws NullPointerException. For example, 2 system notices, 0 replies and
            // 1 like give 3, and the badge shows.
            Intrinsics.checkNotNullExpressionValue(replay_count, "getReplay_count(...)");
            int partialSum = intValue + replay_count.intValue();
            Number by_like_count = noticeCountBean.getBy_like_count();
            Intrinsics.checkNotNullExpressionValue(by_like_count, "getBy_like_count(...)");
            sum = Integer.valueOf(partialSum + by_like_count.intValue());
        }
        if (sum == null) {
            total = 0;
        } else {
            total = sum.intValue();
        }
        if (total > 0) {
            
            // The fragment must have set binding before a reply arrives, or this throws
            // UninitializedPropertyAccessException.
            MineFragmentBinding binding = mineFragment.binding;
            if (binding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            binding.noticeBadge.setVisibility(View.VISIBLE);
            return;
        }
        
        MineFragmentBinding binding = mineFragment.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        binding.noticeBadge.setVisibility(View.GONE);
    }
}
