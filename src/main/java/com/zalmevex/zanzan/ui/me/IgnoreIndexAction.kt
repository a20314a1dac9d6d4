/*
 * A no-op index handler; any index passed in is discarded.
 */
package com.zalmevex.zanzan.ui.me

internal val IgnoreIndexAction:((Int) -> Unit) = { index ->
    //empty
}
