/*
 * Turns a page position into the number shown by the activity's page indicator.
 */
package com.zalmevex.zanzan.ui.user

internal
class PageChangedHandler(
    private val activity: UserCenterActivity
) : Function1<Int, Unit> {
    override operator fun invoke(
        position: Int
    ) = onPageChanged(position)

    @Suppress("NOTHING_TO_INLINE")
    internal inline
    fun onPageChanged(i: Int) {
        // The position is shifted by one, so position 0 shows as 1 and position 4 as 5.
        activity.updatePageIndicator(i + 1)
    }
}
