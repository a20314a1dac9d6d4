package com.zalmevex.zanzan.api

import com.zalmevex.zanzan.ui.ZanZanApplication
import com.zalmevex.zanzan.util.DeviceUtils

import g.E
import g.Q

class HeaderInterceptor : E {

    /**
     * Same header set as intercept adds, as a map, for callers outside the OkHttp chain.
     */
    fun buildHeaders(): Map<String, String> {
        return mapOf(
                Pair("did", DeviceUtils.getImei(ZanZanApplication.instance)),
                Pair("version", DeviceUtils.getVersionCode(ZanZanApplication.instance).toString()),
                Pair("app-type", "android"),
                Pair("os", DeviceUtils.getOsRelease()),
                Pair("model", "${DeviceUtils.getManufacturer()} ${DeviceUtils.getDeviceModel()}")
        )
    }

    /**
     * Stamps device and app headers on every request through a copy of the original request.
     */
    override fun intercept(chain: E.a_2): Q {
        val builder = chain.request().f()

        // Header values are read again on each request, not cached.
        builder
                .a("did", DeviceUtils.getImei(ZanZanApplication.from(ZanZanApplication.instance)))
                .a("version", DeviceUtils.getVersionCode(ZanZanApplication.instance).toString())
                .a("app-type", "android")
                .a("os", DeviceUtils.getOsRelease())
                .a("model", "${DeviceUtils.getManufacturer()} ${DeviceUtils.getDeviceModel()}")

        // Proceeds with the rebuilt request; the original is left unchanged.
        return chain.a(builder.a())
    }
}
