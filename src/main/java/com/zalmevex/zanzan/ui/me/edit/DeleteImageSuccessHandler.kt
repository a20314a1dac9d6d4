package com.zalmevex.zanzan.ui.me.edit

import android.widget.Toast
import com.zalmevex.zanzan.base.BaseResponse
import com.zalmevex.zanzan.ui.home.UpdateUserEvent
import com.zalmevex.zanzan.util.ImageLoader
import com.zalmevex.zanzan.util.RxBus

/**
 * On a non-1 status the slot gets back its deletedPic. On success the view is cleared and other
 * screens are told the user changed.
 */
internal class DeleteImageSuccessHandler(private val owner: DeleteImageRequest) : Function1<BaseResponse<String>, Unit> {
    fun handleResponse(response: BaseResponse<String>) {
        if (response.status != 1) {
            owner.activity.picArray[owner.activity.picIndex] = owner.activity.deletedPic
            Toast.makeText(owner.activity, response.message, Toast.LENGTH_SHORT).show()
        } else {
            // Loading an empty path without the cache clears the deleted slot's image.
            ImageLoader.loadWithoutCache("", owner.activity.viewArray[owner.activity.picIndex])
            RxBus.post(UpdateUserEvent(0))
        }
    }

    override operator fun invoke(response: BaseResponse<String>): Unit = handleResponse(response)
}
