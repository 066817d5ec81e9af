/*
 * Builds a clock-in from a single picked photo or video. pickMedia chooses the picker based on
 * type. A picked photo arrives through ImageSelectActivity's callback, and a picked video arrives
 * through onActivityResult, where it is resolved to a file path. upload then clears mediaUrl and
 * starts a FetchStsApi request, whose token listener takes the path together with an
 * UploadListener. When the latest upload finishes, mediaUrl is set. submit refuses to send until
 * mediaUrl is set. On success it posts a RefreshEvent and finishes.
 */
package com.business.module.school.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.MediaStore
import android.view.View
import app.databinding.ClockInDetailBinding
import app.media.PhotoUploadTokenListener
import app.media.UploadListener
import app.media.VideoUploadTokenListener
import app.setting.listener.MultiActionClickListener
import app.setting.listener.MultiClickListener
import com.bumptech.glide.Glide
import com.business.api.school.ClockInApi
import com.business.api.upload.FetchStsApi
import com.business.base.AbsMvpActivity
import com.business.base.BaseMvpView
import com.business.base.BasePresenter
import com.business.base.net.HttpData
import com.business.bean.ClassBean
import com.business.utils.image.ImageSelectActivity
import com.gyf.immersionbar.ImmersionBar
import com.hjq.http.EasyHttp
import com.hjq.http.listener.OnHttpListener
import com.hjq.toast.Toaster
import event.RefreshEvent
import org.greenrobot.eventbus.EventBus
import java.io.File
import java.io.IOException
import java.util.ArrayList

/**
 * 打卡：选一张图片或一段视频，上传后提交打卡（s_type 1 图片、2 视频，s_content 为上传地址），
 * 可选是否公开，提交后通知打卡列表刷新。
 */
class ClockInDetailActivity : AbsMvpActivity<BasePresenter>(), BaseMvpView {
    lateinit var binding: ClockInDetailBinding
    lateinit var classInfo: ClassBean.ClassInfo
    /** ClockInDetailType.TYPE_PHOTO or TYPE_VIDEO. */
    var type = ClockInDetailType.TYPE_PHOTO
    /** The uploaded photo or video URL, null until the upload finishes. */
    var mediaUrl: String? = null
    /**
     * Raised on every upload. Each listener keeps its own number so that a stale upload cannot set
     * mediaUrl.
     */
    private var uploadSeq = 0

    companion object {
        /**
         * Request code for the system video picker. onActivityResult ignores any other code.
         */
        const val REQUEST_VIDEO = 1001

        @JvmStatic
        fun actionStart(activity: Activity?, classInfo: ClassBean.ClassInfo?, type: Int) {
            // A null activity starts nothing.
            activity?.startActivity(Intent(activity, ClockInDetailActivity::class.java).apply {
                putExtra("classInfo", classInfo)
                putExtra("type", type)
            })
        }

        /** Title bar back button (MultiClickListener 6). */
        @JvmStatic
        fun handleClick(activity: ClockInDetailActivity, view: View) {
            activity.finish()
        }

        /** Submit button (MultiActionClickListener 3). */
        @JvmStatic
        fun onClick(activity: ClockInDetailActivity, view: View) {
            activity.submit()
        }
    }

    override fun createPresenter(context: Context): BasePresenter = BasePresenter(context)

    override fun getLayoutId(): Int = 0

    override fun initView() {
        binding = ClockInDetailBinding.inflate(layoutInflater)
        setContentView(binding.root)
        ImmersionBar.setTitleBar(this, binding.titleBar.rootLayout)
        binding.titleBar.backButton.setOnClickListener(MultiClickListener(6, this))
        binding.submitButton.setOnClickListener(MultiActionClickListener(3, this))
        // Each tap on the preview picks again, and a new upload replaces the previous one.
        binding.mediaImage.setOnClickListener { pickMedia() }
    }

    override fun initData() {
        // A missing extra makes this cast throw, because the target type is non-null.
        classInfo = intent.getSerializableExtra("classInfo") as ClassBean.ClassInfo
        type = intent.getIntExtra("type", ClockInDetailType.TYPE_PHOTO)
        binding.titleBar.titleText.text = if (type == ClockInDetailType.TYPE_VIDEO) "视频打卡" else "图片打卡"
    }

    fun pickMedia() {
        // A video comes back in onActivityResult, while a photo comes back in the callback below.
        if (type == ClockInDetailType.TYPE_VIDEO) {
            startActivityForResult(Intent(Intent.ACTION_GET_CONTENT).setType("video/*"), REQUEST_VIDEO)
        } else {
            ImageSelectActivity.start(this, 1, object : ImageSelectActivity.OnPhotoSelectListener {
                override fun onSelected(list: ArrayList<String>) {
                    // An empty selection is ignored, and only the first path is used.
                    if (list.isNotEmpty()) {
                        val path = list[0].toString()
                        Glide.with(this@ClockInDetailActivity).load(path).into(binding.mediaImage)
                        upload(path)
                    }
                }
            })
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        val uri = data?.data
        // A cancelled pick, an intent with no uri or a different request code does nothing.
        if (requestCode == REQUEST_VIDEO && resultCode == Activity.RESULT_OK && uri != null) {
            // The picked uri is resolved first to its own file path; if that fails, a copy is made
            // in the cache, and if that also fails, the method returns with no preview and no
            // upload. The preview loads the uri itself, while the upload uses the resolved path.
            val path = pathOf(uri) ?: copyToCache(uri) ?: return
            Glide.with(this).load(uri).into(binding.mediaImage)
            upload(path)
        }
    }

    /** The file path behind a picked video: a file uri's own path, or MediaStore's DATA column. */
    private fun pathOf(uri: Uri): String? {
        // A file uri already carries the path. Any other scheme is queried through the content
        // resolver.
        if (uri.scheme == "file") {
            return uri.path
        }
        // A null cursor, an empty cursor or a null DATA value all give null, which makes the
        // caller fall back to copyToCache. use closes the cursor.
        contentResolver.query(uri, arrayOf(MediaStore.Video.Media.DATA), null, null, null)?.use { cursor ->
            if (cursor.moveToFirst()) {
                return cursor.getString(0)
            }
        }
        return null
    }

    /** Copies a picked uri without a file path into the cache dir and returns the copy's path. */
    private fun copyToCache(uri: Uri): String? {
        // A null stream or an IOException gives null. The temp file is created in cacheDir with
        // the default ".tmp" suffix, and the settings screen's cache clearing also deletes these
        // copies.
        return try {
            val input = contentResolver.openInputStream(uri) ?: return null
            val file = File.createTempFile("clock_in", null, cacheDir)
            input.use { source -> file.outputStream().use { source.copyTo(it) } }
            file.path
        } catch (e: IOException) {
            null
        }
    }

    fun upload(path: String) {
        // Clearing the URL first keeps submit blocked until this new upload finishes.
        mediaUrl = null
        val seq = ++uploadSeq
        val listener = object : UploadListener {
            override fun onProgress(currentSize: Long, totalSize: Long) {
            }

            override fun onFinish(url: String) {
                // For example, if upload 1 is still running when upload 2 starts, uploadSeq
                // becomes 2. Upload 1's late onFinish sees 1 != 2 and is dropped.
                if (seq == uploadSeq) {
                    mediaUrl = url
                }
            }

            override fun onStart() {
            }

            // A failed upload only shows the message, so mediaUrl stays null and submit keeps
            // refusing.
            override fun onError(message: String) {
                Toaster.show(message)
            }
        }
        if (type == ClockInDetailType.TYPE_VIDEO) {
            // Both media kinds fetch a token first. Only the token listener differs, and it
            // receives the upload listener and the path.
            EasyHttp.post(this).api(FetchStsApi()).request(VideoUploadTokenListener(listener, path))
        } else {
            EasyHttp.post(this).api(FetchStsApi()).request(PhotoUploadTokenListener(listener, path))
        }
    }

    /**
     * Requires a finished upload. Null class_id or col_id values are sent as 0, and is_public is 1
     * when the box is checked and 0 otherwise.
     */
    fun submit() {
        val url = mediaUrl
        if (url == null) {
            Toaster.show(if (type == ClockInDetailType.TYPE_VIDEO) "请选择视频" else "请选择图片")
            return
        }
        // The list shows s_type 1 as a picture and any other value as a video.
        EasyHttp.post(this).api(
            ClockInApi().setClass_id(classInfo.class_id ?: 0).setCol_id(classInfo.col_id ?: 0)
                .setS_content(url).setS_type(if (type == ClockInDetailType.TYPE_VIDEO) 2 else 1)
                .setIs_public(if (binding.publicCheck.isChecked) 1 else 0)
        ).request(object : OnHttpListener<HttpData<Any>?> {
            override fun onHttpSuccess(result: HttpData<Any>?) {
                Toaster.show("打卡成功")
                // The RefreshEvent is posted before finishing, so subscribers can reload the
                // clock-in list.
                EventBus.getDefault().post(RefreshEvent())
                finish()
            }

            override fun onHttpFail(e: Exception?) {
                // On failure the page stays open with its uploaded media, so the user can submit
                // again.
                Toaster.show(e?.message)
            }
        })
    }
}
