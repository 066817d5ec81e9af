/*
 * Routes clicks from many screens through one View.OnClickListener: the integer kind picks a
 * branch of a single when expression, and that branch casts target to the type it expects before
 * acting on it. Branches close the target screen, clear an input field, start another activity,
 * toggle an edit mode, or send an EasyHttp post whose callback object gets the target so the
 * response is handled there. The dispatcher holds only kind and target, so nothing is carried
 * between clicks. If a kind is paired with a target of another type, the cast throws
 * ClassCastException, and any kind outside 0 to 28 falls to the else branch.
 */
package app.eclass

import adapter.SingleIndustryViewHolder
import android.content.Intent
import android.widget.EditText
import android.view.View
import app.callbacks.DynamicDetailListener
import app.callbacks.IndustrySaveListener
import com.business.api.find.RecommendDetailApi
import com.business.api.login.SignCodeApi
import com.business.api.mine.UpdateInfoApi
import com.business.api.school.ClassCourseApi
import com.business.fragment.EClassPaymentFragment
import com.business.fragment.VideoVerticalFullScreenFragment
import com.business.module.chat.activity.MessageActivity
import com.business.module.entrance.login.ResetPassWordActivity
import com.business.module.expert.activity.DynamicDetailWebActivity
import com.business.module.expert.activity.SearchActivity
import com.business.module.find.activity.ComplaintActivity
import com.business.module.find.activity.CourseListCallback
import com.business.module.find.activity.VideoDetailActivity
import com.business.module.find.activity.VideoOffLineActivity
import com.business.module.mine.account.ChangeAccountActivity
import com.business.module.mine.activity.AchievementActivity
import com.business.module.mine.activity.CollectionListActivity
import com.business.module.mine.activity.DownloadRecordActivity
import com.business.module.mine.activity.DynamicDetailActivity
import com.business.module.mine.activity.IndustryActivity
import com.business.module.mine.activity.LikeListActivity
import com.business.module.mine.activity.MineCollectActivity
import com.business.module.mine.activity.MineOrderActivity
import com.business.module.mine.activity.PlayRecordActivity
import com.business.module.mine.activity.ProblemFeedbackActivity
import com.business.module.mine.setting.AccountSafeActivity
import com.business.module.mine.setting.CancelAccountActivity
import com.business.module.mine.setting.PhoneBindActivity
import com.business.module.mine.setting.PhoneChangeActivity
import com.business.module.mine.setting.PhoneChangeSecondActivity
import com.business.module.mine.setting.PrivateSettingActivity
import com.business.module.school.activity.CertificateInfoImageActivity
import com.business.module.school.activity.EClassEnrollActivity
import com.business.utils.QrCodeActivity
import com.hjq.http.EasyHttp
import com.hjq.toast.Toaster
import app.detail.listener.VideoOffLineDetailHttpListener
import download.DownloadCache
import download.DownloadItem
import app.expert.ExpertFragment
import app.home.HomeFragment
import app.media.DownloadUtilsKt.pauseTask
import androidx.navigation.fragment.NavHostFragment
import app.player.MediaType
import com.google.zxing.integration.android.IntentIntegrator
import app.setting.listener.SendCodeCallback
import app.setting.listener.SendCodeListener

/**
 * Click handlers shared by several screens; [kind] selects the handler and
 * [target] is the screen or item it acts on.
 */
class ClickDispatcher(
    val kind: Int,
    val target: Any,
) : View.OnClickListener {
    /**
     * The clicked view is used only by the else branch; every numbered branch ignores it.
     */
    override fun onClick(view: View) {
        when (kind) {
            // Kind 0 needs the payment fragment to be attached to an EClassEnrollActivity:
            // requireActivity throws IllegalStateException when the fragment has no activity, and
            // the cast fails under any other host.
            0 -> {
                val f = target as EClassPaymentFragment
                (f.requireActivity() as EClassEnrollActivity).showFinishPaymentDialog()
            }

            1 -> {
                val f = target as VideoVerticalFullScreenFragment
                // navigateUp pops to the previous destination on the fragment's navigation graph
                // instead of finishing the activity.
                NavHostFragment.findNavController(f).navigateUp()
            }

            2 -> {
                val a = target as MessageActivity
                a.startActivity(Intent(a, LikeListActivity::class.java))
                // firstText is hidden right after the like list is launched, so it is still gone
                // when the user comes back, unless other code shows it again.
                a.binding.firstText.setVisibility(View.GONE)
            }

            3 -> {
                val a = target as ResetPassWordActivity
                a.binding.etPassword.setText("")
            }

            4 -> {
                val f = target as ExpertFragment
                // The Intent is built on the fragment's activity, but the fragment itself starts
                // it; the "from" extra is always 1 from this branch.
                val intent = Intent(f.activity, SearchActivity::class.java)
                intent.putExtra("from", 1)
                f.startActivity(intent)
            }

            5 -> {
                val a = target as DynamicDetailWebActivity
                a.finish()
            }

            6 -> {
                val a = target as SearchActivity
                (a.binding.contentView as EditText).setText("")
                // reset runs after the field has been emptied, so it works on a blank query. The
                // two views are hidden only after that.
                a.reset()
                a.binding.imageTwo.setVisibility(View.GONE)
                a.binding.footerView.setVisibility(View.GONE)
            }

            7 -> {
                val f = target as HomeFragment
                // Scan with camera 0, beep on and the app's own capture screen
                val scan = IntentIntegrator(f.activity)
                // The explicit cast selects the Collection overload. A null collection means no
                // format extra is put on the scan intent, so the scanner accepts any barcode type.
                scan.setDesiredBarcodeFormats(null as Collection<String>?)
                scan.setCameraId(0)
                scan.setBeepEnabled(true)
                scan.setCaptureActivity(QrCodeActivity::class.java)
                // The request goes through the host activity, so the result arrives in that
                // activity's onActivityResult with IntentIntegrator.REQUEST_CODE, not in the
                // fragment's.
                scan.initiateScan()
            }

            8 -> {
                val a = target as ComplaintActivity
                a.finish()
            }

            9 -> {
                val a = target as VideoDetailActivity
                // Status 0: already queued for caching, 2: already cached
                val status = if (!a.needPay) "购买后可使用此功能"
                    else when (DownloadCache.getTaskStatus(a.couId)) {
                        // Example: status 0 shows the already-queued toast and status 2 shows the
                        // already-cached toast. Status 1 or any other value goes to the else
                        // branch and starts caching. The needPay check is made before any status
                        // lookup.
                        0 -> "当前内容已加入缓存"
                        2 -> "当前内容已缓存完成"
                        else -> {
                            // In video mode the choice is left to the download dialog. Otherwise
                            // the audio track is cached with type 3 from mediaBean's title, cover
                            // and mP3128. Both paths return before the toast, and a null mediaBean
                            // makes the click do nothing.
                            if (a.binding.viewVideo.currentMode == MediaType.VIDEO) {
                                a.showDownloadDialog()
                                return
                            }
                            a.mediaBean?.let {
                                a.cacheVideo(3, it.title, it.cover_url, it.audio.mP3128)
                            }
                            return
                        }
                    }
                Toaster.show(status)
            }

            10 -> {
                val a = target as VideoOffLineActivity
                val b = a.mediaInfo
                // A null mediaInfo fails this check and also skips the let below, so no request is
                // sent. A class uid of -1 loads the course list by class and course id instead of
                // the detail. DownloadCache keeps the class uid in sourceType and the course id in
                // taskId.
                if (b?.sourceType == -1) {
                    // When this branch runs, b?.sourceType equalled -1, so b is non-null and the
                    // ?: 0 fallbacks are never used.
                    EasyHttp.post(a)
                        .api(ClassCourseApi().setClass_id(b?.classId ?: 0).setCol_id(b?.taskId ?: 0))
                        .request(CourseListCallback(a))
                } else {
                    // Any other sourceType, for example 12, is sent as the uid of a detail request
                    // for course taskId, and VideoOffLineDetailHttpListener receives the activity
                    // to handle the reply.
                    b?.let {
                        EasyHttp.post(a).api(
                            RecommendDetailApi().setUid(it.sourceType).setCou_id(it.taskId)
                        ).request(VideoOffLineDetailHttpListener(a))
                    }
                }
            }

            11 -> {
                val a = target as ChangeAccountActivity
                a.finish()
            }

            12 -> {
                val a = target as AchievementActivity
                a.finish()
            }

            13 -> {
                val a = target as CollectionListActivity
                a.finish()
            }

            14 -> {
                val a = target as DownloadRecordActivity
                a.finish()
            }

            15 -> {
                val a = target as DynamicDetailActivity
                // If course_info is null, the request is still sent, with uid 0 and cou_id 0. The
                // reply is handled by DynamicDetailListener bound to this activity.
                EasyHttp.post(a).api(
                    RecommendDetailApi().setUid(a.dynamicBean.course_info?.uid ?: 0)
                        .setCou_id(a.dynamicBean.course_info?.cou_id ?: 0)
                ).request(DynamicDetailListener(a))
            }

            16 -> {
                val a = target as IndustryActivity
                // When industryId is -1, nothing is sent and the click has no visible effect. Any
                // other id is saved through UpdateInfoApi, and IndustrySaveListener handles the
                // result.
                if (a.industryId != -1) {
                    EasyHttp.post(a).api(UpdateInfoApi().setIndustry_id(a.industryId))
                        .request(IndustrySaveListener(a))
                }
            }

            17 -> {
                val a = target as MineCollectActivity
                // Kinds 17 and 19 both hand the click to the activity's own toggleEditMode, so
                // each click flips the mode on or off.
                a.toggleEditMode()
            }

            18 -> {
                val a = target as MineOrderActivity
                a.finish()
            }

            19 -> {
                val a = target as PlayRecordActivity
                a.toggleEditMode()
            }

            20 -> {
                val a = target as ProblemFeedbackActivity
                a.finish()
            }

            21 -> {
                val a = target as DownloadItem
                // The item's downloadId is converted with toInt before it goes to pauseTask; this
                // branch works on a download item, not a screen.
                pauseTask(a.downloadId.toInt())
            }

            22 -> {
                val a = target as SingleIndustryViewHolder
                // A holder with no listener ignores the click; otherwise the listener gets the
                // holder's position.
                a.listener?.onItemClick(a.position)
            }

            23 -> {
                val a = target as AccountSafeActivity
                // The phone-binding screen is started on top of the account-safety screen, which
                // stays open behind it.
                val intent = Intent(a, PhoneBindActivity::class.java)
                a.startActivity(intent)
            }

            24 -> {
                val a = target as CancelAccountActivity
                a.finish()
            }

            25 -> {
                val a = target as PhoneBindActivity
                // Only the verification-code field is cleared; other fields on the screen keep
                // their values.
                a.binding.etCode.setText("")
            }

            26 -> {
                val a = target as PhoneChangeActivity
                // A disabled tvGetCode blocks the request, so clicks while it is disabled send
                // nothing. Kind 26 sends type "changephone" and replies go to SendCodeCallback;
                // kind 27 below sends "newphone" and replies go to SendCodeListener. Both send the
                // activity's tel.
                if (a.binding.tvGetCode.isEnabled()) (EasyHttp.post(a)
                    .api(SignCodeApi().setTel(a.tel).setType("changephone")))
                    .request(SendCodeCallback(a))
            }

            27 -> {
                val a = target as PhoneChangeSecondActivity
                if (a.binding.tvGetCode.isEnabled()) (EasyHttp.post(a)
                    .api(SignCodeApi().setTel(a.tel).setType("newphone")))
                    .request(SendCodeListener(a))
            }

            28 -> {
                val a = target as PrivateSettingActivity
                a.finish()
            }

            else -> {
                // This branch takes every kind not listed above, negative values included. The
                // clicked view is passed along so handleClick can tell which view on the
                // certificate screen was pressed.
                CertificateInfoImageActivity.handleClick(target as CertificateInfoImageActivity, view)
            }
        }
    }
}
