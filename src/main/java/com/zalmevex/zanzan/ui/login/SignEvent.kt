/*
 * Event data holding one mutable flag, isFinish, which defaults to false.
 */
package com.zalmevex.zanzan.ui.login

data class SignEvent(var isFinish: Boolean = false)
