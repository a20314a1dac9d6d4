/*
 * Reads the intent's "FROM" int extra for UpdataErrorAvatarActivity, defaulting to 0.
 */
package com.zalmevex.zanzan.ui.login

internal class FromExtraProvider(private val activity: UpdataErrorAvatarActivity) : () -> Int {

    override fun invoke() = activity.intent.getIntExtra("FROM",0)
}
