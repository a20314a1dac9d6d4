/*
 * Event bus over one serialized PublishSubject: posted objects reach only subscribers present at
 * that moment, and observe filters them by class.
 */
package com.zalmevex.zanzan.util

import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.Subject
import java.util.concurrent.TimeUnit

/**
 * 事件总线
 */
object RxBus {
    private val bus: Subject<Any> by lazy {
        PublishSubject.create<Any>().toSerialized()
    }

    fun post(o: Any, delay: Long = 0, unit: TimeUnit = TimeUnit.SECONDS) {
        if (delay != 0L)
            // A nonzero delay emits from a timer whose onNext runs on the main thread.
            Observable.timer(delay, unit)
                .ui()
                .subscribe { bus.onNext(o) }
        else
            bus.onNext(o)
    }

    fun <T> observe(clazz: Class<T>): Observable<T> = bus.ofType(clazz)

    inline fun <reified T> observe(): Observable<T> = observe(T::class.java)
}
