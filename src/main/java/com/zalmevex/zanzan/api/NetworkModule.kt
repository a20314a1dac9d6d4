package com.zalmevex.zanzan.api

import android.content.Context
import android.graphics.Bitmap

import b.j.a.C

import g.E
import g.I
import g.f_2

import j.a.a.h_2
import j.x

import java.io.File
import java.util.concurrent.TimeUnit

object NetworkModule {

    fun initImageLoader(context: Context) {
        val builder = C.a_2(context)
        // Images share the client settings below but without the header interceptor.
        builder.a(b.g.a.a_2(createOkHttpClient(context, false)))
                .a(Bitmap.Config.RGB_565)
        C.a(builder.a())
    }

    fun createRetrofit(context: Context): x {
        return x.a_2()
                .a("https://api.example/api/v1/")
                .a(createOkHttpClient(context, false, HeaderInterceptor()))
                .a(j.b.a.a_2.a())
                .a(h_2.a())
                .a()
    }

    /**
     * headerInterceptor is optional; without it requests go out unchanged.
     */
    private fun createOkHttpClient(context: Context, enabledLog: Boolean, headerInterceptor: E? = null): I {
        val builder = I.a_2()
                .a(15, TimeUnit.SECONDS)
                .b(20, TimeUnit.SECONDS)
                .c(15, TimeUnit.SECONDS)
                .a(false)
                .a(f_2(File(context.cacheDir, "http-cache"), 300L * 1024 * 1024)) // 300M
        // Added before the logging interceptor, so the log sees the added headers.
        headerInterceptor?.let { builder.a(headerInterceptor) }
        return builder
                .a(g.b.a_2().apply { a(if (enabledLog) g.b.a_2.a_3.BODY else g.b.a_2.a_3.NONE) })
                .a()
    }
}
