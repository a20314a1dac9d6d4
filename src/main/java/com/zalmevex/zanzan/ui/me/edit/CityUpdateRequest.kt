/*
 * Carries the activity plus the chosen city name and code. When it is invoked on a
 * CallbackObserver, it installs the success and error handlers that read these values back.
 */
package com.zalmevex.zanzan.ui.me.edit

import com.zalmevex.zanzan.base.BaseResponse
import com.zalmevex.zanzan.util.CallbackObserver

internal class CityUpdateRequest(
    val activity: EditMeMessageActivity,
    val cityName: String,
    val cityCode: String
) : Function1<CallbackObserver<BaseResponse<String>>, Unit> {
    fun CallbackObserver<BaseResponse<String>>.configure() {
        setOnNext(CityUpdateHandler(this@CityUpdateRequest))
        setOnError(CityUpdateErrorHandler(this@CityUpdateRequest))
    }

    override operator fun invoke(receiver: CallbackObserver<BaseResponse<String>>): Unit = receiver.configure()
}
