/*
 * Shows a feedback form that collects a description, a contact and an optional image, then posts
 * them through MeRequester. The feedback type extra chooses the title and the text prefix: 1 means
 * suggestion, and any other value means bug report. A picked image comes back through
 * onActivityResult into imagePath, and compressAndUpload passes it to ImageCompressListener.
 * SubmitCallback builds the request on the UI thread once the upload succeeds.
 */
package com.zalmevex.zanzan.ui.me.settings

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
import com.zalmevex.zanzan.ui.me.MeRequester
import com.zalmevex.zanzan.ui.me.edit.REQUEST_SELECT_IMAGE
import com.zalmevex.zanzan.util.DeviceUtils
import com.zalmevex.zanzan.util.ImageLoader
import com.zalmevex.zanzan.util.ioToUi
import kotlinx.android.synthetic.main.activity_submit_suggest.*
import timber.log.Timber
import top.zibin.luban.Luban

class SubmitSuggestActivity : BasicContentActivity() {

    companion object {
        fun start(context: Context, feedbackType: Int) {
            val intent = Intent(context, SubmitSuggestActivity::class.java)
            // Callers in this package pass 1 for suggestions and 2 for bug reports. Only 1 is
            // tested, so any other value gets the bug-report title and prefix.
            intent.putExtra("feedback_type", feedbackType)
            context.startActivity(intent)
        }
    }

    /**
     * Starts empty rather than null, but onActivityResult sets it to null when the result carries
     * no "image_Path" extra.
     */
    var imagePath: String? = ""

    val feedbackType: Int by lazy(FeedbackTypeProvider(this))

    private val viewModel: MeRequester by lazy(SuggestViewModelFactory(this))

    val loadingDialog: AlertDialog by lazy(SubmitSuggestDialogProvider(this))

    /**
     * Request code REQUEST_SELECT_IMAGE is the only result handled, and only when it returns RESULT_OK.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                REQUEST_SELECT_IMAGE -> {
                    imagePath = data?.getStringExtra("image_Path")
                    // Only a non-blank path is previewed, yet a null or blank result still
                    // overwrites the earlier imagePath.
                    if (imagePath?.isNotBlank() == true) {
                        ImageLoader.loadWithoutCache("file://$imagePath", imgView)
                    }
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        if (feedbackType == 1) {
            setTitle("意见反馈")
        } else {
            setTitle("BUG提醒")
        }
        setMore("提交")

        backView.clicks().bindSubscribeUntilDestroy {
            setOnNext {
                finish()
            }
        }
        relPhotoView.clicks().bindSubscribeUntilDestroy(SuggestPhotoBlock(this))
        etTextView.textChanges().bindSubscribeUntilDestroy(SuggestTextSubscriber(this))
        moreView.clicks().bindSubscribeUntilDestroy(SubmitClickSubscriber(this))
    }

    // Compresses the selected image into the app directory before it is sent
    fun compressAndUpload() {
        val builder = Luban.with(this)
        builder.load(imagePath)
        // Luban skips compressing files below this size, measured in kilobytes, so images under
        // 100 KB are used as they are.
        builder.ignoreBy(100)
        builder.setTargetDir(DeviceUtils.getAppDir())
        builder.filter(GifFilter)
        builder.setCompressListener(ImageCompressListener(this))
        // Compression runs asynchronously, and its outcome arrives in ImageCompressListener rather
        // than here.
        builder.launch()
    }

    fun submitRequest(description: String, contact: String, image: String?) {
        // ShowDialogConsumer runs on subscription and HideDialogAction runs in doFinally, which
        // RxJava calls after completion, error or disposal, so the dialog is hidden in each case.
        viewModel.submitFeedback(description, contact, image).ioToUi().doOnSubscribe(ShowDialogConsumer(this)).doFinally(HideDialogAction(this)).bindSubscribeUntilDestroy(SubmitSuggestBlock(this))
    }

    override fun setupContentViewId(): Int {
        return R.layout.activity_submit_suggest
    }

    /**
     * Receives the upload outcome. Success submits the feedback with the returned object key, and
     * failure is passed to UploadFailedRunnable on the UI thread.
     */
    inner class SubmitCallback : OssUploader.UploadCallback {
        val activity: SubmitSuggestActivity get() = this@SubmitSuggestActivity

        override fun onFailure(index: Int) {
            runOnUiThread(UploadFailedRunnable(this))
        }

        override fun onSuccess(index: Int, localFilePath: String?, objectKey: String?) = runOnUiThread {
            // The upload may call back off the main thread, and the submit shows a dialog.
            val stringBuffer = StringBuffer()
            // For example, type 1 with the text "slow" builds "[意见反馈]描述:slow", with no separator
            // between the two parts.
            if (feedbackType == 1) {
                stringBuffer.append("[意见反馈]")
            } else {
                stringBuffer.append("[BUG提醒]")
            }
            // Only the description goes into the prefixed message, while the contact field is sent
            // as its own argument.
            stringBuffer.append("描述:" + etTextView.text.toString())
            Timber.d("=====>" + stringBuffer.toString())
            // The image key is sent as a one-element JSON array; a null key throws here.
            submitRequest(stringBuffer.toString(), etContact.text.toString(), Gson().toJson(arrayOf(objectKey!!)))
        }

        override fun onProgress(index: Int, current: Long, total: Long) {

        }
    }
}
