package com.zalmevex.zanzan.base

/**
 * Posted on RxBus; with isClose set every open BasicActivity finishes.
 */
data class closeAppEvent(val isClose: Boolean)
