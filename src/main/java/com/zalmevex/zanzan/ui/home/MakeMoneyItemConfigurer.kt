/*
 * Sets MakeMoneyClickHandler as onNext, so each click on that item opens its screen.
 */
package com.zalmevex.zanzan.ui.home

import com.zalmevex.zanzan.util.CallbackObserver

/**
 * 赚钞票项配置器
 */
internal class MakeMoneyItemConfigurer(val activity: HomeActivity) : (CallbackObserver<Unit>) -> Unit {
    override fun invoke(observer: CallbackObserver<Unit>) {
        observer.onNext = MakeMoneyClickHandler(this)
    }

}
