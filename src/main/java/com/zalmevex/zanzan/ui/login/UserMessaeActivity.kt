/*
 * Collects a new user's nickname, birthday and avatar. Click and text streams for the back button,
 * name field, birthday field, next button and avatar button are each bound to their own handler in
 * onCreate. A picked image path is stored and previewed in onActivityResult. openImagePicker
 * compresses that path and passes it to CompressCallback. When ImageUploadListener reports the
 * uploaded URL, submitUserInfo sends name, birthday and a one-element JSON avatar array through
 * updateProfile.
 */
package com.zalmevex.zanzan.ui.login

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.support.v7.app.AlertDialog
import android.view.View
import app.oss.upload.OssUploader
import com.google.gson.Gson
import com.jakewharton.rxbinding2.view.clicks
import com.jakewharton.rxbinding2.widget.textChanges
import com.zalmevex.zanzan.base.BasicContentActivity
import com.zalmevex.zanzan.R
import com.zalmevex.zanzan.ui.me.edit.REQUEST_SELECT_IMAGE
import com.zalmevex.zanzan.util.DeviceUtils
import com.zalmevex.zanzan.util.ImageLoader
import com.zalmevex.zanzan.util.UserCache
import com.zalmevex.zanzan.util.ioToUi
import kotlinx.android.synthetic.main.activity_user_messae.*
import top.zibin.luban.Luban
import org.jetbrains.anko.toast
import timber.log.Timber
import java.util.Calendar
import java.util.Date

@Suppress("unused")
class UserMessaeActivity : BasicContentActivity() {

    /**
     * Set by onActivityResult and read later by openImagePicker, so compression uses the most
     * recently picked image.
     */
    var imagePath = ""

    private val viewModel: LoginRepository by lazy(UserMessageModelProvider(this))

    val loadingDialog: AlertDialog by lazy {
        AlertDialog.Builder(this, R.style.custom_dialog_theme)
            .setView(R.layout.dialog_loading)
            .setCancelable(false)
            .create()
    }

    companion object {
        fun start(context: Context) {
            context.startActivity(Intent(context, UserMessaeActivity::class.java))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        getBackView().clicks().bindSubscribeUntilDestroy(UserMessageBackBlock(this))

        // The counter shows the nickname's length against 8.
        etNameView.textChanges().bindSubscribeUntilDestroy(UserMessageNameInputBlock(this))

        //出生年月
        var calendar = Calendar.getInstance()
        // A single Calendar created here is handed to the birthday handler and lives as long as
        // this onCreate's subscriptions.
        etBirthdayView.clicks().bindSubscribeUntilDestroy(UserMessageBirthdayBlock(this, calendar))

        //提交出生信息
        btnUserMsgNextView.clicks().bindSubscribeUntilDestroy(UserMessageSetupHandler(this))

        //上传头像
        btnAddPhoneView.clicks().bindSubscribeUntilDestroy(UserMessageAvatarSubscriber(this))
    }

    /**
     * Moves the current date and time back by sub years. For example, sub 18 on 2 Mar gives 2 Mar
     * eighteen years earlier at the same time. Calendar clamps 29 Feb to 28 Feb in a non-leap
     * target year, and a negative sub moves forward.
     */
    fun getDateYearsAgo(sub: Int): Date {
        val calendar = Calendar.getInstance()
        calendar.add(Calendar.YEAR, -sub)
        return calendar.time
    }

    override fun setupContentViewId() = R.layout.activity_user_messae

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == REQUEST_SELECT_IMAGE) {
                imagePath = data?.getStringExtra("image_Path").toString()

                Timber.d(imagePath)

                if (!imagePath.isBlank()) {
                    // Hides the add-photo hint so the preview replaces it. The image is only shown
                    // here; the upload starts elsewhere.
                    linAddPhotoTipView.visibility = View.INVISIBLE
                    ImageLoader.loadWithoutCache(
                        "file://$imagePath",
                        imgPothoView
                    )
                }
            }
        }
    }

    fun openImagePicker() {
        // Files under 100 KB are left uncompressed, and paths ending in .gif or .GIF fail the
        // filter.
        Luban.with(this)
            .load(imagePath)
            .ignoreBy(100)
            .setTargetDir(DeviceUtils.getAppDir())
            .filter { imagePath ->
                imagePath == null || !(imagePath.endsWith(".gif") || imagePath.endsWith(
                    ".GIF"
                ))
            }
            .setCompressListener(CompressCallback(this))
            .launch()
    }

    inner class ImageUploadListener : OssUploader.UploadCallback {
        val activity: UserMessaeActivity get() = this@UserMessaeActivity

        override fun onSuccess(index: Int, key: String?, url: String?) = runOnUiThread {
            // Reads name and birthday when the upload finishes, so edits made during the upload
            // are sent; on the main thread, as the submit shows a dialog.
            submitUserInfo(url!!, etNameView.text.toString(), etBirthdayView.text.toString())
        }

        override fun onProgress(index: Int, current: Long, total: Long) {
        }

        override fun onFailure(index: Int) {
            runOnUiThread {
                // Dismissing on the main thread lets the user retry the avatar step.
                loadingDialog.dismiss()
                toast("图片上传失败请选择")
            }
        }

    }

    //提交信息

    private fun submitUserInfo(img: String, name: String, birthday: String) {
        val entity = UserCache.loadAccessToken(this)
        val avatars = arrayOf(img)
        // The server takes the avatar as a JSON array, so a single URL u is sent as ["u"].
        val jsonAvatars = Gson().toJson(avatars)

        viewModel.updateProfile(entity.access_token, name, birthday, jsonAvatars)
            .ioToUi()
            .doOnSubscribe { loadingDialog.show() }
            .doFinally { loadingDialog.dismiss() }
            .bindSubscribeUntilDestroy(UserMessageResponseSubscriber(this))
    }
}
