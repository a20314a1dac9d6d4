/*
 * Sets an observer's onNext so that each payment-result event goes to a new
 * FaceVerifyStateHandler, which acts only when the payment succeeded.
 */
package com.zalmevex.zanzan.ui.login

import com.zalmevex.zanzan.util.CallbackObserver

internal class AuthCostFaceSubscriber(val activity: AuthCostActivity) : (CallbackObserver<WechatPayResultEvent>) -> Unit {
    override fun invoke(p1: CallbackObserver<WechatPayResultEvent>) {
        subscribe(p1)
    }
    private fun subscribe(receiver: CallbackObserver<WechatPayResultEvent>) {
        receiver.onNext = { FaceVerifyStateHandler(this).invoke(it) }
    }
}
