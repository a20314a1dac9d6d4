/*
 * Leaves the observer's callbacks untouched. As a singleton object it holds no activity reference
 * and can be shared.
 */
package com.zalmevex.zanzan.ui.home

import com.zalmevex.zanzan.ui.home.data.model.MainParameter
import com.zalmevex.zanzan.ui.home.data.model.MainUser
import com.zalmevex.zanzan.util.CallbackObserver

/**
 * 空操作订阅器
 */
internal object NoOpSubscriber : (CallbackObserver<Pair<MainParameter, List<MainUser>>>) -> Unit {
    override fun invoke(observer: CallbackObserver<Pair<MainParameter, List<MainUser>>>) {

    }

}
