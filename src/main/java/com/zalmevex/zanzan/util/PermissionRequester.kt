/*
 * Requests Android runtime permissions for the activity set by setActivity and answers each
 * request through a callback stored under its request code. The activity must forward its
 * onRequestPermissionsResult here. Permissions refused with no rationale to show lead to a
 * non-cancelable dialog whose settings and cancel buttons both report false through the shared
 * callbacks map; release drops the activity and all callbacks.
 */
package com.zalmevex.zanzan.util

import android.content.pm.PackageManager
import android.support.v4.app.ActivityCompat
import android.support.v4.content.ContextCompat
import android.support.v7.app.AlertDialog
import com.zalmevex.zanzan.R
import com.zalmevex.zanzan.base.BasicActivity

/**
 * 权限请求工具类
 */
class PermissionRequester {

    internal var activity: BasicActivity? = null
    /**
     * Keyed by request code; a later request with the same code replaces the earlier callback, and
     * entries stay until release.
     */
    internal val callbacks = HashMap<Int, (Boolean) -> Unit>()

    fun setActivity(activity: BasicActivity) {
        this.activity = activity
    }

    fun release() {
        activity = null
        callbacks.clear()
    }

    /**
     * 将权限请求结果委托给PermissionRequester来回调处理，
     * 在Activity的onRequestPermissionsResult回调方法中调用。
     * @param requestCode 请求权限时传递的请求码，与申请权限时一致
     * @param permissions 申请的权限
     * @param grantResults 权限申请结果
     */
    fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        val denyPermissions = ArrayList<String>()
        for (permission in permissions) {
            if (ContextCompat.checkSelfPermission(activity!!, permission) == PackageManager.PERMISSION_DENIED) {
                if (!ActivityCompat.shouldShowRequestPermissionRationale(activity!!, permission)) {
                    //权限被拒绝且选中了“不再提示”
                    denyPermissions.add(permission)
                }
            }
        }
        // When any permission is blocked the callback is left to the dialog buttons, which both
        // pass false.
        if (denyPermissions.isNotEmpty()) {
            AlertDialog.Builder(activity!!).apply {
                setTitle(activity!!.getString(R.string.text_permissions_denied, denyPermissions))
                setPositiveButton(activity!!.getString(R.string.button_ok), SettingsClickListener(this@PermissionRequester, requestCode))
                setNegativeButton(activity!!.getString(R.string.button_cancel), CancelClickListener(this@PermissionRequester, requestCode))
                setCancelable(false)
            }.show()
        } else {
            // Example: results [GRANTED, DENIED] give false; an empty results array gives true.
            callbacks[requestCode]?.invoke(grantResults.all { it == PackageManager.PERMISSION_GRANTED })
        }
    }

    /**
     * 请求一个或多个权限
     * @param requestCode 权限请求码，为唯一标识该权限请求
     * @param permissions 权限
     * @param block 权限请求成功与否的回调
     */
    fun requestPermissions(requestCode: Int, permissions: Array<out String>, block: (Boolean) -> Unit) {
        val finalRequestPermissions = ArrayList<String>()
        for (permission in permissions) {
            if (ContextCompat.checkSelfPermission(activity!!, permission) == PackageManager.PERMISSION_DENIED) {
                finalRequestPermissions.add(permission)
            }
        }
        val array = finalRequestPermissions.toTypedArray()
        // Already-granted permissions are filtered out, so when none remain block(true) runs at
        // once without a system prompt.
        if (array.isNotEmpty()) {
            callbacks[requestCode] = block
            ActivityCompat.requestPermissions(activity!!, array, requestCode)
        } else {
            block(true)
        }
    }
}
