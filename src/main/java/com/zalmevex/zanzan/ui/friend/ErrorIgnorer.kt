/*
 * Error callback that swallows any throwable, so failures get no visible reaction.
 */
package com.zalmevex.zanzan.ui.friend

object ErrorIgnorer {
    fun onIgnoredError(err: Throwable) {}
}
