/*
 * Dialog positive-button handler that opens the system details settings page for this app, then
 * reports the request as not granted.
 */
package com.zalmevex.zanzan.util

import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.provider.Settings

/**
 * 跳转应用详情页面
 * @param requestCode PermissionRequester对应的requestCode
 */
internal class SettingsClickListener(
    private val owner: PermissionRequester,
    private val requestCode: Int
) : DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface?, which: Int) {
        try {
            //启动设置页面使用户可以手动去设置权限
            val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            // The uri takes the form package:<packageName>, which targets this app's own details
            // page.
            val uri = Uri.fromParts("package", owner.activity!!.packageName, null)
            intent.data = uri
            owner.activity!!.startActivity(intent)
        } catch (e: Exception) {
            //忽略处理
        } finally {
            // Runs even if launching fails, so the waiting callback always gets false.
            owner.callbacks[requestCode]?.invoke(false)
        }
    }
}
