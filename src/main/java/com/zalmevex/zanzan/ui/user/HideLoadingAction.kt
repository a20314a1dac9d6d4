package com.zalmevex.zanzan.ui.user

import io.reactivex.functions.Action

internal
class HideLoadingAction(
    private val activity: UserCenterActivity
) : Action {
    /**
     * Clears walletLoading once the chain finishes, whether it succeeds or fails.
     */
    override fun run()
        = activity.run { walletLoading = false }
}
