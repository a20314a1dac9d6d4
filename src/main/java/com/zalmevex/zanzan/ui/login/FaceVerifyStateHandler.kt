/*
 * Handles a payment-result event. On success it relabels the play button and reloads the auth
 * status. A failed event changes nothing.
 */
package com.zalmevex.zanzan.ui.login

import android.widget.Button
import app.resource.ViewIds

internal class FaceVerifyStateHandler(private val parent: AuthCostFaceSubscriber) : (WechatPayResultEvent) -> Unit {
    override fun invoke(p1: WechatPayResultEvent) {
        onFaceStateChanged(p1)
    }
    private fun onFaceStateChanged(it: WechatPayResultEvent) {
        if (it.isSuccess) {
            val playView = parent.activity.findViewById<Button>(ViewIds.btnPlayView)
            playView.text = "人脸认证"
            parent.activity.loadAuthStatus()
        }
    }
}
