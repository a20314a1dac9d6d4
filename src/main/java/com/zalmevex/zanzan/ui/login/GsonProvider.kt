package com.zalmevex.zanzan.ui.login

import com.google.gson.Gson

@Suppress("unused")
internal object GsonProvider : () -> Gson {
    override fun invoke() = Gson()
}
