/*
 * Extensions that choose the threads of an Observable chain through SchedulerFacade, and subscribe
 * a CallbackObserver configured by a lambda. ioToUi, observeUi and the no-argument subscribeIo
 * only forward to io2ui, ui and io; the JvmName top-level forms take the Observable as an
 * argument.
 */
package com.zalmevex.zanzan.util

import io.reactivex.Observable
import io.reactivex.disposables.Disposable

fun <T> Observable<T>.io() = subscribeOn(SchedulerFacade.io())

fun <T> Observable<T>.io2ui(): Observable<T> {
    return io().ui()
}

fun <T> Observable<T>.ui() = observeOn(SchedulerFacade.ui())

/**
 * Returns the Disposable, unlike subscribeIo(init).
 */
fun <T> Observable<T>.bind(init: (CallbackObserver<T>.() -> Unit)): Disposable {
    return subscribeWith(CallbackObserver<T>().apply(init))
}

fun <T> Observable<T>.ioToUi(): Observable<T> = io2ui()

@JvmName("ioToUiOf")
fun <T> ioToUi(observable: Observable<T>): Observable<T> = observable.io2ui()

fun <T> Observable<T>.observeUi(): Observable<T> = ui()

@JvmName("observeUiOf")
fun <T> observeUi(observable: Observable<T>): Observable<T> = observable.ui()

fun <T> Observable<T>.subscribeIo(): Observable<T> = io()

/**
 * Subscribes on the caller's thread; the chain decides where the work and the callbacks run.
 */
fun <T> Observable<T>.subscribeIo(init: CallbackObserver<T>.() -> Unit) {
    subscribe(CallbackObserver<T>().apply(init))
}
