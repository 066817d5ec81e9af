/*
 * One callback object serves many listener interfaces and picks its behaviour from kind, casting
 * target to the owner type that branch expects. Methods with a switch send any unmatched kind to
 * their default branch, which casts target to that method's last owner type. The other methods
 * ignore kind and expect one fixed target type. A kind paired with the wrong target fails with
 * ClassCastException when the callback fires. Several branches read owner fields such as binding
 * or adapter, which must already be set.
 */
package app.expert;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import adapter.CategoryTabAdapter;

import app.databinding.CollapsingPageBinding;
import app.databinding.DynamicDetailBinding;
import app.databinding.ExpertFragmentBinding;
import app.media.UploadListener;
import app.player.MediaType;
import app.player.PlayerEventCallback;
import app.collect.CollectHelper;
import app.expert.ui.ExpertListFragment;

import com.alibaba.sdk.android.oss.callback.OSSProgressCallback;
import com.aliyun.player.IPlayer;
import com.business.bean.CertificateBean;
import com.business.bean.DynamicBean;
import com.business.bean.UserInfo;
import com.business.module.expert.activity.ExpertDetailActivity;
import com.business.module.find.activity.TeletextDetailActivity;
import com.business.module.mine.activity.CertificateActivity;
import com.business.module.mine.activity.DynamicDetailActivity;
import com.business.module.mine.activity.MineFollowersActivity;
import com.business.module.mine.activity.PersonActivity;
import com.business.module.mine.activity.ProblemFeedbackActivity;
import com.business.module.mine.widget.XCollapsingToolbarLayout;
import com.business.module.school.activity.CertificateInfoActivity;
import com.business.module.school.activity.CertificateInfoImageActivity;
import com.business.module.school.activity.ClockInActivity;
import com.business.module.school.activity.CourseTextureActivity;
import com.business.module.school.activity.CreateConferenceActivity;
import com.business.module.school.activity.CreateLiveActivity;
import com.business.module.school.activity.LiveActivity;
import com.business.module.school.activity.PdfReadActivity;
import com.business.school.R;
import com.business.utils.image.ImageSelectActivity;
import com.business.video.VideoPlayView;
import com.hjq.toast.Toaster;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;

import app.adapter2.ImageAdapter;

import kotlin.jvm.internal.Intrinsics;

import okhttp3.Call;
import okhttp3.EventListener;

import app.picker.PopupHost;

import dynamic.DynamicFragment;

import app.listener2.DataListAdapter;
import app.listener2.RecyclerAdapter;

public final class ActionCallbacks implements CategoryTabAdapter.OnNoticeActionListener, XCollapsingToolbarLayout.OnScrimsListener, RecyclerAdapter.OnItemClickListener, CollectHelper.SuccessListener, ImageSelectActivity.OnPhotoSelectListener, PopupHost.OnDateSetListener, OSSProgressCallback, IPlayer.OnCompletionListener, EventListener.Factory {
    /**
     * The kind codes used here are 0, 2, 3, 4, 5, 6, 8, 9, 11 and 12. Each method treats any other
     * value as its default, so an instance only behaves correctly for the interface its kind was
     * chosen for.
     */
    public final int kind;
    // Owner of the callback; its type depends on kind
    public final Object target;

    /**
     * Kind 0 moves the expert fragment's pager to the long-pressed position and always consumes
     * the event. Any other kind delegates to ClockInActivity and returns whatever it decides.
     */
    @Override
    public boolean onItemLongClick(RecyclerView recyclerView, int position) {
        switch (kind) {
            case 0: {
                ExpertFragment fragment = (ExpertFragment) target;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                ExpertFragmentBinding expertFragmentBinding = fragment.binding;
                // A null binding means the view is not yet created. The throw helper always
                // throws, so the null assignment after it is never reached; the same pattern
                // recurs below.
                if (expertFragmentBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    expertFragmentBinding = null;
                }
                expertFragmentBinding.vpHomePager.setCurrentItem(position);
                return true;
            }
            default: return ClockInActivity.handleItemLongClick((ClockInActivity) target, recyclerView, position);
        }
    }

    /**
     * Each branch reads the item at position from its owner's adapter and opens a detail screen
     * with it. Kind 9 and the default hand the full click arguments to static handlers on their
     * screens.
     */
    @Override
    public void onItemClick(final RecyclerView recyclerView, View view, final int position) {
        switch (kind) {
            case 2: {
                ExpertListFragment fragment = (ExpertListFragment) target;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                Intent intent = new Intent(fragment.getActivity(), ExpertDetailActivity.class);
                DataListAdapter adapter = fragment.adapter;
                if (adapter == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("adapter");
                    adapter = null;
                }
                // The adapter item is sent under "info" and must be Serializable for this cast to
                // succeed.
                intent.putExtra("info", (Serializable) adapter.getItem(position));
                fragment.startActivity(intent);
                break;
            }
            case 4: {
                CertificateActivity activity = (CertificateActivity) target;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // The item is used without a null check. Each of url, name and time is checked
                // non-null before use, so a missing field throws NullPointerException instead of
                // opening the image screen.
                CertificateBean.CertificateDetailBean bean = activity.adapter.getItem(position);
                CertificateInfoImageActivity.Companion companion = CertificateInfoImageActivity.Companion;
                String cerUrl = bean.getCer_url();
                Intrinsics.checkNotNullExpressionValue(cerUrl, "getCer_url(...)");
                String cerName = bean.getCer_name();
                Intrinsics.checkNotNullExpressionValue(cerName, "getCer_name(...)");
                String ctime = bean.getCtime();
                Intrinsics.checkNotNullExpressionValue(ctime, "getCtime(...)");
                companion.actionStart(activity, cerUrl, cerName, ctime);
                break;
            }
            // This branch skips the owner null check the others make. A null uid is sent as 0, so
            // a follower without a uid opens PersonActivity with uid 0.
            case 6:
                Object item = ((MineFollowersActivity) target).adapter.getItem(position);
                Intrinsics.checkNotNullExpressionValue(item, "getItem(...)");
                UserInfo info = (UserInfo) item;
                Intent it = new Intent((MineFollowersActivity) target, PersonActivity.class);
                Integer uid = info.getUid();
                it.putExtra("uid", uid == null ? 0 : uid.intValue());
                ((MineFollowersActivity) target).startActivity(it);
                break;
            // A null adapter or null item does nothing. Otherwise the fragment's uid is copied
            // into the bean's course info, which must be present, before the bean is sent. Nothing
            // starts when the fragment has no activity.
            case 8: {
                DynamicFragment fragment = (DynamicFragment) target;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                DynamicBean.DynamicDetailBean bean = null;
                DataListAdapter adapter = fragment.adapter;
                if (adapter != null) {
                    bean = (DynamicBean.DynamicDetailBean) adapter.getItem(position);
                }
                if (bean != null) {
                    bean.getCourse_info().setUid(fragment.uid);
                    Activity activity = fragment.getActivity();
                    Intent intent = new Intent(activity, DynamicDetailActivity.class);
                    intent.putExtra("dynamicBean", bean);
                    if (activity != null) {
                        activity.startActivity(intent);
                    }
                }
                break;
            }
            case 9: CertificateInfoActivity.handleItemClick((CertificateInfoActivity) target, recyclerView, view, position); break;
            default: LiveActivity.handleItemClick((LiveActivity) target, recyclerView, view, position); break;
        }
    }

    /**
     * Inserts the first selected path just before the last entry, so the last entry stays at the
     * end: [a, b, last] becomes [a, b, new, last]. imagePaths must already hold at least one entry
     * and images must not be empty. Any extra selections are ignored.
     */
    @Override
    public void onSelected(ArrayList<String> images) {
        ProblemFeedbackActivity activity = ((ProblemFeedbackActivity) target);
        Intrinsics.checkNotNullParameter(activity, "this$0");
        activity.imagePaths.add(activity.imagePaths.size() - 1, images.get(0));
        ImageAdapter imageAdapter = activity.imageAdapter;
        // The list is changed even when there is no adapter; only the display refresh is skipped.
        if (imageAdapter != null) {
            imageAdapter.setData(activity.imagePaths);
        }
    }

    /**
     * Called by the collapsing toolbar as its scrim appears or disappears. Each branch reads
     * binding twice, and both reads must find it set.
     */
    @Override
    public void onScrimsChanged(boolean shown) {
        ExpertDetailActivity activity = ((ExpertDetailActivity) target);
        Intrinsics.checkNotNullParameter(activity, "this$0");
        // true shows the login_back icon and the title. false shows the white back icon and hides
        // the title.
        if (shown) {
            CollapsingPageBinding collapsingPageBinding = activity.binding;
            if (collapsingPageBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                collapsingPageBinding = null;
            }
            collapsingPageBinding.backImage.setImageResource(R.drawable.login_back);
            CollapsingPageBinding collapsingPageBinding2 = activity.binding;
            if (collapsingPageBinding2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                collapsingPageBinding2 = null;
            }
            collapsingPageBinding2.titleText.setVisibility(View.VISIBLE);
        } else {
            CollapsingPageBinding collapsingPageBinding3 = activity.binding;
            if (collapsingPageBinding3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                collapsingPageBinding3 = null;
            }
            collapsingPageBinding3.backImage.setImageResource(R.drawable.back_white);
            CollapsingPageBinding collapsingPageBinding4 = activity.binding;
            if (collapsingPageBinding4 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                collapsingPageBinding4 = null;
            }
            collapsingPageBinding4.titleText.setVisibility(View.GONE);
        }
    }

    /**
     * When playback ends, the total duration is stored as the next start position, or 0 with no
     * player. The listener, if any, gets a time update and then completion.
     */
    @Override
    public void onCompletion() {
        VideoPlayView videoPlayView = ((VideoPlayView) target);
        Intrinsics.checkNotNullParameter(videoPlayView, "this$0");
        IPlayer iPlayer = videoPlayView.player;
        // A duration of 90000 stores 90000 here, and the update below reports (90000, 90000),
        // because both time arguments are read from getDuration.
        videoPlayView.pendingStartPosition = iPlayer != null ? iPlayer.getDuration() : 0L;
        if (videoPlayView.playListener != null) {
            PlayerEventCallback callback = videoPlayView.playListener;
            long duration = 0;
            long duration2 = videoPlayView.player != null ? videoPlayView.player.getDuration() : 0L;
            if (videoPlayView.player != null) {
                duration = videoPlayView.player.getDuration();
            }
            callback.onUpdateTime(duration2, duration, MediaType.VIDEO);
        }
        // Completion is reported after the time update, so a listener sees the final time before
        // the end event.
        if (videoPlayView.playListener != null) {
            PlayerEventCallback callback2 = videoPlayView.playListener;
            callback2.onComplete(MediaType.VIDEO);
        }
    }

    /**
     * Forwards upload progress to the UploadListener held as target and drops the request object;
     * kind is not used.
     */
    @Override
    public void onProgress(Object request, long currentSize, long totalSize) {
        Intrinsics.checkNotNullParameter((UploadListener) target, "$uploadListener");
        ((UploadListener) target).onProgress(currentSize, totalSize);
    }

    /**
     * Kind 3 marks an item as collected, kind 5 reverses a praise, and kind 11 and the default
     * delegate to static handlers.
     */
    @Override
    public void onSuccess() {
        switch (kind) {
            case 3: {
                TeletextDetailActivity activity = (TeletextDetailActivity) target;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                Toaster.show("\u6536\u85cf\u6210\u529f");
                // Each success call sets isCollect to 1 and raises collectNum by one, so a
                // repeated success counts twice.
                activity.isCollect = 1;
                activity.collectNum++;
                // The label is a fixed prefix followed by the new count, so a count of 4 becomes 5
                // and the label ends in 5.
                activity.getTvCollect().setText("\u6536\u85cf" + activity.collectNum);
                TextView tvCollect = activity.getTvCollect();
                Context context = activity.getContext();
                // With no context the top drawable is set to null, which clears the icon.
                tvCollect.setCompoundDrawablesWithIntrinsicBounds(null,
                        context != null ? context.getDrawable(R.drawable.collect_red) : null, null, null);
                break;
            }
            case 5: {
                DynamicDetailActivity activity = (DynamicDetailActivity) target;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                activity.isPraised = false;
                // The count is shown only while it stays positive. A count of 3 becomes 2 and
                // shows "2"; 1 becomes 0 and clears the text; 0 goes to -1 and also clears the
                // text.
                int count = activity.praiseCount - 1;
                activity.praiseCount = count;
                if (count > 0) {
                    DynamicDetailBinding binding = activity.binding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        binding = null;
                    }
                    binding.tvPraise.setText(String.valueOf(count));
                } else {
                    DynamicDetailBinding binding = activity.binding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        binding = null;
                    }
                    binding.tvPraise.setText("");
                }
                DynamicDetailBinding binding2 = activity.binding;
                if (binding2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    binding2 = null;
                }
                // The drawable and the grey colour below restore the not-praised look. With no
                // context the right drawable is cleared.
                Context context = activity.getContext();
                Drawable drawable = context != null ? context.getDrawable(R.drawable.prise) : null;
                binding2.tvPraise.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
                DynamicDetailBinding binding3 = activity.binding;
                if (binding3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    binding3 = null;
                }
                binding3.tvPraise.setTextColor(Color.parseColor("#C6C6C6"));
                Toaster.show("\u53d6\u6d88\u70b9\u8d5e\u6210\u529f");
                break;
            }
            case 11: CourseTextureActivity.handleSuccess((CourseTextureActivity) target); break;
            default: PdfReadActivity.handleSuccess((PdfReadActivity) target); break;
        }
    }

    /**
     * Neither argument is checked here; target must be the type that the branch chosen by kind
     * casts to.
     */
    public ActionCallbacks(int i, Object obj) {
        kind = i;
        target = obj;
    }

    /**
     * Kind 12 goes to the conference screen's date handler, and any other kind goes to the live
     * screen's.
     */
    @Override
    public void onDateSet(Date date, View view) {
        switch (kind) {
            case 12: CreateConferenceActivity.handleDateSelected((CreateConferenceActivity) target, date, view); break;
            default: CreateLiveActivity.handleDateSelected((CreateLiveActivity) target, date, view); break;
        }
    }

    @Override
    public EventListener create(Call call) {
        // kind is ignored. target must be an EventListener, and it is returned for each new Call.
        return (EventListener) target;
    }
}
