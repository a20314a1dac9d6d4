/*
 * When given the Disposable, shows the activity's loading view and does nothing else with it.
 */
package com.zalmevex.zanzan.ui.user

import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer

internal class BindRecordShowLoading(private val activity: BindRecordActivity) : Consumer<Disposable> {

    override fun accept(disposable: Disposable?) {
        activity.displayLoadingView()
    }


}
