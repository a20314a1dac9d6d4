/*
 * Lets a tick through only when location is ready and meetStatus is true.
 */
package com.zalmevex.zanzan.ui.home

import io.reactivex.functions.Predicate

/**
 * 刷新过滤器
 */
internal class RefreshFilter(private val activity: HomeActivity) : Predicate<Long> {
    override fun test(t: Long): Boolean {
        return activity.locationReady && activity.meetStatus
    }

}
