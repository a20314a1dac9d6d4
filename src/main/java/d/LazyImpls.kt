package d

internal object UNINITIALIZED_VALUE

/**
 * A Lazy whose value is known at construction, so it always reports initialized.
 */
internal class InitializedLazyImpl<out T>(override val value: T) : Lazy<T>, java.io.Serializable {

    override fun isInitialized(): Boolean = true

    override fun toString(): String = value.toString()
}
