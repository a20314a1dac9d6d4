/*
 * Opens MeActivity from home each time a click value arrives.
 */
package com.zalmevex.zanzan.ui.home

import com.zalmevex.zanzan.ui.me.MeActivity

/**
 * 用户点击处理器
 */
internal class MeClickHandler(private val parent: MeItemConfigurer) : (Unit) -> Unit {
    override fun invoke(it: Unit) {
        MeActivity.start(parent.activity)
    }

}
