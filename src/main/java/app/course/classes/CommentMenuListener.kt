/*
 * Handles the menu choices for one long-pressed comment. Reply opens the fragment's popup editor,
 * puts the sender's name in the hint and stores the comment id for the send. Copy puts the comment
 * text on the clipboard and shows a toast, and cancel does nothing.
 */
package app.course.classes

import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import app.callback.CommentActionCallback
import com.business.bean.CommentBean
import com.hjq.toast.Toaster

class CommentMenuListener(
    private  val fragment:CommentFragment,
   private val bean: CommentBean.CommentDetailBean,
   private val activity: Activity): CommentActionCallback {
    override fun onCancel() {
    }

    override fun onReply() {
            // Needs the fragment's view to exist already, since showPopup uses popWiw and edt.
            fragment.showPopup()

            fragment.edt.hint = "回复${bean.send_name}: "
            fragment.replyCommentId = bean.com_id.toInt()
        }

    override fun onCopy() {
            val clipboard = activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            // 创建要存储到剪贴板的数据
            val clip = ClipData.newPlainText("", bean.contents)
            // 将数据设置到剪贴板
            clipboard.setPrimaryClip(clip)
            Toaster.show("已复制到剪贴板")
        }

}
