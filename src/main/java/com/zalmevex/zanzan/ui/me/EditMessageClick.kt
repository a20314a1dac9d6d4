/*
 * Launches EditMeMessageActivity from the MeActivity held by its parent callback.
 */
package com.zalmevex.zanzan.ui.me

import com.zalmevex.zanzan.ui.me.edit.EditMeMessageActivity

class EditMessageClick(val parent: EditMessageCallback) : (Unit) -> Unit {
  override fun invoke(it: Unit) {
    EditMeMessageActivity.launch(parent.activity)
  }
}
