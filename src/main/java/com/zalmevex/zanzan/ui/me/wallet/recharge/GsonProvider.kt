/*
 * Returns a new Gson on each call, so it can be passed straight to lazy as an initializer.
 */
package com.zalmevex.zanzan.ui.me.wallet.recharge

import com.google.gson.Gson

object GsonProvider : (() -> Gson) {
    override fun invoke() = Gson()
}
