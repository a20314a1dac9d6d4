/*
 * Error handler that discards every throwable, so a failed request leaves the screen as it was.
 */
package com.zalmevex.zanzan.ui.user

internal
object ThrowableIgnoreHandler :
    Function1<Throwable, Unit> {
    override operator fun invoke(
        it: Throwable
    ): Unit = handleError(it)

    @Suppress("NOTHING_TO_INLINE")
    internal inline
    fun handleError(
        it: Throwable
    ) {
        // no-op
    }
}
