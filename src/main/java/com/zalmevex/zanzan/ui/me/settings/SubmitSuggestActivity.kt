package com.zalmevex.zanzan.ui.me.settings

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.support.v7.app.AlertDialog
import com.jakewharton.rxbinding2.view.clicks
import com.jakewharton.rxbinding2.widget.textChanges
import com.zalmevex.zanzan.R
import com.zalmevex.zanzan.base.BasicContentActivity
import com.zalmevex.zanzan.ui.me.MeRequester
import com.zalmevex.zanzan.util.DeviceUtils2
import com.zalmevex.zanzan.util.ImageLoader
import com.zalmevex.zanzan.util.ioToUi
import kotlinx.android.synthetic.main.activity_submit_suggest.*
import top.zibin.luban.Luban

class SubmitSuggestActivity : BasicContentActivity() {

    companion object {
        /**
         * feedbackType 1 gives the suggestion form; any other value gives the bug report form.
         */
        fun start(context: Context, feedbackType: Int) {
            val intent = Intent(context, SubmitSuggestActivity::class.java)
            intent.putExtra("feedback_type", feedbackType)
            context.startActivity(intent)
        }
    }

    /**
     * Starts empty and may become null from the result intent; both mean no image.
     */
    var imagePath: String? = ""

    val feedbackType: Int by lazy(FeedbackTypeProvider(this))

    private val viewModel: MeRequester by lazy(SuggestViewModelFactory(this))

    val loadingDialog: AlertDialog by lazy(SubmitSuggestDialogProvider(this))

    /**
     * Request code 21 is the only result handled, and only when it returns RESULT_OK.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                21 -> {
                    imagePath = data?.getStringExtra("image_Path")
                    // A blank or missing path leaves the previous preview in place.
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
        relPhotoView.clicks().bindSubscribeUntilDestroy(SuggestSubmitBlock(this))
        etTextView.textChanges().bindSubscribeUntilDestroy(SuggestTextSubscriber(this))
        moreView.clicks().bindSubscribeUntilDestroy(SubmitClickSubscriber(this))
    }

    // Compresses the selected image into the app directory before it is sent
    fun showShareSheet() {
        // Compression output goes to the app directory; the filter and listener receive this
        // activity.
        val capturePortrait = Luban.with(this)
        capturePortrait.load(imagePath)
        // Images under 100 KB are passed through uncompressed.
        capturePortrait.ignoreBy(100)
        capturePortrait.setTargetDir(DeviceUtils2.getAppDir())
        capturePortrait.filter(GifFilter)
        capturePortrait.setCompressListener(ImageCompressListener(this))
        capturePortrait.launch()
    }

    fun submitRequest(description: String, contact: String, image: String?) {
        // Request start and end hooks are attached, and the subscription ends when the activity is
        // destroyed.
        viewModel.submitFeedback(description, contact, image).ioToUi().doOnSubscribe(ShowDialogConsumer(this)).doFinally(HideDialogAction(this)).bindSubscribeUntilDestroy(SubmitSuggestBlock(this))
    }

    override fun setupContentViewId(): Int {
        return R.layout.activity_submit_suggest
    }

    inner class SubmitCallback : app.oss.upload.OssUploader.UploadCallback {
        val activity: SubmitSuggestActivity get() = this@SubmitSuggestActivity

        override fun onFailure(errorCode: Int) {
            // Failure may arrive on another thread, so the UI action runs on the main thread.
            runOnUiThread(UploadFailedRunnable(this))
        }

        /**
         * The description is prefixed with a bracketed type tag, for example "[BUG提醒]描述:..." for
         * type 2.
         */
        override fun onSuccess(i: Int, imageUrl: String?, url: String?) = runOnUiThread {
            // The upload may call back off the main thread, and the submit shows a dialog.
            val stringBuffer = StringBuffer()
            if (feedbackType == 1) {
                stringBuffer.append("[意见反馈]")
            } else {
                stringBuffer.append("[BUG提醒]")
            }
            stringBuffer.append("描述:" + etTextView.text.toString())
            timber.log.Timber.d("=====>" + stringBuffer.toString())
            // The image url is sent as a one-element JSON array; a null url throws here.
            submitRequest(stringBuffer.toString(), etContact.text.toString(), com.google.gson.Gson().toJson(arrayOf(url!!)))
        }

        override fun onProgress(i: Int, bytesWritten: Long, contentLength: Long) {

        }
    }
}
