/*
 * Sets up a ranking CallbackObserver so that loaded tip arrays go to RankingLoadedHandler and
 * failures go to RankingErrorHandler, both using this builder's activity.
 */
package com.zalmevex.zanzan.ui.me.wallet

import com.zalmevex.zanzan.base.BaseResponse
import com.zalmevex.zanzan.util.CallbackObserver

class RankingRequestBuilder(internal val activity: InComeActivity) {
    fun buildRankingRequest(observer: CallbackObserver<BaseResponse<Array<String>>>) {
        observer.setOnNext(RankingLoadedHandler(this)::handleRanking)
        observer.setOnError(RankingErrorHandler(this)::showRankingError)
    }
}
