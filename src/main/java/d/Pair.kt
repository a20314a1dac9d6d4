package d

/**
 * A generic data class that represents a pair of values.
 *
 * @param A the type of the first value.
 * @param B the type of the second value.
 * @property first First value.
 * @property second Second value.
 */
public data class Pair<out A, out B>(
    public val first: A,
    public val second: B
) : java.io.Serializable {

    /**
     * Uses each value's toString, e.g. Pair(1, "a") prints as (1, a).
     */
    public override fun toString(): String = "($first, $second)"
}
