/*
 * Routes list, date-picker, collect and player callbacks to screen-specific handling, using one
 * class that implements five listener interfaces. Each instance pairs a type code with a target
 * object. onItemClick, onItemLongClick and onDateSet switch on the code and cast target to the
 * matching screen; onInfo and onSuccess cast it without looking at the code. Many item-click
 * branches read the clicked row from the target's adapter and start an activity with extras built
 * from that row. The notice lists first mark the row read and send a reward request.
 */
package app.dispatch;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.databinding.ActivityPersonBinding;

import com.aliyun.player.IPlayer;
import com.aliyun.player.bean.InfoBean;
import com.aliyun.player.bean.InfoCode;
import com.business.api.mine.UpdateInfoApi;
import com.business.api.school.ClassCourseApi;
import com.business.api.school.NoticeRewardApi;
import com.business.bean.ClassBean;
import com.business.bean.FocusDataBean;
import com.business.bean.MediaBean;
import com.business.bean.NoticeListBean;
import com.business.bean.UserInfo;
import com.business.module.expert.activity.ExpertDetailActivity;
import com.business.module.expert.activity.PredictorListActivity;
import com.business.module.find.activity.TeletextDetailActivity;
import com.business.module.find.activity.VideoDetailActivity;
import com.business.module.find.activity.VideoOffLineActivity;
import com.business.module.mine.activity.CollectionListActivity;
import com.business.module.mine.activity.DownloadRecordActivity;
import com.business.module.mine.activity.EditPersonalInfoActivity;
import com.business.module.mine.activity.LikeListActivity;
import com.business.module.mine.activity.MineConcernActivity;
import com.business.module.mine.activity.PersonActivity;
import com.business.module.mine.activity.ReplyListActivity;
import com.business.module.school.activity.CommunicateActivity;
import com.business.module.school.activity.ConferenceActivity;
import com.business.module.school.activity.CourseVideoDetailActivity;
import com.business.module.school.activity.CourseVideoDetailHeadDataListener;
import com.business.module.school.activity.PublishHomeworkActivity;
import com.business.module.school.activity.SubmitExamScoreRankActivity;
import com.business.video.VideoPlayView;
import com.hjq.http.EasyHttp;
import com.hjq.toast.Toaster;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import adapter.CategoryTabAdapter;
import adapter.LikeListAdapter;
import adapter.ReplyListAdapter;
import app.callbacks.BirthdayUpdateListener;
import app.collect.CollectHelper;
import app.expert.ui.SearchResultFragment;
import app.focus.FocusFragment;
import app.player.AudioPlayer;
import app.player.MediaType;
import app.player.PlayerEventCallback;
import download.DownloadItem;
import http.NoticeRewardListener;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;
import app.picker.PopupHost;
import app.listener2.DataListAdapter;
import app.listener2.RecyclerAdapter;

public final class CallbackDispatcher implements RecyclerAdapter.OnItemClickListener, PopupHost.OnDateSetListener, CategoryTabAdapter.OnNoticeActionListener, CollectHelper.SuccessListener, IPlayer.OnInfoListener {
    /**
     * Selects the branch in onItemClick, onItemLongClick and onDateSet. onInfo and onSuccess
     * ignore it and always cast target to one fixed class.
     */
    public final int type;
    /**
     * The screen or view this instance acts on. Its runtime class must match what type selects, or
     * the cast at the start of each branch throws ClassCastException before any work is done.
     */
    public final Object target;

    /**
     * The pair is fixed at construction. For item clicks: 2 is PredictorListActivity, 3
     * SearchResultFragment, 4 FocusFragment, 5 DownloadRecordActivity, 7 LikeListActivity, 8
     * MineConcernActivity, 10 ReplyListActivity, and any other type SubmitExamScoreRankActivity.
     * Long clicks use 9 and 11; date picks use 6.
     */
    public CallbackDispatcher(int type, Object target) {
        // Both fields are final, so a dispatcher is built once per screen and listener role and
        // cannot be retargeted later.
        this.type = type;
        this.target = target;
    }

    /**
     * Player info events for a VideoPlayView target. Only CurrentPosition (1) and
     * BufferedPosition (2) are handled; every other code, and a null code, does nothing.
     */
    @Override // com.aliyun.player.IPlayer.OnInfoListener
    public final void onInfo(InfoBean infoBean) {
        // Casts without checking type, so this works only when target is a VideoPlayView; any
        // other target throws here.
        VideoPlayView videoPlayView = (VideoPlayView) this.target;
        // Throws at once when target is null, instead of failing later on a field read; the same
        // guard opens each branch below.
        Intrinsics.checkNotNullParameter(videoPlayView, "this$0");
        InfoCode code = infoBean.getCode();
        // A null or other code maps to -1 so it falls through both branches.
        int codeIndex = code == InfoCode.CurrentPosition ? 1 : code == InfoCode.BufferedPosition ? 2 : -1;
        if (codeIndex == 1) {
            // The event's extra value is stored on the view as pendingStartPosition before any
            // listener is told, so it is kept even when playListener is null.
            long extraValue = infoBean.getExtraValue();
            videoPlayView.pendingStartPosition = extraValue;
            PlayerEventCallback playListener = videoPlayView.playListener;
            if (playListener != null) {
                IPlayer player = videoPlayView.player;
                // Duration comes from the view's player; with no player it is passed as 0, so the
                // listener gets the position against a zero duration.
                playListener.onUpdateTime(extraValue, player != null ? player.getDuration() : 0L, MediaType.VIDEO);
            }
        } else if (codeIndex == 2) {
            // BufferedPosition only forwards the extra value; unlike CurrentPosition, nothing is
            // stored on the view.
            long extraValue = infoBean.getExtraValue();
            PlayerEventCallback playListener = videoPlayView.playListener;
            if (playListener != null) {
                playListener.onBufferTime(extraValue, MediaType.VIDEO);
            }
        }
    }

    /**
     * Item clicks for every list wired through this class. A type with no case of its own goes to
     * SubmitExamScoreRankActivity.
     */
    @Override // app.listener2.RecyclerAdapter.OnItemClickListener
    public final void onItemClick(RecyclerView recyclerView, View view, int position) {
        switch (this.type) {
            case 2:
                // The target's listAdapter is read directly, with no initialization check as in
                // the search-results branch.
                PredictorListActivity predictorListActivity = (PredictorListActivity) this.target;
                Intrinsics.checkNotNullParameter(predictorListActivity, "this$0");
                Intent intent = new Intent(predictorListActivity, ExpertDetailActivity.class);
                // The clicked item goes whole under the "info" extra; the cast throws
                // ClassCastException when the item is not Serializable.
                intent.putExtra("info", (Serializable) predictorListActivity.listAdapter.getItem(position));
                predictorListActivity.startActivity(intent);
                return;
            case 3:
                // The adapter on this fragment is a late-initialized property, hence the repeated
                // checks in this branch.
                SearchResultFragment searchResultFragment = (SearchResultFragment) this.target;
                Intrinsics.checkNotNullParameter(searchResultFragment, "this$0");
                // If adapter was never set this throws UninitializedPropertyAccessException; the
                // throw null after it only ends the branch and is never reached. The same check
                // repeats before every later read of adapter.
                DataListAdapter dataListAdapter = searchResultFragment.adapter;
                if (dataListAdapter == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("adapter");
                    throw null;
                }
                // cou_type decides the screen: 1 and 2 open VideoDetailActivity, 3
                // TeletextDetailActivity, 4 CollectionListActivity; null or any other value opens
                // nothing.
                Integer cou_type = ((FocusDataBean) dataListAdapter.getItem(position)).getCou_type();
                if (cou_type != null && cou_type.intValue() == 1) {
                    Intent intent2 = new Intent(searchResultFragment.getContext(), VideoDetailActivity.class);
                    DataListAdapter dataListAdapter2 = searchResultFragment.adapter;
                    if (dataListAdapter2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("adapter");
                        throw null;
                    }
                    Number cou_id = ((FocusDataBean) dataListAdapter2.getItem(position)).getCou_id();
                    // Each getter result is null-checked before intValue, so a row lacking cou_id
                    // or uid throws instead of sending a default.
                    Intrinsics.checkNotNullExpressionValue(cou_id, "getCou_id(...)");
                    intent2.putExtra("cou_id", cou_id.intValue());
                    DataListAdapter dataListAdapter3 = searchResultFragment.adapter;
                    if (dataListAdapter3 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("adapter");
                        throw null;
                    }
                    Number uid = ((FocusDataBean) dataListAdapter3.getItem(position)).getUid();
                    Intrinsics.checkNotNullExpressionValue(uid, "getUid(...)");
                    // The row's uid is sent under the key class_uid, not uid.
                    intent2.putExtra("class_uid", uid.intValue());
                    searchResultFragment.startActivity(intent2);
                    return;
                }
                // Reached for every cou_type except 1. A value of 2 makes this test false and
                // jumps to the VideoDetailActivity block after this if, which builds the same two
                // extras as type 1.
                if (cou_type == null || cou_type.intValue() != 2) {
                    if (cou_type != null && cou_type.intValue() == 3) {
                        Intent intent3 = new Intent(searchResultFragment.getContext(), TeletextDetailActivity.class);
                        DataListAdapter dataListAdapter4 = searchResultFragment.adapter;
                        if (dataListAdapter4 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("adapter");
                            throw null;
                        }
                        Number cou_id2 = ((FocusDataBean) dataListAdapter4.getItem(position)).getCou_id();
                        Intrinsics.checkNotNullExpressionValue(cou_id2, "getCou_id(...)");
                        intent3.putExtra("cou_id", cou_id2.intValue());
                        DataListAdapter dataListAdapter5 = searchResultFragment.adapter;
                        if (dataListAdapter5 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("adapter");
                            throw null;
                        }
                        Number uid2 = ((FocusDataBean) dataListAdapter5.getItem(position)).getUid();
                        Intrinsics.checkNotNullExpressionValue(uid2, "getUid(...)");
                        intent3.putExtra("class_uid", uid2.intValue());
                        searchResultFragment.startActivity(intent3);
                        return;
                    }
                    // Example: cou_type 5 or null fails the tests for 1, 2 and 3 and returns here
                    // without starting anything.
                    if (cou_type == null || cou_type.intValue() != 4) {
                        return;
                    }
                    // Collections also carry title, cover, head image, name and resume as extras,
                    // each read afresh from the adapter.
                    Intent intent4 = new Intent(searchResultFragment.getContext(), CollectionListActivity.class);
                    DataListAdapter dataListAdapter6 = searchResultFragment.adapter;
                    if (dataListAdapter6 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("adapter");
                        throw null;
                    }
                    Number cou_id3 = ((FocusDataBean) dataListAdapter6.getItem(position)).getCou_id();
                    Intrinsics.checkNotNullExpressionValue(cou_id3, "getCou_id(...)");
                    intent4.putExtra("cou_id", cou_id3.intValue());
                    DataListAdapter dataListAdapter7 = searchResultFragment.adapter;
                    if (dataListAdapter7 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("adapter");
                        throw null;
                    }
                    Number uid3 = ((FocusDataBean) dataListAdapter7.getItem(position)).getUid();
                    Intrinsics.checkNotNullExpressionValue(uid3, "getUid(...)");
                    intent4.putExtra("class_uid", uid3.intValue());
                    DataListAdapter dataListAdapter8 = searchResultFragment.adapter;
                    if (dataListAdapter8 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("adapter");
                        throw null;
                    }
                    intent4.putExtra("cou_title", ((FocusDataBean) dataListAdapter8.getItem(position)).getCou_title());
                    DataListAdapter dataListAdapter9 = searchResultFragment.adapter;
                    if (dataListAdapter9 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("adapter");
                        throw null;
                    }
                    intent4.putExtra("cover_url", ((FocusDataBean) dataListAdapter9.getItem(position)).getCou_cover_url());
                    DataListAdapter dataListAdapter10 = searchResultFragment.adapter;
                    if (dataListAdapter10 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("adapter");
                        throw null;
                    }
                    intent4.putExtra("head_url", ((FocusDataBean) dataListAdapter10.getItem(position)).getHead_url());
                    DataListAdapter dataListAdapter11 = searchResultFragment.adapter;
                    if (dataListAdapter11 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("adapter");
                        throw null;
                    }
                    intent4.putExtra("name", ((FocusDataBean) dataListAdapter11.getItem(position)).getName());
                    DataListAdapter dataListAdapter12 = searchResultFragment.adapter;
                    if (dataListAdapter12 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("adapter");
                        throw null;
                    }
                    intent4.putExtra("resume", ((FocusDataBean) dataListAdapter12.getItem(position)).getIndividual_resume());
                    Integer is_comment = ((FocusDataBean) dataListAdapter12.getItem(position)).getIs_comment();
                    // A missing comment flag is sent as 0 on this path; the focus list's matching
                    // branch sends 1.
                    intent4.putExtra("isComment", is_comment != null ? is_comment.intValue() : 0);
                    searchResultFragment.startActivity(intent4);
                    return;
                }
                // Only cou_type 2 reaches this block; unlike the focus list, no last_progress
                // extra is added here.
                Intent intent6 = new Intent(searchResultFragment.getContext(), VideoDetailActivity.class);
                DataListAdapter dataListAdapter13 = searchResultFragment.adapter;
                if (dataListAdapter13 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("adapter");
                    throw null;
                }
                Number cou_id4 = ((FocusDataBean) dataListAdapter13.getItem(position)).getCou_id();
                Intrinsics.checkNotNullExpressionValue(cou_id4, "getCou_id(...)");
                intent6.putExtra("cou_id", cou_id4.intValue());
                DataListAdapter dataListAdapter14 = searchResultFragment.adapter;
                if (dataListAdapter14 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("adapter");
                    throw null;
                }
                Number uid4 = ((FocusDataBean) dataListAdapter14.getItem(position)).getUid();
                Intrinsics.checkNotNullExpressionValue(uid4, "getUid(...)");
                intent6.putExtra("class_uid", uid4.intValue());
                searchResultFragment.startActivity(intent6);
                return;
            case 4:
                // Same cou_type routing as the search results, but the adapter is read once into a
                // local and reused for every field.
                FocusFragment focusFragment = (FocusFragment) this.target;
                Intrinsics.checkNotNullParameter(focusFragment, "this$0");
                DataListAdapter dataListAdapter15 = focusFragment.adapter;
                Integer cou_type2 = ((FocusDataBean) dataListAdapter15.getItem(position)).getCou_type();
                if (cou_type2 != null && cou_type2.intValue() == 1) {
                    Intent intent7 = new Intent(focusFragment.getContext(), VideoDetailActivity.class);
                    Number cou_id5 = ((FocusDataBean) dataListAdapter15.getItem(position)).getCou_id();
                    Intrinsics.checkNotNullExpressionValue(cou_id5, "getCou_id(...)");
                    intent7.putExtra("cou_id", cou_id5.intValue());
                    Number uid5 = ((FocusDataBean) dataListAdapter15.getItem(position)).getUid();
                    Intrinsics.checkNotNullExpressionValue(uid5, "getUid(...)");
                    intent7.putExtra("class_uid", uid5.intValue());
                    // AudioPlayer.media and sourcePosition are static, shared across screens; they
                    // are only read here, never changed.
                    MediaBean mediaBean = AudioPlayer.media;
                    if (mediaBean != null) {
                        int couId = mediaBean.getCouId();
                        Integer cou_id6 = ((FocusDataBean) dataListAdapter15.getItem(position)).getCou_id();
                        // The position is added as last_progress only when the current media's
                        // couId and class uid both equal the row's cou_id and uid. Example: media
                        // 12 with class uid 7 matches a row with cou_id 12 and uid 7, but a row
                        // with cou_id 12 and uid 8 gets no extra.
                        if (cou_id6 != null && couId == cou_id6.intValue()) {
                            int class_uid = mediaBean.getClass_uid();
                            Integer uid6 = ((FocusDataBean) dataListAdapter15.getItem(position)).getUid();
                            if (uid6 != null && class_uid == uid6.intValue()) {
                                intent7.putExtra("last_progress", AudioPlayer.sourcePosition);
                            }
                        }
                    }
                    focusFragment.startActivity(intent7);
                    return;
                }
                // Everything except cou_type 1 reaches this; 2 falls through to the
                // VideoDetailActivity block after the if, as in the search branch.
                if (cou_type2 == null || cou_type2.intValue() != 2) {
                    if (cou_type2 != null && cou_type2.intValue() == 3) {
                        Intent intent8 = new Intent(focusFragment.getContext(), TeletextDetailActivity.class);
                        Number cou_id7 = ((FocusDataBean) dataListAdapter15.getItem(position)).getCou_id();
                        Intrinsics.checkNotNullExpressionValue(cou_id7, "getCou_id(...)");
                        intent8.putExtra("cou_id", cou_id7.intValue());
                        Number uid7 = ((FocusDataBean) dataListAdapter15.getItem(position)).getUid();
                        Intrinsics.checkNotNullExpressionValue(uid7, "getUid(...)");
                        intent8.putExtra("class_uid", uid7.intValue());
                        focusFragment.startActivity(intent8);
                        return;
                    }
                    // Example: cou_type 5 or null passes neither 3 nor 4 and returns without
                    // starting anything.
                    if (cou_type2 == null || cou_type2.intValue() != 4) {
                        return;
                    }
                    Intent intent9 = new Intent(focusFragment.getContext(), CollectionListActivity.class);
                    Number cou_id8 = ((FocusDataBean) dataListAdapter15.getItem(position)).getCou_id();
                    Intrinsics.checkNotNullExpressionValue(cou_id8, "getCou_id(...)");
                    intent9.putExtra("cou_id", cou_id8.intValue());
                    intent9.putExtra("cou_title", ((FocusDataBean) dataListAdapter15.getItem(position)).getCou_title());
                    intent9.putExtra("cover_url", ((FocusDataBean) dataListAdapter15.getItem(position)).getCou_cover_url());
                    intent9.putExtra("head_url", ((FocusDataBean) dataListAdapter15.getItem(position)).getHead_url());
                    intent9.putExtra("name", ((FocusDataBean) dataListAdapter15.getItem(position)).getName());
                    intent9.putExtra("resume", ((FocusDataBean) dataListAdapter15.getItem(position)).getIndividual_resume());
                    Integer is_comment2 = ((FocusDataBean) dataListAdapter15.getItem(position)).getIs_comment();
                    // A missing comment flag defaults to 1 on this path.
                    intent9.putExtra("isComment", is_comment2 != null ? is_comment2.intValue() : 1);
                    focusFragment.startActivity(intent9);
                    return;
                }
                // cou_type 2 lands here and, like type 1, may add last_progress with the same
                // couId and uid match.
                Intent intent11 = new Intent(focusFragment.getContext(), VideoDetailActivity.class);
                Number cou_id9 = ((FocusDataBean) dataListAdapter15.getItem(position)).getCou_id();
                Intrinsics.checkNotNullExpressionValue(cou_id9, "getCou_id(...)");
                intent11.putExtra("cou_id", cou_id9.intValue());
                Number uid8 = ((FocusDataBean) dataListAdapter15.getItem(position)).getUid();
                Intrinsics.checkNotNullExpressionValue(uid8, "getUid(...)");
                intent11.putExtra("class_uid", uid8.intValue());
                MediaBean mediaBean2 = AudioPlayer.media;
                if (mediaBean2 != null) {
                    int couId2 = mediaBean2.getCouId();
                    Integer cou_id10 = ((FocusDataBean) dataListAdapter15.getItem(position)).getCou_id();
                    if (cou_id10 != null && couId2 == cou_id10.intValue()) {
                        int class_uid2 = mediaBean2.getClass_uid();
                        Integer uid10 = ((FocusDataBean) dataListAdapter15.getItem(position)).getUid();
                        if (uid10 != null && class_uid2 == uid10.intValue()) {
                            intent11.putExtra("last_progress", AudioPlayer.sourcePosition);
                        }
                    }
                }
                focusFragment.startActivity(intent11);
                return;
            case 5:
                DownloadRecordActivity downloadRecordActivity = (DownloadRecordActivity) this.target;
                Intrinsics.checkNotNullParameter(downloadRecordActivity, "this$0");
                // In edit mode a click starts nothing and returns at once.
                if (downloadRecordActivity.editMode) {
                    return;
                }
                DataListAdapter dataListAdapter16 = downloadRecordActivity.adapter;
                // The same row is fetched and null-checked twice; only the second copy is used
                // below.
                Object item = dataListAdapter16.getItem(position);
                Intrinsics.checkNotNullExpressionValue(item, "getItem(...)");
                DownloadItem downloadItem = (DownloadItem) item;
                Object item2 = dataListAdapter16.getItem(position);
                Intrinsics.checkNotNullExpressionValue(item2, "getItem(...)");
                DownloadItem downloadItem2 = (DownloadItem) item2;
                // Only an item whose status is 2 opens offline playback; any other status returns
                // without action.
                if (downloadItem2.status == 2) {
                    Intent intent12 = new Intent(downloadRecordActivity, (Class<?>) VideoOffLineActivity.class);
                    // The whole DownloadItem goes under video_local_info, so its class must be
                    // usable as an Intent extra.
                    intent12.putExtra("video_local_info", downloadItem2);
                    downloadRecordActivity.startActivity(intent12);
                    return;
                }
                return;
            case 7:
                LikeListActivity likeListActivity = (LikeListActivity) this.target;
                Intrinsics.checkNotNullParameter(likeListActivity, "this$0");
                // The clicked notice is held in a Ref so the course-load listener built for
                // replay_type 5 can read the same object once the request completes.
                Ref.ObjectRef noticeRef = new Ref.ObjectRef();
                LikeListAdapter likeListAdapter = likeListActivity.adapter;
                Object item3 = likeListAdapter.getItem(position);
                Intrinsics.checkNotNullExpressionValue(item3, "getItem(...)");
                noticeRef.element = item3;
                // The read flag is set on the adapter's own list entry at position; a null
                // dataList skips the flag but setItems is still called with null.
                List<NoticeListBean.NoticeBean> items = likeListAdapter.dataList;
                NoticeListBean.NoticeBean noticeBean = items != null ? items.get(position) : null;
                if (noticeBean != null) {
                    noticeBean.setIs_read(1);
                }
                likeListAdapter.setItems(items);
                // Only the clicked row is redrawn, so it can show its new read state without
                // rebinding the rest of the list.
                likeListAdapter.notifyItemChanged(position);
                Number notice_return_id = ((NoticeListBean.NoticeBean) noticeRef.element).getNotice_return_id();
                Intrinsics.checkNotNullExpressionValue(notice_return_id, "getNotice_return_id(...)");
                // The reward request is sent before any availability check, so it goes out even
                // for a notice whose content is unavailable; its result is handled only by
                // NoticeRewardListener.
                EasyHttp.post(likeListActivity).api(new NoticeRewardApi().setNotice_return_id(notice_return_id.intValue())).request(new NoticeRewardListener());
                Integer cou_status = ((NoticeListBean.NoticeBean) noticeRef.element).getCou_status();
                // cou_status 5 is tested first and wins; is_grounding 2 is consulted only when the
                // status did not match. Either one sets the toast text and ends the click.
                String likeUnavailableMessage = (cou_status != null && cou_status.intValue() == 5) ? "内容已删除" : null;
                if (likeUnavailableMessage == null) {
                    Integer is_grounding = ((NoticeListBean.NoticeBean) noticeRef.element).getIs_grounding();
                    if (is_grounding != null && is_grounding.intValue() == 2) {
                        likeUnavailableMessage = "内容已下架";
                    }
                }
                if (likeUnavailableMessage != null) {
                    // The toast replaces navigation; the read mark and reward request have already
                    // happened.
                    Toaster.show(likeUnavailableMessage);
                    return;
                }
                Integer replay_type = ((NoticeListBean.NoticeBean) noticeRef.element).getReplay_type();
                // replay_type routing: 1 or 4 opens VideoDetailActivity with model_id as cou_id, 3
                // and 6 open CommunicateActivity, 5 loads the class course first, and any other
                // value or null does nothing.
                if ((replay_type != null && replay_type.intValue() == 1) || (replay_type != null && replay_type.intValue() == 4)) {
                    Intent intent13 = new Intent(likeListActivity, (Class<?>) VideoDetailActivity.class);
                    Number model_id = ((NoticeListBean.NoticeBean) noticeRef.element).getModel_id();
                    Intrinsics.checkNotNullExpressionValue(model_id, "getModel_id(...)");
                    intent13.putExtra("cou_id", model_id.intValue());
                    likeListActivity.startActivity(intent13);
                    return;
                }
                if (replay_type != null && replay_type.intValue() == 3) {
                    // Both class_id and col_id must be present; if either is null the click ends
                    // after the read mark and reward request.
                    if (((NoticeListBean.NoticeBean) noticeRef.element).getClass_id() == null || ((NoticeListBean.NoticeBean) noticeRef.element).getCol_id() == null) {
                        return;
                    }
                    ClassBean.ClassInfo classInfo = new ClassBean.ClassInfo();
                    classInfo.setClass_id(((NoticeListBean.NoticeBean) noticeRef.element).getClass_id());
                    classInfo.setCol_id(((NoticeListBean.NoticeBean) noticeRef.element).getCol_id());
                    CommunicateActivity.Companion companion = CommunicateActivity.Companion;
                    // CommunicateActivity gets a new ClassInfo holding only class_id and col_id
                    // from the notice.
                    companion.actionStart(likeListActivity, classInfo);
                    return;
                }
                if (replay_type != null && replay_type.intValue() == 6) {
                    if (((NoticeListBean.NoticeBean) noticeRef.element).getClass_id() == null || ((NoticeListBean.NoticeBean) noticeRef.element).getCol_id() == null) {
                        return;
                    }
                    ClassBean.ClassInfo classInfo2 = new ClassBean.ClassInfo();
                    classInfo2.setClass_id(((NoticeListBean.NoticeBean) noticeRef.element).getClass_id());
                    classInfo2.setCol_id(((NoticeListBean.NoticeBean) noticeRef.element).getCol_id());
                    CommunicateActivity.Companion.actionStart(likeListActivity, classInfo2);
                    return;
                }
                if (replay_type == null || replay_type.intValue() != 5) {
                    return;
                }
                // The course is fetched by class_id and col_id; what follows is left to
                // CourseLoadListener, which receives the activity and the notice Ref.
                EasyHttp.post(likeListActivity).api(new ClassCourseApi().setClass_id(((NoticeListBean.NoticeBean) noticeRef.element).getClass_id().intValue()).setCol_id(((NoticeListBean.NoticeBean) noticeRef.element).getCol_id().intValue())).request(new LikeListActivity.CourseLoadListener(likeListActivity, noticeRef));
                return;
            case 8:
                MineConcernActivity mineConcernActivity = (MineConcernActivity) this.target;
                Intrinsics.checkNotNullParameter(mineConcernActivity, "this$0");
                Object item4 = mineConcernActivity.adapter.getItem(position);
                Intrinsics.checkNotNullExpressionValue(item4, "getItem(...)");
                // The row is a UserInfo; its uid is sent under the "uid" extra, and a null uid
                // throws at the check.
                UserInfo userInfo = (UserInfo) item4;
                Intent intent14 = new Intent(mineConcernActivity, (Class<?>) PersonActivity.class);
                Number uid9 = userInfo.getUid();
                Intrinsics.checkNotNullExpressionValue(uid9, "getUid(...)");
                intent14.putExtra("uid", uid9.intValue());
                mineConcernActivity.startActivity(intent14);
                return;
            case 10:
                // Same read mark, reward request and availability checks as the like list, but the
                // replay_type codes route differently.
                ReplyListActivity replyListActivity = (ReplyListActivity) this.target;
                Intrinsics.checkNotNullParameter(replyListActivity, "this$0");
                Ref.ObjectRef replyNoticeRef = new Ref.ObjectRef();
                ReplyListAdapter replyListAdapter = replyListActivity.adapter;
                Object item5 = replyListAdapter.getItem(position);
                Intrinsics.checkNotNullExpressionValue(item5, "getItem(...)");
                replyNoticeRef.element = item5;
                List<NoticeListBean.NoticeBean> items2 = replyListAdapter.dataList;
                NoticeListBean.NoticeBean noticeBean2 = items2 != null ? items2.get(position) : null;
                if (noticeBean2 != null) {
                    noticeBean2.setIs_read(1);
                }
                replyListAdapter.setItems(items2);
                replyListAdapter.notifyItemChanged(position);
                Number notice_return_id2 = ((NoticeListBean.NoticeBean) replyNoticeRef.element).getNotice_return_id();
                Intrinsics.checkNotNullExpressionValue(notice_return_id2, "getNotice_return_id(...)");
                // As in the like list, the reward request goes out before the deleted or delisted
                // check.
                EasyHttp.post(replyListActivity).api(new NoticeRewardApi().setNotice_return_id(notice_return_id2.intValue())).request(new NoticeRewardListener());
                Integer cou_status2 = ((NoticeListBean.NoticeBean) replyNoticeRef.element).getCou_status();
                String replyUnavailableMessage = (cou_status2 != null && cou_status2.intValue() == 5) ? "内容已删除" : null;
                if (replyUnavailableMessage == null) {
                    Integer is_grounding2 = ((NoticeListBean.NoticeBean) replyNoticeRef.element).getIs_grounding();
                    if (is_grounding2 != null && is_grounding2.intValue() == 2) {
                        replyUnavailableMessage = "内容已下架";
                    }
                }
                if (replyUnavailableMessage != null) {
                    Toaster.show(replyUnavailableMessage);
                    return;
                }
                Integer replay_type2 = ((NoticeListBean.NoticeBean) replyNoticeRef.element).getReplay_type();
                // Here 1 fetches the class course, 2 opens VideoDetailActivity, 3 and 6 open
                // CommunicateActivity, and any other value or null does nothing.
                if (replay_type2 != null && replay_type2.intValue() == 1) {
                    // ClassCourseCallback gets the activity and the notice Ref and handles the
                    // course response.
                    EasyHttp.post(replyListActivity).api(new ClassCourseApi().setClass_id(((NoticeListBean.NoticeBean) replyNoticeRef.element).getClass_id().intValue()).setCol_id(((NoticeListBean.NoticeBean) replyNoticeRef.element).getCol_id().intValue())).request(new ReplyListActivity.ClassCourseCallback(replyListActivity, replyNoticeRef));
                    return;
                }
                if (replay_type2 != null && replay_type2.intValue() == 2) {
                    // model_id is sent under the cou_id extra, as in the like list's video path.
                    Intent intent15 = new Intent(replyListActivity, (Class<?>) VideoDetailActivity.class);
                    Number model_id2 = ((NoticeListBean.NoticeBean) replyNoticeRef.element).getModel_id();
                    Intrinsics.checkNotNullExpressionValue(model_id2, "getModel_id(...)");
                    intent15.putExtra("cou_id", model_id2.intValue());
                    replyListActivity.startActivity(intent15);
                    return;
                }
                if (replay_type2 != null && replay_type2.intValue() == 3) {
                    // Class and column ids are copied as Integer objects, so nulls pass straight
                    // into ClassInfo.
                    ClassBean.ClassInfo classInfo3 = new ClassBean.ClassInfo();
                    classInfo3.setClass_id(((NoticeListBean.NoticeBean) replyNoticeRef.element).getClass_id());
                    classInfo3.setCol_id(((NoticeListBean.NoticeBean) replyNoticeRef.element).getCol_id());
                    CommunicateActivity.Companion.actionStart(replyListActivity, classInfo3);
                    return;
                }
                if (replay_type2 == null || replay_type2.intValue() != 6) {
                    return;
                }
                ClassBean.ClassInfo classInfo4 = new ClassBean.ClassInfo();
                classInfo4.setClass_id(((NoticeListBean.NoticeBean) replyNoticeRef.element).getClass_id());
                classInfo4.setCol_id(((NoticeListBean.NoticeBean) replyNoticeRef.element).getCol_id());
                CommunicateActivity.Companion.actionStart(replyListActivity, classInfo4);
                return;
            default:
                // Types 1, 6, 9, 11 and any unlisted code reach this, so the target must then be a
                // SubmitExamScoreRankActivity.
                SubmitExamScoreRankActivity.handleItemClick((SubmitExamScoreRankActivity) this.target, recyclerView, view, position);
                return;
        }
    }

    /**
     * Long clicks: 9 switches the person page's view pager, 11 goes to CommunicateActivity, and
     * every other type to ConferenceActivity. The boolean returned goes back to the caller of
     * onItemLongClick.
     */
    @Override // adapter.CategoryTabAdapter.OnNoticeActionListener
    public final boolean onItemLongClick(RecyclerView recyclerView, int position) {
        switch (this.type) {
            case 9:
                PersonActivity personActivity = (PersonActivity) this.target;
                Intrinsics.checkNotNullParameter(personActivity, "this$0");
                // With binding set, the pager moves to the long-pressed position and true is
                // returned; with binding unset, UninitializedPropertyAccessException is thrown.
                ActivityPersonBinding activityPersonBinding = personActivity.binding;
                if (activityPersonBinding != null) {
                    activityPersonBinding.viewPager.setCurrentItem(position);
                    return true;
                }
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            case 11:
                // The result is whatever CommunicateActivity.handleItemLongClick returns for this
                // target, list and position.
                return CommunicateActivity.handleItemLongClick((CommunicateActivity) this.target, recyclerView, position);
            default:
                // Any type other than 9 and 11, including the item-click codes, casts target to
                // ConferenceActivity here.
                return ConferenceActivity.handleItemLongClick((ConferenceActivity) this.target, recyclerView, position);
        }
    }

    @Override // app.collect.CollectHelper.SuccessListener
    public final void onSuccess() {
        // Ignores type: any instance used as a collect success listener must hold a
        // CourseVideoDetailActivity.
        CourseVideoDetailHeadDataListener.onCollectSuccess((CourseVideoDetailActivity) this.target);
    }

    /**
     * Date picks: 6 saves a birthday, and any other type forwards the date and view to
     * PublishHomeworkActivity.
     */
    @Override // app.picker.PopupHost.OnDateSetListener
    public final void onDateSet(Date date, View view) {
        switch (this.type) {
            case 6:
                EditPersonalInfoActivity editPersonalInfoActivity = (EditPersonalInfoActivity) this.target;
                Intrinsics.checkNotNullParameter(editPersonalInfoActivity, "this$0");
                // A new SimpleDateFormat is made per call and formats in the default time zone;
                // for example, day 5 of month 3 gives the month and day parts 03 and 05.
                // BirthdayUpdateListener gets the unformatted Date.
                EasyHttp.post(editPersonalInfoActivity).api(new UpdateInfoApi().setBirth(new SimpleDateFormat("yyyy-MM-dd").format(date))).request(new BirthdayUpdateListener(editPersonalInfoActivity, date));
                return;
            default:
                // The view is passed on so that handler can tell which picker set the date.
                PublishHomeworkActivity.handleDateSet((PublishHomeworkActivity) this.target, date, view);
                return;
        }
    }
}
