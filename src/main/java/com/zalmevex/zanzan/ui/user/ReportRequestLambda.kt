/*
 * Installs a ReportSubmitHandler, built from this lambda, as the onNext callback of a report
 * request's CallbackObserver, so each emitted Unit reaches that handler.
 */
package com.zalmevex.zanzan.ui.user

import com.zalmevex.zanzan.util.CallbackObserver

internal class ReportRequestLambda(val reportActivity: ReportActivity) :
    (CallbackObserver<Unit>) -> Unit {
    override fun invoke(observer: CallbackObserver<Unit>) {
        observer.setOnNext(ReportSubmitHandler(this))
    }
}
