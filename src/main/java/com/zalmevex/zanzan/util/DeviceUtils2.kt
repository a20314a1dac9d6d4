package com.zalmevex.zanzan.util

import android.content.Context
import android.content.pm.PackageInfo
import android.content.res.Resources
import android.os.Environment
import java.io.File

object DeviceUtils2 {

    @JvmStatic
    fun getPackageInfo2(context: Context): PackageInfo =
        context.packageManager.getPackageInfo(context.packageName, 0)

    fun getVersionName(context: Context): String = getPackageInfo2(context).versionName

    @JvmStatic
    fun dp2px(dp: Float): Int = (dp * Resources.getSystem().displayMetrics.density + 0.5f).toInt()

    fun getScreenWidth(context: Context): Int = context.resources.displayMetrics.widthPixels

    /**
     * The app's folder on external storage, made when missing.
     */
    fun getAppDir(): String {
        val dir = File(Environment.getExternalStorageDirectory(), "50M")
        dir.mkdirs()
        return dir.absolutePath
    }
}
