package com.zalmevex.zanzan.ui.me.edit

import io.reactivex.functions.Predicate

/**
 * Lets an emission through only when picArray[1] is not null and not blank.
 */
internal class NonBlankFieldPredicate<T>(private val activity: EditMeMessageActivity) : Predicate<Unit> {
    override fun test(it: Unit): Boolean {
        val nickName = activity.picArray[1]
        return !(nickName == null || nickName!!.isBlank())
    }
}
