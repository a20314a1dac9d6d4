package com.zalmevex.zanzan.util

import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.PackageInfo
import android.content.res.Resources
import android.os.Build
import android.os.Environment
import android.provider.Settings
import android.telephony.TelephonyManager
import java.io.File

/**
 * Device and app facts: the request headers, the package, the screen and the app folder.
 */
object DeviceUtils {

    /**
     * The IMEI where the phone permission gives it, else the Android id; never null.
     */
    @SuppressLint("MissingPermission", "HardwareIds")
    fun getImei(context: Context): String {
        // deviceId throws SecurityException without the phone permission. That case and a missing
        // service fall back to the Android id, then to "".
        val imei = try {
            (context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager?)?.deviceId
        } catch (e: SecurityException) {
            null
        }
        return imei ?: Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID) ?: ""
    }

    fun getVersionCode(context: Context): Int = getPackageInfo(context).versionCode

    fun getOsRelease(): String = Build.VERSION.RELEASE

    fun getManufacturer(): String = Build.MANUFACTURER

    fun getDeviceModel(): String = Build.MODEL

    @JvmStatic
    fun getPackageInfo(context: Context): PackageInfo =
        context.packageManager.getPackageInfo(context.packageName, 0)

    fun getVersionName(context: Context): String = getPackageInfo(context).versionName

    /**
     * Adding 0.5 rounds to the nearest pixel: 1.5 dp at density 3 gives 4.5 + 0.5 = 5 px. Uses the
     * system density, not a context's.
     */
    @JvmStatic
    fun dp2px(dp: Float): Int = (dp * Resources.getSystem().displayMetrics.density + 0.5f).toInt()

    fun getScreenWidth(context: Context): Int = context.resources.displayMetrics.widthPixels

    /**
     * The app's folder on external storage, made when missing.
     */
    fun getAppDir(): String {
        // The result of mkdirs is ignored, so the path is returned whether the folder exists, was
        // made, or could not be made.
        val dir = File(Environment.getExternalStorageDirectory(), "50M")
        dir.mkdirs()
        return dir.absolutePath
    }
}
