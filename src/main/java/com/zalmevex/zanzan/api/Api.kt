/*
 * Loads the native library "api" once and exposes three AES getters implemented in it.
 */
package com.zalmevex.zanzan.api

object Api {
    init {
        System.loadLibrary("api")
    }

    external fun getAesKey(): String
    external fun getAesIv(): String
    external fun getAesBit(): Int
}
