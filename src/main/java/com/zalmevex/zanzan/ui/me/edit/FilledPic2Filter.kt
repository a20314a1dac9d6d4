/*
 * Lets an event through only when picArray slot 2 holds a non-null, non-blank string.
 */
package com.zalmevex.zanzan.ui.me.edit

import io.reactivex.functions.Predicate

class FilledPic2Filter(private val activity: EditMeMessageActivity) : Predicate<Unit> {
    override fun test(it: Unit): Boolean = !activity.picArray[2].isNullOrBlank()
}
