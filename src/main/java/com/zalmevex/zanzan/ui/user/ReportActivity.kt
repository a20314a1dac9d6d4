/*
 * Lets the user report another user by entering a reason and optionally attaching one image. The
 * reported id comes from the "user_id" extra that start() writes. The image path arrives through
 * onActivityResult. On submit, text alone is posted at once. With an image, it is first compressed
 * and handed to ReportCompressListener. ImagePickerCallback then handles the upload result, either
 * posting with the uploaded object key or running the failure path. loadingDialog stays visible
 * while the post request runs.
 */
package com.zalmevex.zanzan.ui.user

import org.jetbrains.anko.toast
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.support.v7.app.AlertDialog
import app.oss.upload.OssUploader
import com.google.gson.Gson
import com.jakewharton.rxbinding2.view.clicks
import com.jakewharton.rxbinding2.widget.textChanges
import com.zalmevex.zanzan.R
import com.zalmevex.zanzan.base.BasicContentActivity
import com.zalmevex.zanzan.ui.ZanZanApplication
import com.zalmevex.zanzan.ui.me.edit.REQUEST_SELECT_IMAGE
import com.zalmevex.zanzan.util.DeviceUtils
import com.zalmevex.zanzan.util.ImageLoader
import com.zalmevex.zanzan.util.UserCache
import com.zalmevex.zanzan.util.ioToUi
import com.zalmevex.zanzan.widget.ReportSuccessDialog
import kotlinx.android.synthetic.main.activity_report.*
import top.zibin.luban.Luban

class ReportActivity : BasicContentActivity() {

    @get:JvmName("reportedUserId")
    private val userId by lazy { intent.getIntExtra("user_id", 0) }
    private val viewModel by lazy {
        // Built on first use, so the cached access token is read then and not at creation.
        UserApiClient(ZanZanApplication.from(this).loginRepository, UserCache.loadAccessToken(this).access_token)
    }
    val loadingDialog by lazy {
        // Taps outside cannot close the loading dialog while a request runs.
        AlertDialog.Builder(this, R.style.loadDialog).create().apply { setCanceledOnTouchOutside(false) }
    }
    val reportSuccessDialog by lazy(ReportSuccessDialogCreator(this))
    /**
     * Stays null until a picture is picked, and whether it is blank decides if submitting uploads
     * first.
     */
    var imagePath: String? = null

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // REQUEST_SELECT_IMAGE is the request code this screen handles for a chosen image.
        if (resultCode == Activity.RESULT_OK && requestCode == REQUEST_SELECT_IMAGE) {
            imagePath = data?.getStringExtra("image_Path")
            if (!imagePath.isNullOrBlank()) {
                ImageLoader.loadWithoutCache("file://$imagePath", imgView)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setTitle("举报")
        setMore("提交")

        bindSubscribeUntilDestroy(backView.clicks()) {
            setOnNext { finish() }
        }

        bindSubscribeUntilDestroy(relPhotoView.clicks(), ReportPickImageBlock(this))

        bindSubscribeUntilDestroy(etTextView.textChanges()) {
            // Submit is enabled only while the reason text is non-empty.
            setOnNext { moreView.isEnabled = it.isNotEmpty() }
        }

        // The counter shows how many of the 500 characters are left.
        bindSubscribeUntilDestroy(etTextView.textChanges(), ReportTextBlock(this))

        bindSubscribeUntilDestroy(moreView.clicks()) {
            setOnNext {
                val text = etTextView.text.toString()

                when {
                    // The click handler checks the reason again before anything is sent.
                    text.isEmpty() -> toast(R.string.toast_enter_complaint_reason)

                    // With no image, the report is posted directly with no pictures.
                    imagePath.isNullOrBlank() -> submitReport(text, null)

                    else -> openImagePicker()
                }
            }
        }
    }

    // Compresses the selected image before it is uploaded
    fun openImagePicker() {
        val builder = Luban.with(this)
        builder.load(imagePath)
        // Luban leaves files smaller than 100 KB uncompressed.
        builder.ignoreBy(100)
        builder.setTargetDir(DeviceUtils.getAppDir())
        builder.filter(NonGifFilter)
        // Processing continues in ReportCompressListener once compression finishes.
        builder.setCompressListener(ReportCompressListener(this))
        builder.launch()
    }

    fun submitReport(text: String, pics: Array<String>?) {
        val observable = viewModel
            .postComment(userId, text, pics?.let { Gson().toJson(pics) })
            .ioToUi()
            .doOnSubscribe { loadingDialog.show() }
            .doAfterTerminate { loadingDialog.dismiss() }
        // ReportRequestBinder handles the request's result.
        bindSubscribeUntilDestroy(observable, ReportRequestBinder(this)::bindRequest)
    }

    override fun setupContentViewId() = R.layout.activity_report

    inner class ImagePickerCallback : OssUploader.UploadCallback {
        /**
         * Gives UploadFailureRunnable access to the outer activity.
         */
        val reportActivity: ReportActivity get() = this@ReportActivity

        override fun onFailure(index: Int) {
            // The callback may run off the main thread, so the dialog and toast go through
            // runOnUiThread.
            runOnUiThread(UploadFailureRunnable(this))
        }

        override fun onProgress(index: Int, current: Long, total: Long) {}

        override fun onSuccess(index: Int, localFilePath: String?, objectKey: String?) = runOnUiThread {
            // Like onFailure, this may run off the main thread, and the submit shows a dialog.
            val text = etTextView.text.toString()
            // objectKey must not be null; the uploaded object's key becomes the only picture.
            val url = arrayOf(objectKey!!)
            // The reason is read again at upload time, so edits made during the upload are
            // included.
            submitReport(text, url)
        }
    }

    companion object {
        fun start(context: Context, userId: Int) {
            val intent = Intent(context, ReportActivity::class.java)
            // Written under the same key that the userId property reads.
            intent.putExtra("user_id", userId)
            context.startActivity(intent)
        }
    }
}
