package com.zalmevex.zanzan.util

import io.reactivex.Observable
import io.reactivex.disposables.Disposable

/**
 * Every subscription gets a new thread instead of a shared pool.
 */
fun <T> Observable<T>.io() = subscribeOn(SchedulerFacade.io())

fun <T> Observable<T>.io2ui(): Observable<T> {
    // Work is subscribed on a new thread and results are delivered on the Android main thread.
    return io().ui()
}

fun <T> Observable<T>.ui() = observeOn(SchedulerFacade.ui())

fun <T> Observable<T>.bind(init: (CustomObserver<T>.() -> Unit)): Disposable {
    return subscribeWith(CustomObserver<T>(init))
}
