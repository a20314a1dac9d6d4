package app.rx

import io.reactivex.functions.Function

// Maps any emitted item to Unit.
object ResultDiscarder : Function<Any, Unit> {

    /**
     * The body is empty, so every item maps to Unit whatever its value.
     */
    override fun apply(t: Any) {
    }
}
