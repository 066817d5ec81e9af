/*
 * Routes callbacks from lists, pickers, image selection, favourites and keyboard content to the
 * screen object held in target, choosing the branch by the integer kind. Each callback switches on
 * kind, casts target to the type that branch expects, and either handles the event here or calls a
 * static handler on that screen. The two final fields are set once in the constructor and never
 * change, so a caller must pair each kind with a target of the matching type, or the cast fails.
 * Many branches read and write public fields of the target screen directly.
 */
package app.listener;

import android.view.Gravity;
import android.text.InputType;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputContentInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.view.ContentInfoCompat;
import androidx.core.view.ViewCompat;
import androidx.core.view.inputmethod.InputConnectionCompat;
import androidx.core.view.inputmethod.InputContentInfoCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.DualLayoutBinding;
import app.expert.ui.ExpertDynamicFragment;
import app.course.classes.ClockInFragment;
import app.course.classes.ConferenceListFragment;
import app.course.classes.SubmitListFragment;
import app.callbacks.AgeUpdateListener;
import app.callbacks.PlayRecordJumpListener;
import app.collect.CollectHelper;
import app.dialog.ConferencePwdCancelClickListener;
import app.dialog.PayPwdConfirmClickListener;
import app.dialog.PwdInputCounter;
import app.listener2.DataListAdapter;
import app.listener2.RecyclerAdapter;
import app.picker.PopupHost;
import adapter.CategoryTabAdapter;
import school.SchoolFragment;

import com.business.api.find.CollectionListApi;
import com.business.api.mine.UpdateInfoApi;
import com.business.api.school.ClassCourseApi;
import com.business.bean.ClassBean;
import com.business.bean.ClockInBean;
import com.business.bean.CollectionListBean;
import com.business.bean.ConferenceBean;
import com.business.bean.ExamineListBean;
import com.business.bean.ExpertDynamicBean;
import com.business.bean.FocusDataBean;
import com.business.bean.OrderBean;
import com.business.bean.PlayRecordBean;
import com.business.bean.SchoolBean;
import com.business.module.entrance.home.HomeTabAdapter;
import com.business.module.expert.activity.DynamicDetailWebActivity;
import com.business.module.expert.activity.SearchActivity;
import com.business.module.find.activity.TeletextDetailActivity;
import com.business.module.find.activity.VideoDetailActivity;
import com.business.module.find.activity.VideoDetailActivityNew;
import com.business.module.mine.activity.CollectionListActivity;
import com.business.module.mine.activity.EditPersonalInfoActivity;
import com.business.module.mine.activity.MineClassActivity;
import com.business.module.mine.activity.MineOrderActivity;
import com.business.module.mine.activity.OrderDetailActivity;
import com.business.module.mine.activity.PlayRecordActivity;
import com.business.module.mine.widget.NestedViewPager;
import com.business.module.school.activity.ClassDetailActivity;
import com.business.module.school.activity.CourseTextureActivity;
import com.business.module.school.activity.CreateLiveActivity;
import com.business.module.school.activity.EClassEnrollActivity;
import com.business.module.school.activity.EnrollDetailActivity;
import com.business.module.school.activity.ExerciseDoHomeWorkActivity;
import com.business.module.school.activity.HomeWorkDetailActivity;
import com.business.module.school.activity.PdfReadActivity;
import com.business.module.school.activity.PublishHomeworkActivity;
import com.business.module.school.activity.QuestionnaireActivity;
import com.business.module.school.activity.ScoreDataActivity;
import com.business.module.school.activity.SubmitHomeworkPersonalActivity;
import com.business.module.school.activity.SubmitReportByTaskActivity;
import com.business.module.school.activity.SystemMessageActivity;
import com.business.school.R;
import com.business.utils.image.ImageSelectActivity;
import com.business.widget.PayPwdEditText;
import com.business.widget.PayPwdTextWatcher;
import com.hjq.http.EasyHttp;
import com.hjq.http.request.HttpRequest;
import com.hjq.http.request.PostRequest;
import com.hjq.toast.Toaster;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

/**
 * 按 kind 将各种回调分发给 target 对应的页面。
 */
public final class ItemCallbackDispatcher implements ComplaintItemListener, HomeTabAdapter.OnTabListener, CategoryTabAdapter.OnNoticeActionListener, RecyclerAdapter.OnItemClickListener, CollectHelper.SuccessListener, PopupHost.OnDateSetListener, ImageSelectActivity.OnPhotoSelectListener, InputConnectionCompat.OnCommitContentListener {
   /**
    * Selects the branch in every callback except onCommitContent. Values used here are 2 through
    * 13, 17, 18, 20, 21 and 22. Any value a switch does not list falls to that switch's default
    * branch.
    */
   public final int kind;
   /**
    * The screen or view that receives the callback. Each branch casts it to one concrete type, so
    * it must match the kind chosen by the caller.
    */
   public final Object target;

   public ItemCallbackDispatcher(int kind, Object target) {
      this.kind = kind;
      this.target = target;
   }

   /**
    * Image selection result. Kind 13 passes the list to CreateLiveActivity. Any other kind passes
    * it to ExerciseDoHomeWorkActivity, so target must be one of those two types.
    */
   @Override
   public final void onSelected(ArrayList list) {
      switch (this.kind) {
         case 13:
            CreateLiveActivity.onImagesSelected((CreateLiveActivity) this.target, list);
            return;
         default:
            ExerciseDoHomeWorkActivity.onImagesSelected((ExerciseDoHomeWorkActivity) this.target, list);
            return;
      }
   }

   /**
    * Long-press on an item. Returns whether the press was handled: kind 2 always returns true, and
    * kinds 18 and the default return the value from the screen's static handler.
    */
   @Override
   public final boolean onItemLongClick(RecyclerView view, int pos) {
      switch (this.kind) {
         case 2: {
            SearchActivity activity = (SearchActivity) this.target;
            // The search screen's binding exposes a pager as extraView. Moving it to pos makes the
            // pressed item's index select the matching page.
            DualLayoutBinding binding = activity.binding;
            ((NestedViewPager) binding.extraView).setCurrentItem(pos);
            return true;
         }
         case 18:
            return SubmitHomeworkPersonalActivity.onTabSelected((SubmitHomeworkPersonalActivity) this.target, view, pos);
         default:
            return SubmitReportByTaskActivity.onTabSelected((SubmitReportByTaskActivity) this.target, view, pos);
      }
   }

   /**
    * Item click for most kinds. The whole switch runs inside try so that a checked exception, such
    * as the ParseException from date parsing in kind 22, is rethrown unchanged through
    * sneakyThrow. The method does not need to declare the exception for that.
    */
   @Override
   public final void onItemClick(RecyclerView view, View itemView, int pos) {
      try {
         // Boxed zero that the default branch uses in place of any missing class, column, report
         // or paper id.
         Integer zero = 0;
         // Default toast text for kind 9. That branch replaces it only when is_grounding is 2.
         String message = "内容已删除";
         // Kind 3 builds the time-and-publication line here. It starts empty so that the length
         // check before the publication suffix sees no date when none was parsed.
         String str1 = "";
         String content = null;
         ExamineListBean.ExamineInfo info = null;
         switch (this.kind) {
            // Expert dynamic item. Reads title, research time, publication and details from the
            // adapter item at pos, fetching the adapter and item again at each step. Every step
            // tolerates a null adapter or null item, so missing data gives empty text rather than
            // an exception.
            case 3: {
               ExpertDynamicFragment fragment = (ExpertDynamicFragment) this.target;
               DataListAdapter adapter = fragment.adapter;
               ExpertDynamicBean.DynamicDetailBean bean;
               String title;
               // The title falls back to an empty string when the adapter, the item or its title
               // is null.
               if (adapter == null || (bean = (ExpertDynamicBean.DynamicDetailBean) adapter.getItem(pos)) == null
                     || (title = bean.getTitle()) == null) {
                  title = "";
               }
               adapter = fragment.adapter;
               if (adapter != null) {
                  ExpertDynamicBean.DynamicDetailBean item = (ExpertDynamicBean.DynamicDetailBean) adapter.getItem(pos);
                  if (item != null) {
                     String researchTime = item.getResearch_time();
                     if (researchTime != null) {
                        try {
                           // Keeps only the year-month-day part of a "yyyy-MM-dd HH:mm:ss"
                           // timestamp. If parsing fails, the raw research_time string is used
                           // unchanged instead.
                           str1 = new SimpleDateFormat("yyyy-MM-dd")
                                 .format(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(researchTime));
                        } catch (Exception e) {
                           e.printStackTrace();
                           str1 = researchTime;
                        }
                     }
                  }
               }
               adapter = fragment.adapter;
               if (adapter != null) {
                  ExpertDynamicBean.DynamicDetailBean item = (ExpertDynamicBean.DynamicDetailBean) adapter.getItem(pos);
                  if (item != null) {
                     String publication = item.getPublication();
                     // Appends the publication name in 《》 brackets. With a date the result is
                     // "<date> 发表于《P》". Without one it is just "发表于《P》". An empty or null
                     // publication leaves str1 as it was.
                     if (publication != null && publication.length() > 0) {
                        StringBuilder builder;
                        if (str1.length() > 0) {
                           builder = new StringBuilder();
                           builder.append(str1);
                           builder.append(" 发表于《");
                        } else {
                           builder = new StringBuilder("发表于《");
                        }
                        str1 = builder.append(publication).append('》').toString();
                     }
                  }
               }
               adapter = fragment.adapter;
               ExpertDynamicBean.DynamicDetailBean detailBean;
               String dynamicDetails;
               if (adapter != null && (detailBean = (ExpertDynamicBean.DynamicDetailBean) adapter.getItem(pos)) != null) {
                  dynamicDetails = detailBean.getDynamic_details();
               } else {
                  dynamicDetails = null;
               }
               // Without detail content the user only sees a toast, and no detail screen opens.
               if (TextUtils.isEmpty(dynamicDetails)) {
                  Toaster.show("无内容详情");
               } else {
                  Activity activity = fragment.requireActivity();
                  adapter = fragment.adapter;
                  if (adapter != null) {
                     ExpertDynamicBean.DynamicDetailBean item = (ExpertDynamicBean.DynamicDetailBean) adapter.getItem(pos);
                     if (item != null) {
                        content = item.getDynamic_details();
                     }
                  }
                  // The detail screen receives three extras: the title, the details text as
                  // content, and the combined time and publication line as time.
                  Intent intent = new Intent(activity, DynamicDetailWebActivity.class);
                  intent.putExtra("title", title);
                  intent.putExtra("content", content);
                  intent.putExtra("time", str1);
                  if (activity != null) {
                     activity.startActivity(intent);
                  }
               }
               return;
            }
            // Item in VideoDetailActivity's related list. cou_type 1 or 2 opens another
            // VideoDetailActivity, 3 opens TeletextDetailActivity, and 4 opens
            // CollectionListActivity. Any other value, including null, does nothing.
            case 4: {
               VideoDetailActivity activity = (VideoDetailActivity) this.target;
               DataListAdapter previousAdapter = activity.previousAdapter;
               Integer couType = ((FocusDataBean) previousAdapter.getItem(pos)).getCou_type();
               Intent intent;
               // Types 1 and 2 share the video path. The null checks let a missing type fall
               // through to the later tests instead of failing on unboxing.
               if ((couType != null && couType == 1) || (couType != null && couType == 2)) {
                  intent = new Intent(activity, VideoDetailActivity.class);
               } else {
                  if (couType == null || couType != 3) {
                     if (couType == null || couType != 4) {
                        return;
                     }
                     // A type 4 item opens a collection list. It carries the current screen's
                     // class_uid, cover and title, plus the item's author head, name, resume and
                     // comment flag.
                     intent = new Intent(activity, CollectionListActivity.class);
                     Number couId = ((FocusDataBean) previousAdapter.getItem(pos)).getCou_id();
                     intent.putExtra("cou_id", couId.intValue());
                     intent.putExtra("class_uid", activity.classUid);
                     intent.putExtra("cover_url", activity.coverUrl);
                     intent.putExtra("cou_title", activity.couTitle);
                     intent.putExtra("head_url", ((FocusDataBean) previousAdapter.getItem(pos)).getHead_url());
                     intent.putExtra("name", ((FocusDataBean) previousAdapter.getItem(pos)).getName());
                     intent.putExtra("resume", ((FocusDataBean) previousAdapter.getItem(pos)).getIndividual_resume());
                     Number isComment = ((FocusDataBean) previousAdapter.getItem(pos)).getIs_comment();
                     intent.putExtra("isComment", isComment.intValue());
                     activity.startActivity(intent);
                     return;
                  }
                  intent = new Intent(activity, TeletextDetailActivity.class);
               }
               // Common tail for types 1, 2 and 3: pass the item's course id and the current
               // screen's class_uid.
               Number couId = ((FocusDataBean) previousAdapter.getItem(pos)).getCou_id();
               intent.putExtra("cou_id", couId.intValue());
               intent.putExtra("class_uid", activity.classUid);
               activity.startActivity(intent);
               return;
            }
            // Item in a collection list. The type mapping matches kind 4, but class_uid comes from
            // the item's own uid and every path sets isCollection to true. Unknown types do
            // nothing.
            case 6: {
               CollectionListActivity activity = (CollectionListActivity) this.target;
               Integer couType = activity.adapter.getItem(pos).getCou_type();
               Intent intent;
               // Video items also pass totalNum, the collection bean, and this screen's cover and
               // title. The detail screen therefore receives the whole collection context.
               if ((couType != null && couType == 1) || (couType != null && couType == 2)) {
                  intent = new Intent(activity, VideoDetailActivity.class);
                  Number couId = activity.adapter.getItem(pos).getCou_id();
                  intent.putExtra("cou_id", couId.intValue());
                  Number uid = activity.adapter.getItem(pos).getUid();
                  intent.putExtra("class_uid", uid.intValue());
                  intent.putExtra("isCollection", true);
                  intent.putExtra("totalNum", activity.totalNum);
                  CollectionListBean collectionListBean = activity.collectionListBean;
                  intent.putExtra("collection", collectionListBean);
                  intent.putExtra("cover_url", activity.coverUrl);
                  intent.putExtra("cou_title", activity.couTitle);
               } else if (couType == null || couType != 3) {
                  // Type 4 opens a nested collection list. It describes that list with the item's
                  // own title, cover and author fields rather than this screen's.
                  if (couType == null || couType != 4) {
                     return;
                  }
                  intent = new Intent(activity, CollectionListActivity.class);
                  Number couId = activity.adapter.getItem(pos).getCou_id();
                  intent.putExtra("cou_id", couId.intValue());
                  Number uid = activity.adapter.getItem(pos).getUid();
                  intent.putExtra("class_uid", uid.intValue());
                  intent.putExtra("cou_title", activity.adapter.getItem(pos).getCou_title());
                  intent.putExtra("cover_url", activity.adapter.getItem(pos).getCou_cover_url());
                  intent.putExtra("head_url", activity.adapter.getItem(pos).getHead_url());
                  intent.putExtra("name", activity.adapter.getItem(pos).getName());
                  intent.putExtra("resume", activity.adapter.getItem(pos).getIndividual_resume());
                  Number isComment = activity.adapter.getItem(pos).getIs_comment();
                  intent.putExtra("isComment", isComment.intValue());
                  intent.putExtra("isCollection", true);
               } else {
                  // Teletext items pass the same collection context as video items, except cover
                  // and title.
                  intent = new Intent(activity, TeletextDetailActivity.class);
                  Number couId = activity.adapter.getItem(pos).getCou_id();
                  intent.putExtra("cou_id", couId.intValue());
                  Number uid = activity.adapter.getItem(pos).getUid();
                  intent.putExtra("class_uid", uid.intValue());
                  intent.putExtra("isCollection", true);
                  intent.putExtra("totalNum", activity.totalNum);
                  CollectionListBean collectionListBean = activity.collectionListBean;
                  intent.putExtra("collection", collectionListBean);
               }
               activity.startActivity(intent);
               return;
            }
            // My-classes item: opens class detail for the adapter item at pos.
            case 8: {
               MineClassActivity activity = (MineClassActivity) this.target;
               ClassDetailActivity.Companion.actionStart(activity, activity.adapter.getItem(pos));
               return;
            }
            // Order item. is_grounding 2 shows the off-shelf toast, and cou_status 5 shows the
            // default deleted toast. Any other combination opens OrderDetailActivity with the
            // order bean as the "bean" extra.
            case 9: {
               MineOrderActivity activity = (MineOrderActivity) this.target;
               OrderBean.OrderDetailBean bean = (OrderBean.OrderDetailBean) activity.adapter.getItem(pos);
               Integer isGrounding = bean.getIs_grounding();
               // Example: is_grounding null and cou_status 5 skip the detail screen and reach the
               // toast below with the unchanged default message.
               if (isGrounding == null || isGrounding != 2) {
                  Integer couStatus = bean.getCou_status();
                  if (couStatus == null || couStatus != 5) {
                     Intent intent = new Intent(activity, OrderDetailActivity.class);
                     intent.putExtra("bean", bean);
                     activity.startActivity(intent);
                     return;
                  }
               } else {
                  message = "内容已下架";
               }
               Toaster.show(message);
               return;
            }
            // Play-history item. Clicks are ignored while the list is in edit mode. An item with
            // cou_status 5 or is_grounding 2 shows the deleted toast instead of opening.
            case 10: {
               PlayRecordActivity activity = (PlayRecordActivity) this.target;
               if (!activity.isEditing) {
                  DataListAdapter adapter = activity.adapter;
                  PlayRecordBean.RecordDetailBean bean = (PlayRecordBean.RecordDetailBean) adapter.getItem(pos);
                  Integer couStatus = bean.getCou_status();
                  if (couStatus == null || couStatus != 5) {
                     Integer isGrounding = bean.getIs_grounding();
                     if (isGrounding == null || isGrounding != 2) {
                        // pendingPosition is recorded before any branch runs, so it is set even
                        // when the branch below only starts a request.
                        activity.pendingPosition = pos;
                        Integer couType = bean.getCou_type();
                        Intent intent;
                        Integer uid;
                        int classUid;
                        // Video types with model_type 1 do not open a screen here. They post
                        // ClassCourseApi with class_id taken from model_id and col_id, each null
                        // mapped to 0. The response goes to CourseStageListener together with pos.
                        if ((couType != null && couType == 1) || (couType != null && couType == 2)) {
                           Integer modelType = bean.getModel_type();
                           if (modelType != null && modelType == 1) {
                              HttpRequest request = EasyHttp.post(activity);
                              ClassCourseApi api = new ClassCourseApi();
                              Integer modelId = ((PlayRecordBean.RecordDetailBean) adapter.getItem(pos)).getModel_id();
                              ClassCourseApi classApi = api.setClass_id(modelId == null ? 0 : modelId.intValue());
                              Integer colId = ((PlayRecordBean.RecordDetailBean) adapter.getItem(pos)).getCol_id();
                              ((PostRequest) request.api(classApi.setCol_id(colId == null ? 0 : colId.intValue())))
                                    .request(new PlayRecordActivity.CourseStageListener(activity, pos));
                              return;
                           }
                           // Other video records open VideoDetailActivity directly. A missing uid
                           // becomes class_uid 0.
                           intent = new Intent(activity, VideoDetailActivity.class);
                           Number couId = ((PlayRecordBean.RecordDetailBean) adapter.getItem(pos)).getCou_id();
                           intent.putExtra("cou_id", couId.intValue());
                           uid = ((PlayRecordBean.RecordDetailBean) adapter.getItem(pos)).getUid();
                           if (uid != null) {
                              classUid = uid;
                           } else {
                              classUid = 0;
                           }
                        } else {
                           if (couType == null || couType != 3) {
                              if (couType == null || couType != 4) {
                                 return;
                              }
                              // Type 4 records first fetch page 1, 100 entries, of the collection
                              // for the record's model_id. PlayRecordJumpListener receives the
                              // course id, uid, cover and title that were read here.
                              Number modelId = ((PlayRecordBean.RecordDetailBean) adapter.getItem(pos)).getModel_id();
                              int courseId = modelId.intValue();
                              Number couId = ((PlayRecordBean.RecordDetailBean) adapter.getItem(pos)).getCou_id();
                              int couIdValue = couId.intValue();
                              Number recordUid = ((PlayRecordBean.RecordDetailBean) adapter.getItem(pos)).getUid();
                              int uidValue = recordUid.intValue();
                              String couCoverUrl = ((PlayRecordBean.RecordDetailBean) adapter.getItem(pos)).getCou_cover_url();
                              String couTitle = ((PlayRecordBean.RecordDetailBean) adapter.getItem(pos)).getCou_title();
                              EasyHttp.post(activity)
                                    .api(new CollectionListApi().setPage(1).setPageSize(100).setCourseId(courseId))
                                    .request(new PlayRecordJumpListener(activity, couIdValue, uidValue, couCoverUrl, couTitle));
                              return;
                           }
                           // Teletext records open TeletextDetailActivity, with the same null-to-0
                           // handling for uid as video.
                           intent = new Intent(activity, TeletextDetailActivity.class);
                           Number couId = ((PlayRecordBean.RecordDetailBean) adapter.getItem(pos)).getCou_id();
                           intent.putExtra("cou_id", couId.intValue());
                           uid = ((PlayRecordBean.RecordDetailBean) adapter.getItem(pos)).getUid();
                           if (uid != null) {
                              classUid = uid;
                           } else {
                              classUid = 0;
                           }
                        }
                        // Shared by the video and teletext paths, whose intents differ only in
                        // their target class.
                        intent.putExtra("class_uid", classUid);
                        activity.startActivity(intent);
                        return;
                     }
                  }
                  Toaster.show("内容已删除");
               }
               return;
            }
            // School course item. payment_type 1 opens EnrollDetailActivity and 2 opens
            // EClassEnrollActivity. Any other value, including null, shows the course type error
            // toast.
            case 11: {
               SchoolFragment fragment = (SchoolFragment) this.target;
               SchoolBean.SchoolDetailBean bean = (SchoolBean.SchoolDetailBean) fragment.adapter.getItem(pos);
               Integer paymentType = bean.getPayment_type();
               if (paymentType == null || paymentType != 1) {
                  if (paymentType == null || paymentType != 2) {
                     Toaster.show("课程类型错误");
                  } else {
                     EClassEnrollActivity.Companion companion = EClassEnrollActivity.Companion;
                     Context context = fragment.requireContext();
                     companion.startActivity(context, bean);
                  }
               } else {
                  EnrollDetailActivity.Companion.actionStart(fragment.requireActivity(), bean);
               }
               return;
            }
            // Kinds 17 and 20 hand the full click arguments to the screen's static handler.
            case 17:
               ScoreDataActivity.onItemClick((ScoreDataActivity) this.target, view, itemView, pos);
               return;
            case 20:
               SystemMessageActivity.onItemClick((SystemMessageActivity) this.target, view, itemView, pos);
               return;
            case 21: {
               ClockInFragment fragment = (ClockInFragment) this.target;
               ClockInBean.ClockInDetailBean bean = (ClockInBean.ClockInDetailBean) fragment.adapter.getItem(pos);
               return;
            }
            // Conference item. start_time is parsed as "yyyy-MM-dd HH:mm", and remaining is the
            // time to start in milliseconds. A start time that cannot be parsed raises
            // ParseException, which leaves through sneakyThrow.
            case 22: {
               ConferenceListFragment fragment = (ConferenceListFragment) this.target;
               DataListAdapter adapter = fragment.adapter;
               if (adapter != null) {
                  ConferenceBean.ConferenceDetailBean bean = (ConferenceBean.ConferenceDetailBean) adapter.getItem(pos);
                  long remaining = new SimpleDateFormat("yyyy-MM-dd HH:mm").parse(bean.getStart_time()).getTime()
                        - System.currentTimeMillis();
                  // Example: a not-started meeting (status 0) that begins in 15 minutes has
                  // remaining 900000 > 600000, so it shows the toast. One that begins in 5 minutes
                  // has 300000 and may be entered. Any other status is entered at once.
                  Integer conferenceStatus = bean.getConference_status();
                  // 未开始的会议在开始前 10 分钟内才可进入
                  if (conferenceStatus == null || conferenceStatus != 0 || remaining <= 600000L) {
                     // A password-protected meeting builds a six-digit entry dialog. Otherwise the
                     // meeting is joined with an empty password.
                     Boolean isPasswd = bean.getIs_passwd();
                     if (isPasswd) {
                        Activity activity = fragment.getActivity();
                        // Holds the fragment and bean. It is passed to the confirm listener
                        // together with the input and dialog.
                        androidx.fragment.app.ConferencePasswordTarget pwdCallback = new androidx.fragment.app.ConferencePasswordTarget(fragment, bean);
                        View dialogView = LayoutInflater.from(activity).inflate(R.layout.alert_dialog_conference_pwd, null);
                        TextView tvTitle = (TextView) dialogView.findViewById(R.id.tv_title);
                        tvTitle.setText("请输入密码");
                        if (TextUtils.isEmpty("请输入密码")) {
                           tvTitle.setVisibility(View.GONE);
                        }
                        TextView tvClose = (TextView) dialogView.findViewById(R.id.tv_close);
                        tvClose.setText("取消");
                        TextView tvSubmit = (TextView) dialogView.findViewById(R.id.tv_submit);
                        tvSubmit.setText("确定");
                        // The submit button starts disabled. PwdInputCounter, registered further
                        // down as the finish listener, receives this button.
                        tvSubmit.setEnabled(false);
                        PayPwdEditText pwdInput = (PayPwdEditText) dialogView.findViewById(R.id.pwd_input);
                        // pwdLength, the LengthFilter and the six-element pwdBoxes array must
                        // agree, so that each typed digit maps to exactly one cell. The EditText
                        // gets zero text size, no cursor and number input (type 2), so only the
                        // cells show the digits.
                        pwdInput.pwdLength = 6;
                        Context context;
                        (pwdInput.pwdInput = new EditText(context = pwdInput.context)).setBackgroundResource(R.color.white);
                        pwdInput.pwdInput.setCursorVisible(false);
                        pwdInput.pwdInput.setTextSize(0.0F);
                        pwdInput.pwdInput.setInputType(InputType.TYPE_CLASS_NUMBER);
                        pwdInput.pwdInput.setFilters(new InputFilter[]{new InputFilter.LengthFilter(pwdInput.pwdLength)});
                        pwdInput.pwdInput.addTextChangedListener(new PayPwdTextWatcher(pwdInput));
                        // The hidden EditText fills the view and is added before the cell row. In
                        // a RelativeLayout, later children draw on top, so the visible cells cover
                        // it.
                        RelativeLayout.LayoutParams editParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
                        editParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);
                        pwdInput.addView(pwdInput.pwdInput, editParams);
                        (pwdInput.pwdContainer = new LinearLayout(context)).setBackgroundResource(R.color.white);
                        // The row of digit cells also fills the whole view and is laid out
                        // horizontally.
                        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
                        pwdInput.pwdContainer.setLayoutParams(layoutParams);
                        pwdInput.pwdContainer.setOrientation(LinearLayout.HORIZONTAL);
                        pwdInput.addView(pwdInput.pwdContainer);
                        pwdInput.pwdBoxes = new TextView[6];
                        // Each cell has width 0 and weight 1, so the six cells split the row
                        // equally. The right margin is 10 dp rounded to pixels. Example: density
                        // 3.0 gives 30.5, which truncates to 30 px.
                        LinearLayout.LayoutParams itemParams = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT);
                        itemParams.weight = 1.0F;
                        itemParams.gravity = Gravity.CENTER;
                        itemParams.rightMargin = (int) (context.getResources().getDisplayMetrics().density * 10.0F + 0.5F);
                        new LinearLayout.LayoutParams((int) (context.getResources().getDisplayMetrics().density * 0.33F + 0.5F), LinearLayout.LayoutParams.MATCH_PARENT);
                        // One TextView per array slot: centred, 14 sp, using the conference cell
                        // background and color_333333. All cells share the same itemParams.
                        for (int index = 0; index < pwdInput.pwdBoxes.length; index++) {
                           TextView cell = new TextView(context);
                           cell.setGravity(Gravity.CENTER);
                           cell.setBackgroundResource(R.drawable.bg_conference_pwd);
                           pwdInput.pwdBoxes[index] = cell;
                           cell.setTextSize(14);
                           pwdInput.pwdBoxes[index].setTextColor(context.getResources().getColor(R.color.color_333333));
                           pwdInput.pwdBoxes[index].setInputType(InputType.TYPE_CLASS_NUMBER);
                           pwdInput.pwdContainer.addView(cell, itemParams);
                        }
                        pwdInput.setOnTextFinishListener(new PwdInputCounter(tvSubmit));
                        // The dialog uses the dialog style and zero view spacing, so the inflated
                        // layout sets its own padding. It can be cancelled by back or outside
                        // touch.
                        AlertDialog dialog = new AlertDialog.Builder(activity, R.style.dialog).create();
                        dialog.setView(dialogView, 0, 0, 0, 0);
                        dialog.setCancelable(true);
                        dialog.show();
                        // Display width in pixels, read after show() so the window attributes can
                        // be sized from it.
                        int width = activity.getWindowManager().getDefaultDisplay().getWidth();
                        WindowManager.LayoutParams attributes = dialog.getWindow().getAttributes();
                        // The dialog is 18/25, or 72%, of the display width under integer
                        // division. For example, 1080 px gives 777 px. Height wraps the content
                        // and the dialog is centred. These attributes are set after show(), once
                        // the window exists.
                        attributes.width = width * 18 / 25;
                        attributes.height = WindowManager.LayoutParams.WRAP_CONTENT;
                        attributes.gravity = Gravity.CENTER;
                        // Writes the adjusted attributes back and sets a fully transparent
                        // background, colour 0. Only the inflated layout's own background stays
                        // visible.
                        androidx.activity.SharedHelpers.applyWindowAttributes(dialog, attributes).setBackgroundDrawable(new ColorDrawable(0));
                        // Cancel receives only the dialog. Confirm receives the callback, the
                        // input and the dialog so it can use the entered digits.
                        tvClose.setOnClickListener(new ConferencePwdCancelClickListener(dialog));
                        tvSubmit.setOnClickListener(new PayPwdConfirmClickListener(pwdCallback, pwdInput, dialog));
                     } else {
                        fragment.joinConference("", bean);
                     }
                  } else {
                     // Shown when the meeting has status 0 and starts more than 10 minutes from
                     // now.
                     Toaster.show("会议未开始");
                  }
               }
               return;
            }
            // Submission list item. Gives the clicked ExamineInfo the class id and column id of
            // the fragment's class, stored as class_id and model_id, with each null mapped to 0.
            // It then attaches a new SubmitInfo carrying the item's exam record id.
            default: {
               SubmitListFragment fragment = (SubmitListFragment) this.target;
               DataListAdapter adapter = fragment.adapter;
               if (adapter != null) {
                  info = (ExamineListBean.ExamineInfo) adapter.getItem(pos);
               }
               if (info != null) {
                  ClassBean.ClassInfo classInfo = fragment.classInfo;
                  Integer classId;
                  if (classInfo == null || (classId = classInfo.getClass_id()) == null) {
                     classId = zero;
                  }
                  info.setClass_id(classId);
                  Integer colId;
                  if (classInfo == null || (colId = classInfo.getCol_id()) == null) {
                     colId = zero;
                  }
                  info.setModel_id(colId);
                  info.setSubmit_array(new ExamineListBean.ExamineInfo.SubmitInfo());
                  info.getSubmit_array().setExam_user_record_id(info.getExam_user_record_id());
                  ExamineListBean.ExamineInfo examineInfo = fragment.examineInfo;
                  // type 0 opens homework detail with the fragment's report types. type 2 opens
                  // the questionnaire with its paper id. Any other type only updates info.
                  int type = fragment.type;
                  if (type == 0) {
                     Integer reportType;
                     if (examineInfo == null || (reportType = examineInfo.getReport_type()) == null) {
                        reportType = zero;
                     }
                     info.setReport_type(reportType);
                     Integer reportTypeIn;
                     if (examineInfo == null || (reportTypeIn = examineInfo.getReport_type_in()) == null) {
                        reportTypeIn = zero;
                     }
                     info.setReport_type_in(reportTypeIn);
                     HomeWorkDetailActivity.Companion.actionStart(fragment.getActivity(), info, true, false);
                  } else if (type == 2) {
                     Integer paperId;
                     if (examineInfo == null || (paperId = examineInfo.getPaper_id()) == null) {
                        paperId = zero;
                     }
                     info.setPaper_id(paperId);
                     Integer reportTypeIn;
                     if (examineInfo == null || (reportTypeIn = examineInfo.getReport_type_in()) == null) {
                        reportTypeIn = zero;
                     }
                     info.setReport_type_in(reportTypeIn);
                     QuestionnaireActivity.Companion.actionStart(fragment.getActivity(), info);
                  }
               }
               return;
            }
         }
      } catch (Throwable thrown) {
         // Rethrows the original throwable unchanged. The throw keyword here only satisfies flow
         // analysis, because sneakyThrow itself never returns.
         throw sneakyThrow(thrown);
      }
   }

   /**
    * Date picker result. Kind 7 posts the year of the picked date minus 2000 as work_years, so
    * year 2000 + n sends n. AgeUpdateListener receives the date. Any other kind goes to
    * PublishHomeworkActivity.
    */
   @Override
   public final void onDateSet(Date date, View view) {
      switch (this.kind) {
         case 7: {
            EditPersonalInfoActivity activity = (EditPersonalInfoActivity) this.target;
            EasyHttp.post(activity)
                  .api(new UpdateInfoApi()
                  .setWork_years(Integer.valueOf(Integer.parseInt(String.valueOf(new SimpleDateFormat("yyyy")
                  .format(date))) - 2000))).request(new AgeUpdateListener(activity, date));
            return;
         }
         default:
            PublishHomeworkActivity.onTimeSelected((PublishHomeworkActivity) this.target, date, view);
            return;
      }
   }

   /**
    * Keyboard content commit, such as an image from the input method. kind is ignored here and
    * target must be a View. The result is true only when the view consumed all of the content.
    */
   @Override
   public final boolean onCommitContent(InputContentInfoCompat inputContentInfo, int flags, Bundle opts) {
      View view = (View) this.target;
      int sdk = Build.VERSION.SDK_INT;
      // From N_MR1 on, when the read-URI grant flag is set, read permission is requested before
      // the URI is passed on, and a failure returns false so the input method treats the content
      // as not accepted. The platform InputContentInfo is stored in a new Bundle under the
      // androidx key, so the caller's opts are never modified.
      if (sdk >= Build.VERSION_CODES.N_MR1 && (flags & InputConnectionCompat.INPUT_CONTENT_GRANT_READ_URI_PERMISSION) != 0) {
         try {
            inputContentInfo.requestPermission();
         } catch (Exception e) {
            return false;
         }
         InputContentInfo info = (InputContentInfo) inputContentInfo.unwrap();
         if (opts == null) {
            opts = new Bundle();
         } else {
            opts = new Bundle(opts);
         }
         opts.putParcelable("androidx.core.view.extra.INPUT_CONTENT_INFO", info);
      }
      // Wraps the content URI and its description in a ClipData item marked as coming from the
      // input method. It attaches the optional link URI and the possibly null extras.
      ClipData data = new ClipData(inputContentInfo.getDescription(), new ClipData.Item(inputContentInfo.getContentUri()));
      ContentInfoCompat.Builder builder = new ContentInfoCompat.Builder(data, ContentInfoCompat.SOURCE_INPUT_METHOD);
      builder.setLinkUri(inputContentInfo.getLinkUri());
      builder.setExtras(opts);
      // performReceiveContent returns whatever part the view did not consume. A null result means
      // all of it was taken, so the commit is reported as accepted.
      return ViewCompat.performReceiveContent(view, builder.build()) == null;
   }

   /**
    * Success callback from the favourites helper. Kind 5 handles a removed favourite here, and
    * kinds 12 and the default defer to the screen's static handler.
    */
   @Override
   public final void onSuccess() {
      switch (this.kind) {
         case 5: {
            VideoDetailActivityNew activity = (VideoDetailActivityNew) this.target;
            Toaster.show("取消收藏成功");
            activity.collectStatus = 0;
            // The count is decremented before the label is built. Example: 3 becomes 2 and shows
            // "收藏2", while 1 becomes 0 and shows just "收藏".
            int count = --activity.collectNum;
            String text = "收藏";
            TextView tvCollect = activity.tvCollect;
            if (count > 0) {
               text = "收藏" + activity.collectNum;
            }
            tvCollect.setText(text);
            TextView collectView = activity.tvCollect;
            Context context = activity.getContext();
            // Replaces only the top drawable with the grey favourite icon. When the activity has
            // no context, the top drawable is cleared instead.
            collectView.setCompoundDrawablesWithIntrinsicBounds(null,
                  context != null ? context.getDrawable(R.drawable.collect_grey) : null, null, null);
            return;
         }
         case 12:
            CourseTextureActivity.handleSuccess((CourseTextureActivity) this.target);
            return;
         default:
            PdfReadActivity.handleSuccess((PdfReadActivity) this.target);
            return;
      }
   }

   // 以非受检方式重新抛出受检异常（如 SimpleDateFormat.parse 的 ParseException）
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      // The cast to T is erased at run time, so thrown is rethrown with its real checked type.
      // Generic inference lets the caller skip declaring it. The RuntimeException return type
      // never yields a value and only lets callers write throw sneakyThrow(...).
      throw (T) thrown;
   }
}
