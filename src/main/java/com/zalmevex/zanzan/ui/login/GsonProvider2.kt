package com.zalmevex.zanzan.ui.login

import com.google.gson.Gson

internal object GsonProvider2:()-> Gson {
    /**
     * Builds a new Gson instance on each invocation.
     */
    override fun invoke()= Gson()
}
