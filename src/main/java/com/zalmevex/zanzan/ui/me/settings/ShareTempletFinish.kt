/*
 * Posts the chosen template index together with the screen's type on RxBus, then closes the
 * screen.
 */
package com.zalmevex.zanzan.ui.me.settings

import com.zalmevex.zanzan.ui.me.changeShareTemplet
import com.zalmevex.zanzan.util.RxBus

internal class ShareTempletFinish(private val activity: ShareTempletActivity) : (Int) -> Unit {
    override fun invoke(index: Int) {
        RxBus.post(changeShareTemplet(index, activity.type))
        activity.finish()
    }
}
