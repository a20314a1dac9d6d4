/*
 * Decides where the app goes after launch. It requests four runtime permissions, then sends the
 * cached access token to viewModel.fetchInit and passes the result to InitRequest.
 * routeByUserState chooses splash, sign-in, profile setup or home. Each navigate method keeps this
 * screen up until 1.5 s after startTime, then starts the target and finishes. prepareUpdate,
 * downloadApk and installApk fetch and install a new APK, and download progress, completion and
 * errors return as ApkDownloadedEvent on RxBus.
 */
package com.zalmevex.zanzan.ui.launcher

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.provider.Settings
import android.support.v4.content.FileProvider
import android.support.v7.app.AlertDialog
import android.widget.ProgressBar
import android.widget.Toast
import com.zalmevex.zanzan.R
import com.zalmevex.zanzan.base.BasicActivity
import com.zalmevex.zanzan.ui.home.ApkDownloadedEvent
import com.zalmevex.zanzan.ui.home.DownloadState
import com.zalmevex.zanzan.ui.home.HomeActivity
import com.zalmevex.zanzan.ui.login.LoginRepository
import com.zalmevex.zanzan.ui.login.SignInActivity
import com.zalmevex.zanzan.ui.login.UserMessaeActivity
import com.zalmevex.zanzan.ui.login.UserSexActivity
import com.zalmevex.zanzan.ui.login.data.model.VersionInfo
import com.zalmevex.zanzan.util.PreferenceDelegate
import com.zalmevex.zanzan.util.RxBus
import com.zalmevex.zanzan.util.UserCache
import com.zalmevex.zanzan.util.ioToUi
import com.zalmevex.zanzan.util.observeUi
import com.zalmevex.zanzan.util.subscribeIo
import io.reactivex.Observable
import java.io.File
import java.util.concurrent.TimeUnit

class LauncherActivity : BasicActivity() {

    companion object {
        /**
         * Set once, when the class is first initialised in the process. A launcher recreated later
         * in the same process sees more than 1.5 s elapsed and navigates at once.
         */
        private var startTime: Long = System.currentTimeMillis()
    }

    private val viewModel: LoginRepository by lazy { RepositoryProvider(this)() }

    /**
     * Read from sp_is_splash on first access, default false, and cached from then on.
     * SplashActivity.markSplashShown writes true under the same key.
     */
    val isSplash: Boolean by lazy {
        val splashShown: Boolean by PreferenceDelegate(this, "sp_is_splash", false)
        splashShown
    }

    /**
     * The ERROR branch in onCreate reads versionInfo, updateRequired and pendingLoginState to show
     * the update dialog again.
     */
    var versionInfo: VersionInfo? = null
    var updateRequired = false
    var pendingLoginState = 0
    /**
     * Keeps the APK while the user is on the unknown-sources settings screen, so onActivityResult
     * can install it.
     */
    private var pendingApk: File? = null

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Request code 2 matches the one installApk uses for that settings screen.
        if (resultCode == Activity.RESULT_OK && requestCode == 2) {
            pendingApk?.let { openApkInstaller(it) }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_launcher)
        val requestCode = 3
        val permissions = arrayOf(Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.RECORD_AUDIO,
                Manifest.permission.WRITE_EXTERNAL_STORAGE)
        requestPermissionsThen(requestCode, permissions) {
            // Refused permissions close the app, which asks again at the next start.
            if (it) fetchInit(UserCache.loadAccessToken(this@LauncherActivity).access_token) else finish()
        }
        // DOWNLOADING and COMPLETED events must carry their progress bar or file, or !! throws.
        // Other states are ignored.
        bindSubscribeToLifecycle(RxBus.observe(ApkDownloadedEvent::class.java).observeUi(), {
            when(it.state)
            {
                DownloadState.DOWNLOADING -> it.progressBar!!.progress = it.progress
                DownloadState.COMPLETED -> {
                    installApk(it.apkFile!!)
                }
                DownloadState.ERROR -> {
                    Toast.makeText(this,"下载失败，请重试",Toast.LENGTH_SHORT).show()
                    // If versionInfo is null, only the toast appears.
                    versionInfo?.run {
                        showUpdateDialog(this,updateRequired,pendingLoginState)
                    }
                }
                else -> {

                }
            }
        })
    }

    fun prepareUpdate(versionInfo: VersionInfo) {
        // Example: app name Zan, versionName 1.2 and versionCode 12 give Zan-v1.2+12.apk in public
        // Downloads, with the temporary file Zan-v1.2+12.apk.dl.
        val fileName = "${getString(R.string.app_name)}-v${versionInfo.versionName}+${versionInfo.versionCode}.apk"
        val targetFile = File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), fileName)
        val tempFile = File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "$fileName.dl")
        // A file already saved under the final name is installed without downloading it again.
        if (targetFile.exists()) {
            installApk(targetFile)
        } else {
            downloadApk(versionInfo, targetFile, tempFile)
        }
    }

    private fun fetchInit(accessToken: String) {
        bindSubscribeUntilDestroy(viewModel.fetchInit(accessToken).ioToUi(), InitRequest(this)::setupInitRequest)
    }

    /**
     * An unseen splash comes first. A logged-in user with loginState 1 is routed by profile: sex 0
     * goes to UserSexActivity, a null or blank nickname or headimg goes to UserMessaeActivity, and
     * anyone else goes home. Any other loginState, or no login, goes to sign-in.
     */
    fun routeByUserState(loginState: Int) {
        if (!isSplash) {
            navigateToSplash()
        } else if (UserCache.isLoggedIn(this)) {
            if (loginState == 1)
            {
                UserCache.loadUserProfile(this).run {
                    if (sex == 0){
                        navigateToUserSex()
                    } else if (nickname.isNullOrBlank() || headimg.isNullOrBlank()) {
                        navigateToUserMessage()
                    } else {
                        navigateToHome()
                    }
                }
            }
            else {
                navigateToSignIn()
            }
        } else {
            navigateToSignIn()
        }
    }


    // Navigates right away once the launcher has been shown for 1.5 s, otherwise waits for the rest
    fun navigateToUserMessage() {
        val elapsedTime = System.currentTimeMillis() - startTime
        if (elapsedTime > 1500) {
            UserMessaeActivity.start(this)
            finish()
        }else {
            // Example: 400 ms after startTime the timer waits 1500 − 400 = 1100 ms. The clock is
            // read again here, so the wait can be slightly shorter than elapsedTime implies.
            val delay = 1500 - System.currentTimeMillis() + startTime
            bindSubscribeToLifecycle(Observable.timer(delay, TimeUnit.MILLISECONDS).observeUi(), NavigateToUserMessage(this)::onDelayFinished)
        }
    }


    /**
     * navigateToHome, navigateToUserSex, navigateToSignIn and navigateToSplash use the same timing
     * and differ only in target and callback.
     */
    fun navigateToHome() {
        val elapsedTime = System.currentTimeMillis() - startTime
        if (elapsedTime > 1500) {
            HomeActivity.start(this)
            finish()
        }else {
            val delay = 1500 - System.currentTimeMillis() + startTime
            bindSubscribeToLifecycle(Observable.timer(delay, TimeUnit.MILLISECONDS).observeUi(), NavigateToHome(this)::onDelayFinished)
        }
    }


    fun navigateToUserSex() {
        val elapsedTime = System.currentTimeMillis() - startTime
        if (elapsedTime > 1500) {
            UserSexActivity.start(this)
            finish()
        }else {
            val delay = 1500 - System.currentTimeMillis() + startTime
            bindSubscribeToLifecycle(Observable.timer(delay, TimeUnit.MILLISECONDS).observeUi(), NavigateToUserSex(this)::onDelayFinished)
        }
    }


    fun navigateToSignIn() {
        val elapsedTime = System.currentTimeMillis() - startTime
        if (elapsedTime > 1500) {
            SignInActivity.start(this)
            finish()
        }else {
            val delay = 1500 - System.currentTimeMillis() + startTime
            bindSubscribeToLifecycle(Observable.timer(delay, TimeUnit.MILLISECONDS).observeUi(), NavigateToSignIn(this)::onDelayFinished)
        }
    }


    fun navigateToSplash() {
        val elapsedTime = System.currentTimeMillis() - startTime
        if (elapsedTime > 1500) {
            SplashActivity.start(this)
            finish()
        }else {
            val delay = 1500 - System.currentTimeMillis() + startTime
            bindSubscribeToLifecycle(Observable.timer(delay, TimeUnit.MILLISECONDS).observeUi(), NavigateToSplash(this)::onDelayFinished)
        }
    }

    private fun openApkInstaller(file: File) = Intent(Intent.ACTION_VIEW).apply {
        val uri = if (Build.VERSION.SDK_INT >= 24) {
            addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            FileProvider.getUriForFile(this@LauncherActivity, "com.zalmevex.zanzan.provider", file)
        } else {
            Uri.fromFile(file)
        }
        setDataAndType(uri, "application/vnd.android.package-archive")
        addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    }.run { startActivity(this) }

    fun showUpdateDialog(versionInfo: VersionInfo, isUpdateRequired: Boolean, loginState: Int) {
        AlertDialog.Builder(this)
                .setTitle(versionInfo.title)
                .setMessage(versionInfo.changelog)
                .setPositiveButton(R.string.button_ok, UpdateClickListener(this, versionInfo))
                .also {
                    // A required update offers only OK. Because setCancelable(false) blocks back
                    // and outside taps, the user must accept.
                    if (!isUpdateRequired) {
                        it.setNegativeButton(R.string.button_cancel, ChoiceClickListener(this, loginState))
                    }
                }
                .setCancelable(false)
                .show()
    }

    private fun installApk(file: File) {
        // From Android 8.0, APK installs need this app's unknown-sources permission. If it is
        // missing, the file waits in pendingApk while that settings page opens. onActivityResult
        // then resumes the install.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            packageManager.run {
                if (canRequestPackageInstalls()) {
                    openApkInstaller(file)
                } else {
                    pendingApk = file
                    Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES).apply {
                        data = Uri.parse("package:$packageName")
                    }.run { startActivityForResult(this, 2) }
                }
            }
        } else {
            openApkInstaller(file)
        }
    }

    /**
     * Inflated with no parent, which the suppression covers. versionInfo.url must be non-null.
     * DownloadSetup receives the temp file, progress bar, non-cancelable dialog and target file.
     */
    @SuppressLint("InflateParams")
    private fun downloadApk(versionInfo: VersionInfo, targetFile: File, tempFile: File) {
        val view = layoutInflater.inflate(R.layout.dialog_apk_download_progress, null)
        val progressBar = view.findViewById<ProgressBar>(R.id.progressBar)
        val dialog = AlertDialog.Builder(this)
                .setTitle(getString(R.string.text_download_notification_description))
                .setView(view)
                .setCancelable(false)
                .show()
        bindSubscribeUntilDestroy(viewModel.downloadFile(versionInfo.url!!).subscribeIo(), DownloadSetup(tempFile, progressBar, dialog, targetFile)::setupDownload)
    }
}
