package com.zalmevex.zanzan.ui.home

import com.zalmevex.zanzan.ui.home.data.model.MainParameter
import com.zalmevex.zanzan.ui.home.data.model.MainUser
import com.zalmevex.zanzan.util.CallbackObserver

/**
 * 数据加载订阅器
 */
internal class DataLoadSubscriber(val activity: HomeActivity) : (CallbackObserver<Pair<MainParameter, List<MainUser>>>) -> Unit {
    /**
     * Each loaded pair goes to DataUpdateHandler, and each error goes to DataLoadErrorHandler.
     */
    override fun invoke(observer: CallbackObserver<Pair<MainParameter, List<MainUser>>>) {
        observer.onNext = DataUpdateHandler(this)
        observer.onError = DataLoadErrorHandler(this)
    }

}
