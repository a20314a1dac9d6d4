package com.zalmevex.zanzan.ui.launcher

import android.Manifest
import android.content.DialogInterface
import com.zalmevex.zanzan.ui.login.data.model.VersionInfo

/**
 * Dialog button callback that asks for storage permission and then starts the update.
 */
class UpdateClickListener(
    private val activity: LauncherActivity,
    private val info: VersionInfo
) : DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface, which: Int) {
        // Request code 1 identifies this request; the update starts only when permission is
        // granted, and denial does nothing.
        activity.requestPermissionThen(1, Manifest.permission.WRITE_EXTERNAL_STORAGE) {
            if (it) {
                activity.prepareUpdate(info)
            }
        }
    }
}
