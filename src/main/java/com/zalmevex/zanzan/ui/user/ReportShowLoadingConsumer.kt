/*
 * Shows the report loading dialog at subscription. The isShowing check prevents a second show call
 * when the dialog is already up, for example during an overlapping request.
 */
package com.zalmevex.zanzan.ui.user

import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer

internal class ReportShowLoadingConsumer(private val activity:ReportActivity):Consumer<Disposable>{
    override fun accept(t: Disposable) {
        if(!activity.loadingDialog.isShowing) {
            activity.loadingDialog.show()
        }
    }
}
