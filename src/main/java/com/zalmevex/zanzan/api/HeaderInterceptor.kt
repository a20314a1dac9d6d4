/*
 * Adds device headers to every outgoing request: device id, app version code, platform, OS
 * release, and manufacturer with model. buildHeaders produces the same five pairs as a mutable
 * map.
 */
package com.zalmevex.zanzan.api

import com.zalmevex.zanzan.ui.ZanZanApplication
import com.zalmevex.zanzan.util.DeviceUtils

import okhttp3.Interceptor
import okhttp3.Response

class HeaderInterceptor : Interceptor {

    /**
     * Values are read fresh from the application instance on each call. The keys and values mirror
     * intercept, so a change to one should be made in both.
     */
    fun buildHeaders(): MutableMap<String, String> {
        return mutableMapOf(
                Pair("did", DeviceUtils.getImei(ZanZanApplication.instance)),
                Pair("version", DeviceUtils.getVersionCode(ZanZanApplication.instance).toString()),
                Pair("app-type", "android"),
                Pair("os", DeviceUtils.getOsRelease()),
                Pair("model", "${DeviceUtils.getManufacturer()} ${DeviceUtils.getDeviceModel()}")
        )
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        val builder = chain.request().newBuilder()

        // header() replaces any existing value with the same name, so these five override any
        // headers already set on the request.
        builder
                .header("did", DeviceUtils.getImei(ZanZanApplication.instance))
                .header("version", DeviceUtils.getVersionCode(ZanZanApplication.instance).toString())
                .header("app-type", "android")
                .header("os", DeviceUtils.getOsRelease())
                .header("model", "${DeviceUtils.getManufacturer()} ${DeviceUtils.getDeviceModel()}")

        return chain.proceed(builder.build())
    }
}
