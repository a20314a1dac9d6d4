/*
 * Opens MakeMoneyActivity from the home activity each time a click value arrives.
 */
package com.zalmevex.zanzan.ui.home

import com.zalmevex.zanzan.ui.makemonkey.MakeMoneyActivity

/**
 * 赚钞票点击处理器
 */
internal class MakeMoneyClickHandler(private val parent: MakeMoneyItemConfigurer) : (Unit) -> Unit {
    override fun invoke(it: Unit) {
        MakeMoneyActivity.start(parent.activity)
    }

}
