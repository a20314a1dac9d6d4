package com.zalmevex.zanzan.ui.home

import com.zalmevex.zanzan.ui.me.ChangeShareTemplet
import com.zalmevex.zanzan.util.CallbackObserver

/**
 * 分享结果订阅器
 */
internal class ShareResultSubscriber(val activity: HomeActivity) : (CallbackObserver<ChangeShareTemplet>) -> Unit {
    /**
     * Wires share-template results to ShareResultHandler through onNext.
     */
    override fun invoke(observer: CallbackObserver<ChangeShareTemplet>) {
        observer.onNext = ShareResultHandler(this)
    }

}
