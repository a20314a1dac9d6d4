package com.zalmevex.zanzan.ui.me.edit

import c.a.d.g_2

/**
 * Lets an emission through only when picArray[1] is not null and not blank.
 */
internal class NonBlankFieldPredicate<T>(private val activity: EditMeMessageActivity) : g_2<Unit> {
    override fun test(it: Unit): Boolean {
        val nickName = activity.picArray[1]
        return !(nickName == null || nickName!!.isBlank())
    }
}
