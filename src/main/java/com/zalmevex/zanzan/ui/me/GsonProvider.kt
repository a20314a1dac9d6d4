/*
 * Supplies a fresh Gson instance on every call, as a function object.
 */
package com.zalmevex.zanzan.ui.me

import com.google.gson.Gson

internal object GsonProvider : () -> Gson {
    override fun invoke() = Gson()
}
