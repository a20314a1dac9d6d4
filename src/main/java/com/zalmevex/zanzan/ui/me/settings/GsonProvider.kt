/*
 * Returns a new default-configured Gson instance on every call, with no shared state.
 */
package com.zalmevex.zanzan.ui.me.settings

import com.google.gson.Gson

internal object GsonProvider : () -> Gson {
    override operator fun invoke(): Gson = Gson()
}
