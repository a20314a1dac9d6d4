/*
 * Sets up the process-wide application object. On create it configures Baidu Mobstat statistics,
 * stores itself in a static holder, then suppresses the hidden-API warning, sets up debug logging,
 * wires the repositories and sets up image loading, and finally initializes RPSDK and NimManager.
 * Both repositories are built on one Retrofit instance from NetworkModule and are exposed as
 * notNull properties, so reading them before onCreate has run throws. Other code reaches the
 * object through instance or from(context).
 */
package com.zalmevex.zanzan.ui

import android.content.Context
import android.os.Build
import android.support.multidex.MultiDexApplication
import app.resource.BuildFlags
import com.alibaba.security.rp.RPSDK
import com.baidu.mobstat.StatService
import com.zalmevex.zanzan.api.NetworkModule
import com.zalmevex.zanzan.ui.login.remote.LoginRemoteApi
import com.zalmevex.zanzan.ui.login.repository.LoginRepository
import com.zalmevex.zanzan.ui.login.remote.api.LoginApiImpl
import com.zalmevex.zanzan.ui.me.network.api.MeApi
import com.zalmevex.zanzan.ui.me.repository.MeRepositoryDelegate
import com.zalmevex.zanzan.ui.me.repository.remote.MeRepositoryImpl
import com.zalmevex.zanzan.util.ImageLoader
import com.zalmevex.zanzan.util.NimManager
import timber.log.Timber
import kotlin.properties.Delegates

class ZanZanApplication : MultiDexApplication() {
    companion object {
        /**
         * Delegates.notNull makes any read before onCreate assigns it throw IllegalStateException.
         */
        var instance: ZanZanApplication by Delegates.notNull()

        fun from(context: Context): ZanZanApplication {
            // The cast throws ClassCastException if the application context is not a
            // ZanZanApplication.
            return context.applicationContext as ZanZanApplication
        }
    }

    /**
     * Assigned in initRepositories, so a read before onCreate reaches that call throws.
     */
    var loginRepository: LoginRepository by Delegates.notNull()
    var meRepository: MeRepositoryDelegate by Delegates.notNull()

    override fun onCreate() {
        StatService.setDebugOn(false)
        StatService.setAppKey("YOUR_BAIDU_MOBSTAT_APP_KEY")
        StatService.setStartType(true)
        StatService.autoTrace(this)
        StatService.setDebugOn(false)
        StatService.setAppKey("YOUR_BAIDU_MOBSTAT_APP_KEY")
        StatService.setStartType(true)
        StatService.autoTrace(this)
        super.onCreate()

        // Assigned before the init helpers run, so code they call can already read instance.
        instance = this
        exemptHiddenApis()
        initLogging()
        initRepositories()
        initServices()

        //阿里实名认证
        RPSDK.initialize(this);
        NimManager.getInstance().init(this)
    }
    /**
     * Android P以上版本处理：关闭隐藏API的警告提示
     */
    private fun exemptHiddenApis() {
        // Android P is the first release that restricts hidden API access.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            // Looks up the String constructor of PackageParser$Package and makes it accessible. A
            // failure is only printed, so the second block below still runs.
            try {
                val declaredConstructor = Class.forName("android.content.pm.PackageParser\$Package")
                        .getDeclaredConstructor(String::class.java)
                declaredConstructor.isAccessible = true
            } catch (e: Exception) {
                e.printStackTrace()
            }
            try {
                // Reaches the live ActivityThread through its static currentActivityThread method,
                // so invoke gets a null receiver.
                val cls = Class.forName("android.app.ActivityThread")
                val declaredMethod = cls.getDeclaredMethod("currentActivityThread")
                declaredMethod.isAccessible = true
                val activityThread = declaredMethod.invoke(null)
                // Setting mHiddenApiWarningShown to true marks the hidden-API warning as already
                // shown for this process.
                val mHiddenApiWarningShown = cls.getDeclaredField("mHiddenApiWarningShown")
                mHiddenApiWarningShown.isAccessible = true
                mHiddenApiWarningShown.setBoolean(activityThread, true)
            } catch (e: Exception) {
                e.printStackTrace()
            }

        }
    }


    private fun initLogging() {
        // A DebugTree is planted only when debugEnabled is set. With no tree planted, Timber log
        // calls produce no output.
        if (BuildFlags.debugEnabled) {
            Timber.plant(Timber.DebugTree())
        }
    }

    private fun initRepositories() {
        // A single Retrofit instance backs both the login API and the me API below.
        val retrofit = NetworkModule.createRetrofit(this)
        val api = retrofit.create(LoginRemoteApi::class.java)
        loginRepository = LoginRepository(LoginApiImpl(api))

        val meApi = retrofit.create(MeApi::class.java)
        meRepository = MeRepositoryDelegate(MeRepositoryImpl(meApi))
    }

    private fun initServices() {
        // Both image-loading setups receive the application context, not an activity.
        NetworkModule.initImageLoader(this)
        ImageLoader.init(this)
    }
}
