package d.b

internal open class PlatformImplementations {

    /**
     * Delegates to Throwable.addSuppressed, which needs Java 7 or Android API 19.
     */
    open fun addSuppressed(cause: Throwable, exception: Throwable) = cause.addSuppressed(exception)
}

internal val IMPLEMENTATIONS: PlatformImplementations = PlatformImplementations()
