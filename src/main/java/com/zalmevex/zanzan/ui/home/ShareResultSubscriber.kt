/*
 * Sets ShareResultHandler as onNext, so each share-template change event can reopen the home share
 * dialog.
 */
package com.zalmevex.zanzan.ui.home

import com.zalmevex.zanzan.ui.me.changeShareTemplet
import com.zalmevex.zanzan.util.CallbackObserver

/**
 * 分享结果订阅器
 */
internal class ShareResultSubscriber(val activity: HomeActivity) : (CallbackObserver<changeShareTemplet>) -> Unit {
    override fun invoke(observer: CallbackObserver<changeShareTemplet>) {
        observer.onNext = ShareResultHandler(this)
    }

}
