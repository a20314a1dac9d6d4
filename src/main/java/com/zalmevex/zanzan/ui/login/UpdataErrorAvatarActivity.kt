/*
 * Lets a user replace their avatar and go through real-person verification. On creation the cached
 * profile photos are copied into a seven-slot array. A picked image path arrives in
 * onActivityResult, which starts a Luban compression of that path. AvatarUploadListener then
 * receives the uploaded file URL and sends the photo list to the server as JSON through
 * uploadPictures. Separately, loadMeInfo fetches a verification token, startRealNameAuth runs the
 * RPSDK flow with it, and either audit outcome reloads the verification data through loadUserInfo.
 */
package com.zalmevex.zanzan.ui.login

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.support.v7.app.AlertDialog
import android.widget.Toast
import app.oss.upload.OssUploader
import com.alibaba.security.rp.RPSDK
import com.google.gson.Gson
import com.jakewharton.rxbinding2.view.clicks
import com.zalmevex.zanzan.R
import com.zalmevex.zanzan.base.BasicContentActivity
import com.zalmevex.zanzan.ui.home.HomeActivity
import com.zalmevex.zanzan.ui.me.MeRequester
import com.zalmevex.zanzan.ui.me.edit.REQUEST_SELECT_IMAGE
import com.zalmevex.zanzan.ui.user.UserApiClient
import com.zalmevex.zanzan.util.DeviceUtils
import com.zalmevex.zanzan.util.UserCache
import com.zalmevex.zanzan.util.ioToUi
import kotlinx.android.synthetic.main.activity_updata_error_avatar.*
import top.zibin.luban.Luban
import org.jetbrains.anko.toast

@Suppress("unused")
class UpdataErrorAvatarActivity : BasicContentActivity() {

    /**
     * Opens the avatar re-verification screen; from = 1 makes the back button open HomeActivity
     * before finishing.
     */
    companion object {
        fun start(context: Context, from: Int) {
            val intent = Intent(context, UpdataErrorAvatarActivity::class.java)
            intent.putExtra("FROM", from)
            context.startActivity(intent)
        }
    }

    /**
     * Missing intent or missing extra both give 0, so only a caller passing 1 gets the home-screen
     * back behaviour.
     */
    val from by lazy {
        intent?.getIntExtra("FROM", 0) ?: 0
    }

    // The cached profile's photos, so a new avatar replaces slot 0 and keeps the others.
    val picsData: Array<String>? by lazy(UploadPicsProvider(this))

    /**
     * Photo slots in display order. Slot 0 is the one overwritten by a new avatar, and slots not
     * filled from picsData stay null.
     */
    val pics = arrayOfNulls<String>(7)

    /**
     * Written by onActivityResult and read by openImagePicker, so a path must be stored before
     * compression starts.
     */
    private var imagePath = ""

    /**
     * Not cancelable, so back cannot close it while a request runs. It is built lazily on first
     * use and shared by every request on this screen.
     */
    val loadingDialog: AlertDialog by lazy {
        AlertDialog.Builder(this, R.style.custom_dialog_theme)
            .setView(R.layout.dialog_loading)
            .setCancelable(false)
            .create()
    }

    private val loginViewModel: LoginRepository by lazy(LoginRepositoryProvider(this))

    private val userViewModel: UserApiClient by lazy(AvatarApiClientProvider(this))
    private val viewModel: MeRequester by lazy(ProfileApiProvider(this))

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setTitle("真实头像认证")

        // Copies by index, so picsData ["a","b"] gives pics ["a","b",null,null,null,null,null].
        picsData?.let {
            if (it.isNotEmpty()) {
                for (i in it.indices) {
                    pics[i] = it[i]
                }
            }
        }

        btnAvatarAuthNextView.clicks()
            .bindSubscribeUntilDestroy(PictureSelectSubscriber(this))

        btnBlackView.clicks()
            .bindSubscribeUntilDestroy(HomeNavigationSubscriber(this))

        getBackView().clicks()
            .bindSubscribeUntilDestroy {
                setOnNext {
                    if (from == 1) {
                        HomeActivity.start(this@UpdataErrorAvatarActivity)
                    }
                    finish()
                }
            }
    }

    override fun setupContentViewId() = R.layout.activity_updata_error_avatar

    fun loadMeInfo() {
        viewModel.getAuthToken()
            .ioToUi()
            .doOnSubscribe(AvatarShowConsumer(this))
            .doFinally(AvatarDismissAction(this))
            .bindSubscribeUntilDestroy(UploadTokenSubscriber(this))
    }

    //加载用户认证信息
    fun loadUserInfo() {
        // doFinally runs on success, error or disposal, so the dialog shown on subscribe is always
        // dismissed.
        userViewModel.fetchFvData()
            .ioToUi()
            .doOnSubscribe { loadingDialog.show() }
            .doFinally { loadingDialog.dismiss() }
            .bindSubscribeUntilDestroy(FvDataRequestObserver(this))
    }

    //开始真实身份认证
    fun startRealNameAuth(verifyToken: String) {
        // Of the results, AUDIT_PASS and AUDIT_FAIL both reload the verification data,
        // AUDIT_EXCEPTION only shows a toast, and a null or any other result does nothing.
        RPSDK.start(verifyToken, this, object : RPSDK.RPCompletedListener {
            override fun onAuditResult(audit: RPSDK.AUDIT?, code: String?, message: String?) {
                if (audit != null) {
                    when (audit) {
                        RPSDK.AUDIT.AUDIT_PASS -> loadUserInfo() //通过
                        RPSDK.AUDIT.AUDIT_FAIL -> loadUserInfo() //不通过
                        RPSDK.AUDIT.AUDIT_EXCEPTION -> {
                            Toast.makeText(this@UpdataErrorAvatarActivity, "系统异常", Toast.LENGTH_SHORT).show()
                        }
                        else -> {

                        }
                    }
                }
            }
        })
    }

    /**
     * Request code REQUEST_SELECT_IMAGE carries the chosen file path; toString() turns a missing extra into the text
     * "null", which is not blank and still opens the picker.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == REQUEST_SELECT_IMAGE) {
                imagePath = data?.getStringExtra("image_Path").toString()
                if (!imagePath.isBlank()) {
                    openImagePicker()
                }
            }
        }
    }

    fun openImagePicker() {
        // Despite its name, this does not open a picker. It compresses imagePath, leaving files
        // under 100 KB uncompressed and letting through the filter only null paths or names not
        // ending in .gif or .GIF, and hands the result to AvatarUploadCallback.
        Luban.with(this)
            .load(imagePath)
            .ignoreBy(100)
            .setTargetDir(DeviceUtils.getAppDir())
            .filter { imagePath ->
                imagePath == null || !(imagePath.endsWith(".gif") || imagePath.endsWith(
                    ".GIF"
                ))
            }
            .setCompressListener(AvatarUploadCallback(this))
            .launch()
    }

    inner class AvatarUploadListener : OssUploader.UploadCallback {
        val activity: UpdataErrorAvatarActivity get() = this@UpdataErrorAvatarActivity
        /**
         * With no cached photos, only the new URL is sent. Otherwise slot 0 is replaced and all
         * seven slots are sent. For example, ["a","b",null,…] with new URL u becomes
         * ["u","b",null,…].
         */
        override fun onSuccess(index: Int, key: String?, url: String?) {

            if (picsData == null) {
                uploadPics(arrayOf(url!!))
            } else {
                pics[0] = url!!
                uploadPics(pics)
            }
        }

        override fun onProgress(index: Int, current: Long, total: Long) {
        }

        override fun onFailure(index: Int) {
            // Runs on the main thread because the dialog and toast must be touched there. The
            // dialog is dismissed so the user can pick another image.
            runOnUiThread {
                loadingDialog.dismiss()
                toast("图片上传失败请重新选择")
            }
        }
    }

    //上传图片到服务器
    private fun uploadPics(pics: Array<String?>) {
        // The parameter shadows the pics field, so whichever array the caller passes is what gets
        // serialized.
        val userToken = UserCache.loadAccessToken(this).access_token
        val pictures = Gson().toJson(pics)

        loginViewModel.uploadPictures(userToken, pictures)
            .ioToUi()
            .doFinally {
                // The dialog shown before the upload is closed here whether the request succeeds
                // or fails.
                loadingDialog.dismiss()
            }.bindSubscribeUntilDestroy(AvatarUpdateObserver(this))
    }

}
