/*
 * Hides the activity's relAuthView layout; GONE, unlike INVISIBLE, also frees the space it took in
 * its parent.
 */
package com.zalmevex.zanzan.ui.me

import android.view.View
import android.widget.RelativeLayout
import app.resource.ViewIds

class HideAuthViewAction(val parent: HideAuthCallback) : (Unit) -> Unit {
  override fun invoke(it: Unit) {
    val layout = parent.activity.findViewById<RelativeLayout>(ViewIds.relAuthView)
    layout.visibility = View.GONE
  }
}
