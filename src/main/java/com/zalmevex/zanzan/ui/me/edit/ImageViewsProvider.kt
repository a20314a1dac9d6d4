/*
 * Looks up the six square picture views on the activity's layout and returns them together as one
 * array.
 */
package com.zalmevex.zanzan.ui.me.edit

import com.zalmevex.zanzan.R
import com.zalmevex.zanzan.widget.SquareImageView

internal class ImageViewsProvider(
    val activity: EditMeMessageActivity
) : () -> Array<SquareImageView> {
    override fun invoke(): Array<SquareImageView> {
        // Array order follows userImg1 through userImg6, so index 0 is userImg1 and index 5 is
        // userImg6.
        return arrayOf(
            activity.findViewById(R.id.userImg1),
            activity.findViewById(R.id.userImg2),
            activity.findViewById(R.id.userImg3),
            activity.findViewById(R.id.userImg4),
            activity.findViewById(R.id.userImg5),
            activity.findViewById(R.id.userImg6)
        )
    }
}
