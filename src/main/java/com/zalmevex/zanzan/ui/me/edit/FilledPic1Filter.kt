/*
 * Lets an event through only when picArray slot 1 holds a non-null, non-blank value.
 */
package com.zalmevex.zanzan.ui.me.edit

import io.reactivex.functions.Predicate

internal class FilledPic1Filter(private val activity: EditMeMessageActivity) : Predicate<Unit> {
    override fun test(it: Unit): Boolean {
        val pic = activity.picArray[1]
        return !(pic == null || pic.isBlank())
    }
}
