/*
 * Builds OkHttp clients for two consumers: a Picasso singleton for images, and a Retrofit instance
 * with Gson and RxJava2 adapters for the API. Each client gets 15/20/15 second connect/read/write
 * timeouts, no retry on connection failure, and a 300 MB disk cache in http-cache. Logging is
 * passed false in both places.
 */
package com.zalmevex.zanzan.api

import android.content.Context
import android.graphics.Bitmap

import com.squareup.picasso.OkHttp3Downloader
import com.squareup.picasso.Picasso

import okhttp3.Cache
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor

import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

import java.io.File
import java.util.concurrent.TimeUnit

object NetworkModule {

    /**
     * Picasso.setSingletonInstance throws if a singleton already exists, so this must run once,
     * before any Picasso use. RGB_565 stores 2 bytes per pixel instead of 4 and drops alpha.
     */
    fun initImageLoader(context: Context) {
        val builder = Picasso.Builder(context)
        builder.downloader(OkHttp3Downloader(createOkHttpClient(context, false)))
                .defaultBitmapConfig(Bitmap.Config.RGB_565)
        Picasso.setSingletonInstance(builder.build())
    }

    /**
     * The zanzan.api.url system property overrides the base URL; otherwise the default applies.
     * Only this client carries HeaderInterceptor.
     */
    fun createRetrofit(context: Context): Retrofit {
        return Retrofit.Builder()
                .baseUrl(System.getProperty("zanzan.api.url", "https://api.example/api/v1/"))
                .client(createOkHttpClient(context, false, HeaderInterceptor()))
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build()
    }

    /**
     * enabledLog true selects BODY logging, false selects NONE. The cache size is 300 × 1024 ×
     * 1024 = 314,572,800 bytes.
     */
    private fun createOkHttpClient(context: Context, enabledLog: Boolean, headerInterceptor: Interceptor? = null): OkHttpClient {
        val builder = OkHttpClient.Builder()
                .connectTimeout(15, TimeUnit.SECONDS)
                .readTimeout(20, TimeUnit.SECONDS)
                .writeTimeout(15, TimeUnit.SECONDS)
                .retryOnConnectionFailure(false)
                .cache(Cache(File(context.cacheDir, "http-cache"), 300L * 1024 * 1024)) // 300M
        // Application interceptors run in the order they are added, so the logger sees requests
        // after the headers have been set.
        headerInterceptor?.let { builder.addInterceptor(headerInterceptor) }
        return builder
                .addInterceptor(HttpLoggingInterceptor().apply { level = if (enabledLog) HttpLoggingInterceptor.Level.BODY else HttpLoggingInterceptor.Level.NONE })
                .build()
    }
}
