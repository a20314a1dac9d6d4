package com.zalmevex.zanzan.util

import android.annotation.SuppressLint
import android.content.Context
import android.os.Build
import android.provider.Settings
import android.telephony.TelephonyManager

/**
 * Device facts sent as request headers.
 */
object DeviceUtils {

    /**
     * The IMEI where the phone permission gives it, else the Android id; never null.
     */
    @SuppressLint("MissingPermission", "HardwareIds")
    fun getImei(context: Context): String {
        val imei = try {
            (context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager?)?.deviceId
        } catch (e: SecurityException) {
            null
        }
        return imei ?: Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID) ?: ""
    }

    fun getVersionCode(context: Context): Int = DeviceUtils2.getPackageInfo2(context).versionCode

    fun getOsRelease(): String = Build.VERSION.RELEASE

    fun getManufacturer(): String = Build.MANUFACTURER

    fun getDeviceModel(): String = Build.MODEL
}
