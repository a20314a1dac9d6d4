/*
 * Opens AccountSafeActivity from the MeActivity held by its parent callback.
 */
package com.zalmevex.zanzan.ui.me

import com.zalmevex.zanzan.ui.me.settings.AccountSafeActivity

class AccountSafeClick(val parent: AccountSafeCallback) : (Unit) -> Unit {
  override fun invoke(it: Unit) {
    AccountSafeActivity.start(parent.activity)
  }
}
