/*
 * RxJava predicate that passes an event only when picArray slot 4 is neither null nor blank.
 */
package com.zalmevex.zanzan.ui.me.edit

import io.reactivex.functions.Predicate

internal class FilledPic4Filter(
    val activity: EditMeMessageActivity
) : Predicate<Unit> {
    override fun test(it: Unit): Boolean {
        return !activity.picArray[4].isNullOrBlank()
    }
}
