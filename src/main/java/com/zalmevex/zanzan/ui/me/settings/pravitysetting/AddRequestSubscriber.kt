/*
 * Sets up the observer for an add-address request from AddrAddActivity. On success it shows a
 * toast, returns RESULT_OK with the activity's own intent, and closes the screen. On failure it
 * only shows the error text and the screen stays open.
 */
package com.zalmevex.zanzan.ui.me.settings.pravitysetting

import android.app.Activity
import android.widget.Toast
import com.zalmevex.zanzan.base.BaseResponse
import com.zalmevex.zanzan.util.CallbackObserver
import com.zalmevex.zanzan.util.getErrorMessage

internal class AddRequestSubscriber(private val activity: AddrAddActivity) : Function1<CallbackObserver<BaseResponse<String>>, Unit> {

    override fun invoke(observer: CallbackObserver<BaseResponse<String>>) {
        subscribe(observer)
    }

    fun subscribe(observer: CallbackObserver<BaseResponse<String>>) {
        observer.setOnNext {
            // 添加成功
            Toast.makeText(activity, "添加成功", Toast.LENGTH_SHORT).show()
            // The result is set before finish so that it is delivered to the caller when the
            // activity closes.
            activity.setResult(Activity.RESULT_OK, activity.intent)
            activity.finish()
        }
        observer.setOnError {
            // 添加失败
            Toast.makeText(activity, getErrorMessage(it), Toast.LENGTH_SHORT).show()
        }
    }
}
