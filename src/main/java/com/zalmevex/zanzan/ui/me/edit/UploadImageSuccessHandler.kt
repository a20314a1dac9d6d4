package com.zalmevex.zanzan.ui.me.edit

import android.widget.Toast
import com.zalmevex.zanzan.base.BaseResponse
import com.zalmevex.zanzan.ui.home.UpdateUserEvent
import com.zalmevex.zanzan.util.ImageLoader
import com.zalmevex.zanzan.util.RxBus

/**
 * On a non-1 status the slot gets back previousPic. On success the local file is shown without
 * the cache so the new image is not hidden by an old cached copy.
 */
internal class UploadImageSuccessHandler(private val owner: ProfileUpdateBlock) : Function1<BaseResponse<String>, Unit> {
    fun handleResponse(response: BaseResponse<String>) {
        if (response.status != 1) {
            owner.activity.picArray[owner.activity.itemIndex] = owner.activity.previousPic
            Toast.makeText(owner.activity, response.message, Toast.LENGTH_SHORT).show()
        } else {
            ImageLoader
                .loadWithoutCache("file://" + owner.activity.imagePath, owner.activity.viewArray[owner.activity.itemIndex])
            // Posts an update event so other screens reload the user.
            RxBus.post(UpdateUserEvent(0))
        }
    }

    override operator fun invoke(response: BaseResponse<String>): Unit =
        handleResponse(response)
}
