/*
 * Subscription hook that accepts the Disposable and does nothing with it.
 */
package com.zalmevex.zanzan.ui.friend

import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer

internal object NoOpConsumer : Consumer<Disposable> {
    override fun accept(t: Disposable) {}
}
