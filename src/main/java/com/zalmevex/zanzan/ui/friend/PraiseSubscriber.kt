/*
 * Handles the reply to a praise request for one row. A rejected status shows the server message.
 * Success removes the row, optionally charges the local wallet and refreshes the title.
 */
package com.zalmevex.zanzan.ui.friend

import android.widget.Toast
import com.zalmevex.zanzan.base.BaseResponse
import com.zalmevex.zanzan.util.CallbackObserver
import com.zalmevex.zanzan.util.ErrorHandler

class PraiseSubscriber(
    private val activity: LookListActivity,
    private val position: Int,
    private val deductCoin: Boolean
) {
    fun subscribePraise(observer: CallbackObserver<BaseResponse<String>>) {
        observer.setOnNext { resp ->
            if (resp.status != 1) {
                Toast.makeText(activity, resp.message, Toast.LENGTH_SHORT).show()
            } else {
                activity.adapter!!.removeItem(position)
                // Only the local balance changes: coin 10 with praise_coin 3 leaves 7. The wallet
                // must be non-null whenever deductCoin is true.
                if (deductCoin) {
                    activity.wallet!!.coin -= activity.wallet!!.praise_coin
                }
                activity.updateTitle()
                Toast.makeText(activity, "闪赞成功", Toast.LENGTH_SHORT).show()
            }
        }
        observer.setOnError { err ->
            Toast.makeText(activity, ErrorHandler.getErrorMessage(err), Toast.LENGTH_SHORT).show()
        }
    }
}
