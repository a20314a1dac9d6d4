/*
 * Scheduler choices: io starts a new thread per subscription; ui is the Android main thread.
 */
package com.zalmevex.zanzan.util

import io.reactivex.Scheduler
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * 线程调度
 */
object SchedulerFacade {
    fun io(): Scheduler = Schedulers.newThread()
    fun ui(): Scheduler = AndroidSchedulers.mainThread()
}
