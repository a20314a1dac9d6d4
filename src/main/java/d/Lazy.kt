package d

/**
 * Creates a new instance of the [Lazy] that uses the specified initialization
 * function [initializer].
 *
 * The returned instance uses itself to synchronize on.
 */

public fun <T> lazy(initializer: () -> T): Lazy<T> = SynchronizedLazyImpl(initializer)
