/*
 * Sets RadarRefreshHandler as onNext, so each tick of the refresh timer refetches nearby users.
 */
package com.zalmevex.zanzan.ui.home

import com.zalmevex.zanzan.util.CallbackObserver

/**
 * 雷达刷新订阅器
 */
internal class RadarRefreshSubscriber(val activity: HomeActivity) : (CallbackObserver<Long>) -> Unit {
    override fun invoke(observer: CallbackObserver<Long>) {
        observer.onNext = RadarRefreshHandler(this)
    }

}
