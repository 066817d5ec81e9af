package app.click

import android.content.Intent
import android.text.TextUtils
import android.view.View
import app.adapter2.ComplaintViewHolder
import app.callbacks.CommentComplaintTypeOpener
import app.callbacks.DeleteCommentConfirm
import app.callbacks.FeedbackImageUploadListener
import app.callbacks.PlayRecordDeleteConfirm
import app.callbacks.ProblemFeedbackCallback
import app.detail.listener.ComplaintSubmitListener
import app.detail.listener.ComplaintUploadCallback
import app.dialog.CommonDialogs
import app.eclass.EClassStagePaymentFragment
import app.expert.ExpertFragment
import app.expert.listener.DynamicWebCallback
import app.expert.listener.SearchLogCallback
import app.home.HomeFragment
import app.login.SetPasswordHttpListener
import app.media.ImageUploadTokenListener
import app.media.DownloadUtilsKt.removeTask
import app.media.DownloadUtilsKt.startDownload
import app.mine.account.ChangeAccountSuccessListener
import app.player.AudioPlayer
import app.setting.listener.CancelAccountDialogListener
import androidx.activity.PostedAction
import androidx.navigation.fragment.NavHostFragment
import com.business.api.expert.DeleteSearchLogApi
import com.business.api.find.ComplaintApi
import com.business.api.login.SetPwdApi
import com.business.api.mine.ChangeAccountApi
import com.business.api.mine.FeedbackApi
import com.business.api.upload.FetchStsApi
import com.business.bean.PlayRecordBean
import com.business.fragment.VideoVerticalFullScreenFragment
import com.business.module.chat.activity.MessageActivity
import com.business.module.conference.AliRtcChatActivity
import com.business.module.entrance.login.PhoneLoginActivity
import com.business.module.entrance.login.SetPassWordActivity
import com.business.module.expert.activity.DynamicDetailActivity
import com.business.module.expert.activity.DynamicDetailWebActivity
import com.business.module.expert.activity.ExpertDetailActivity
import com.business.module.expert.activity.SearchActivity
import com.business.module.find.activity.ComplaintActivity
import com.business.module.mine.account.AccountActivity
import com.business.module.mine.account.ChangeAccountActivity
import com.business.module.mine.account.PayActivity
import com.business.module.mine.account.RechargeRecordActivity
import com.business.module.mine.activity.AchievementActivity
import com.business.module.mine.activity.CertificateActivity
import com.business.module.mine.activity.DownloadRecordActivity
import com.business.module.mine.activity.InputInfoActivity
import com.business.module.mine.activity.MineCollectActivity
import com.business.module.mine.activity.MineConcernActivity
import com.business.module.mine.activity.PlayRecordActivity
import com.business.module.mine.activity.ProblemFeedbackActivity
import com.business.module.mine.activity.SystemNoticeWebActivity
import com.business.module.mine.setting.AccountSafeActivity
import com.business.module.mine.setting.CancelAccountActivity
import com.business.module.mine.setting.EditPassWordActivity
import com.business.module.mine.setting.PhoneBindActivity
import com.business.module.school.activity.EClassStatePaymentActivity
import com.hjq.http.EasyHttp
import com.hjq.toast.Toaster
import download.DownloadItem
import java.util.regex.Pattern

/**
 * [View.OnClickListener] shared by many screens. The [action] selects
 * which handler runs; [target] is the object that handler acts on.
 */
class ActionClickListener(val action: Int, val target: Any) : View.OnClickListener {
    /**
     * Each branch casts target to the one type that action expects, so a listener built with a
     * mismatched pair throws ClassCastException on click. Any action outside 0 to 28 falls to the
     * final branch, which treats target as a PhoneBindActivity.
     */
    override fun onClick(v: View) {
        when (action) {
            0 -> (target as PracticeActivity).finish()
            // requireActivity throws IllegalStateException if the fragment is detached, and the
            // cast fails unless the fragment is hosted by EClassStatePaymentActivity.
            1 -> (target as EClassStagePaymentFragment).requireActivity().let { (it as EClassStatePaymentActivity).showFinishPaymentDialog() }
            // findNavController throws IllegalStateException when the fragment has no
            // NavController, so this fragment must sit inside a navigation host.
            2 -> NavHostFragment.findNavController(target as VideoVerticalFullScreenFragment).navigateUp()
            3 -> (target as MessageActivity).finish()
            // The clicked view is passed along with the activity.
            4 -> AliRtcChatActivity.onMuteButtonClick(target as AliRtcChatActivity, v)
            5 -> {
                val act = target as SetPassWordActivity
                val strPWD = act.password
                // Pattern.matches needs the whole input to match, hence the leading and trailing
                // .*; the bracket class lists ASCII and full-width punctuation. So the check hits
                // when at least one listed character appears anywhere: "abc_123" matches through
                // the underscore, while "abc123" does not and goes on to the request.
                val pattern = ".*[`_~!@#\$%^&*()+=|{}':;',\\\\\\[\\].<>/?~！@#￥%……&*（）——+|{}【】‘；：”“’。，、？]+.*"
                if (Pattern.matches(pattern, strPWD)) {
                    // On a match nothing is sent; the user only sees the toast.
                    Toaster.show("不支持的字符")
                } else {
                    // The same activity is handed to EasyHttp and to the listener that handles the
                    // response.
                    EasyHttp.post(act).api(SetPwdApi().setNewPwd(strPWD)).request(SetPasswordHttpListener(act))
                }
            }
            6 -> {
                val fragment = target as ExpertFragment
                // Posting to the tab row defers the all-categories dialog until the view's message
                // queue runs, rather than opening it during the click.
                fragment.binding.frameLayout.post(PostedAction(8, fragment))
            }
            7 -> (target as DynamicDetailActivity).finish()
            // The share dialog and its DynamicWebCallback both receive the same activity instance.
            8 -> CommonDialogs.showShareVideoDialog(target as DynamicDetailWebActivity, 0, false, true, DynamicWebCallback(target as DynamicDetailWebActivity))
            9 -> (target as ExpertDetailActivity).finish()
            // The delete request carries no parameters; SearchLogCallback gets the activity to act
            // on the result.
            10 -> EasyHttp.post(target as SearchActivity).api(DeleteSearchLogApi()).request(SearchLogCallback(target as SearchActivity))
            // The intent is built from the fragment's host activity as its context.
            11 -> (target as HomeFragment).startActivity(Intent((target as HomeFragment).activity, SearchActivity::class.java))
            12 -> {
                val activity = target as ComplaintActivity
                // The checks run in a fixed order, type, then text, then images, so only the first
                // unmet one is reported; a dicId of -1 stops here.
                if (activity.dicId < 0) {
                    Toaster.show("请选择举报类型")
                } else if (TextUtils.isEmpty(activity.reportContent)) {
                    // TextUtils.isEmpty is true for both null and an empty string.
                    Toaster.show("请补充举报内容")
                } else {
                    val photos = activity.imagePaths
                    // The last entry is not an image, so upload only when real images are present
                    if (photos == null || photos.isEmpty() || photos.size <= 1) {
                        // The text-only path sends the type id, model id and content in one
                        // request.
                        EasyHttp.post(activity).api(ComplaintApi().setDicId(activity.dicId).setModelId(activity.modelId).setReportContent(activity.reportContent))
                            .request(ComplaintSubmitListener(activity))
                    } else {
                        // Only a copy without the trailing non-image entry is uploaded, so the
                        // activity's own list stays whole for a later submit.
                        val images = photos.dropLast(1)
                        // The upload path first requests FetchStsApi; ImageUploadTokenListener
                        // receives the image copy and ComplaintUploadCallback for what follows.
                        EasyHttp.post(activity).api(FetchStsApi()).request(ImageUploadTokenListener(ComplaintUploadCallback(activity), images))
                    }
                }
            }
            13 -> (target as ComplaintViewHolder).run {
                // With no listener set the click does nothing; otherwise the holder's current
                // position is reported.
                listener?.onItemClick(position)
            }
            14 -> (target as AccountActivity).startActivity(Intent(target as AccountActivity, RechargeRecordActivity::class.java))
            15 -> (target as ChangeAccountActivity).let {
                // The request goes out only when type 2 is not already selected, so clicking the
                // current choice sends nothing.
                if (it.selectedAccountType != 2) {
                    EasyHttp.post(it).api(ChangeAccountApi().setPaySet(2)).request(ChangeAccountSuccessListener(it))
                }
            }
            16 -> {
                val activity = target as PayActivity
                // Passing the company radio button reuses the same selection path as choosing that
                // method directly.
                activity.selectPayMethod(activity.binding.rbPayCompany)
            }
            17 -> (target as AchievementActivity).startActivity(Intent(target as AchievementActivity, CertificateActivity::class.java))
            18 -> (target as DownloadRecordActivity).toggleEditMode()
            // The full package name separates this activity from the expert DynamicDetailActivity
            // imported for action 7.
            19 -> (target as com.business.module.mine.activity.DynamicDetailActivity).let {
                val bean = it.dynamicBean
                // The sender check runs before the login check. A null sender id yields null here,
                // which never equals the user id, so the code falls through to the login test.
                if (bean.getSend_id()?.toInt() == UserSession.getUserId()) {
                    CommonDialogs.showManageCommentDialog(it, "删除", DeleteCommentConfirm(it, bean.getCom_id().toInt()))
                } else if (!UserSession.isLoggedIn()) {
                    it.startActivity(Intent(it, PhoneLoginActivity::class.java))
                    // Playback is paused as the login screen opens.
                    AudioPlayer.pause()
                } else {
                    CommonDialogs.showManageCommentDialog(it, "举报", CommentComplaintTypeOpener(it, bean.getCom_id().toInt()))
                }
            }
            20 -> (target as InputInfoActivity).finish()
            21 -> (target as MineCollectActivity).toggleSelectAll()
            22 -> (target as MineConcernActivity).finish()
            23 -> (target as PlayRecordActivity).let {
                // Ids are appended to the activity's own records collection rather than a fresh
                // list, so entries already held there count toward the size check below.
                val selectedIds = it.records
                it.adapter.dataList?.let { list ->
                    for (item in list as List<PlayRecordBean.RecordDetailBean>) {
                        if (item.selected) {
                            selectedIds.add(item.course_record_id)
                        }
                    }
                }
                // With no id collected, the toast asks the user to choose; otherwise a confirm
                // dialog appears.
                if (selectedIds.size == 0) {
                    Toaster.show("请选择")
                } else {
                    // PlayRecordDeleteConfirm gets the activity and runs when the dialog is
                    // confirmed.
                    CommonDialogs.showConcernDialog(it, "提示", "您确定要删除所选内容吗？", "取消", "确定", PlayRecordDeleteConfirm(it))
                }
            }
            24 -> (target as ProblemFeedbackActivity).let { act ->
                when {
                    // Empty content is reported first, before images are looked at.
                    TextUtils.isEmpty(act.content) -> Toaster.show("请输入反馈内容")
                    // The same trailing-entry rule applies as in action 12: a size of 0 or 1 means
                    // no real image, so the feedback is sent as text.
                    act.imagePaths.isEmpty() || act.imagePaths.size <= 1 -> {
                        val concat = act.binding.etContact.text.toString()
                        // The contact field is optional and is attached only when non-empty.
                        val feedback = if (concat.isEmpty()) {
                            FeedbackApi().setContents(act.content)
                        } else {
                            FeedbackApi().setContents(act.content).setContact(concat)
                        }
                        EasyHttp.post(act).api(feedback).request(ProblemFeedbackCallback(act))
                    }
                    else -> {
                        // A copy without the trailing non-image entry is handed to the uploader,
                        // so the activity's list stays whole and a later click sees every image.
                        val images = act.imagePaths.dropLast(1)
                        // Images go through FetchStsApi first, with FeedbackImageUploadListener
                        // receiving the activity.
                        EasyHttp.post(act).api(FetchStsApi()).request(ImageUploadTokenListener(FeedbackImageUploadListener(act), images))
                    }
                }
            }
            25 -> (target as SystemNoticeWebActivity).finish()
            26 -> (target as DownloadItem).let {
                val url = it.fileUrl
                val fileName = it.localPath
                // The old task is removed by its id before the same URL and local path are
                // downloaded again.
                val taskId = it.downloadId.toInt()
                removeTask(taskId)
                // Both values are asserted non-null, so a missing URL or path throws
                // NullPointerException after the old task is already removed.
                startDownload(url!!, fileName!!)
            }
            27 -> (target as AccountSafeActivity).startActivity(Intent(target as AccountSafeActivity, EditPassWordActivity::class.java))
            // The confirm dialog's listener receives the activity so it can act on the user's
            // choice.
            28 -> CommonDialogs.showConcernDialog(target as CancelAccountActivity, "提示", "您确定要注销当前账号吗？", "申请注销", "我再想想", CancelAccountDialogListener(target as CancelAccountActivity))
            else -> (target as PhoneBindActivity).binding.etPhone.setText("")
        }
    }
}
