/*
 * Supplies a new Gson instance on each call, usable as a factory function.
 */
package com.zalmevex.zanzan.ui.login

import com.google.gson.Gson

internal object GsonProvider : () -> Gson {
    override fun invoke() = Gson()
}
