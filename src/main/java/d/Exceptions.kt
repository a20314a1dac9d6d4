package d

import d.b.IMPLEMENTATIONS

/**
 * Adds the specified exception to the list of exceptions that were
 * suppressed in order to deliver this exception, through the platform implementations.
 */
public fun Throwable.addSuppressed(exception: Throwable): Unit {
    // Delegates to IMPLEMENTATIONS, so the result depends on which platform implementation is
    // selected there.
    IMPLEMENTATIONS.addSuppressed(this, exception)
}
