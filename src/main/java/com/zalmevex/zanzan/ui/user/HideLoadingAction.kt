package com.zalmevex.zanzan.ui.user

import io.reactivex.functions.Action

internal
class HideLoadingAction(
    private val activity: UserCenterActivity
) : Action {
    /**
     * Clears isLoaded once the chain finishes, whether it succeeds or fails.
     */
    override fun run()
        = activity.run { flag = false }
}
