package app.rx

import c.a.d.e_2

// Maps any emitted item to Unit.
object ResultDiscarder : e_2<Any?, Unit> {

    /**
     * The body is empty, so every item maps to Unit whatever its value.
     */
    override fun apply(t: Any?) {
    }
}
