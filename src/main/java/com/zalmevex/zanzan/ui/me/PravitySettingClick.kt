/*
 * Starts PravitySettingActivity from the MeActivity held by its parent callback.
 */
package com.zalmevex.zanzan.ui.me

import com.zalmevex.zanzan.ui.me.settings.pravitysetting.PravitySettingActivity

class PravitySettingClick(val parent: PravitySettingCallback) : (Unit) -> Unit {
  override fun invoke(it: Unit) {
    PravitySettingActivity.start(parent.activity)
  }
}
