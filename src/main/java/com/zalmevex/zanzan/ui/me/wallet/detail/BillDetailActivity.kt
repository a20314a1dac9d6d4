/*
 * Shows one wallet transaction that arrives through an Intent. start packs the WalletDetail as a
 * Parcelable under the "DATA" key, and the lazy data property reads it back the first time
 * showDetail uses it. onCreate first connects the back button to BillDetailBackSetup for the
 * activity's lifetime, then fills in the views once.
 */
package com.zalmevex.zanzan.ui.me.wallet.detail

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.support.constraint.Group
import android.view.View
import android.widget.TextView
import app.resource.ViewIds
import com.jakewharton.rxbinding2.view.clicks
import com.zalmevex.zanzan.R
import com.zalmevex.zanzan.base.BasicContentActivity
import com.zalmevex.zanzan.ui.me.data.model.WalletDetail
import java.text.DecimalFormat

class BillDetailActivity : BasicContentActivity() {


    companion object {
        fun start(context: Context, data: WalletDetail) {
            val intent = Intent(context, BillDetailActivity::class.java)
            val bundle = Bundle()
            // This key must match the one the data property reads below.
            bundle.putParcelable("DATA", data)
            intent.putExtras(bundle)
            context.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        title = ""
        bindSubscribeUntilDestroy(backView.clicks(), BillDetailBackSetup(this))
        showDetail()
    }

    fun showDetail() {
        // When change_type is 1, the screen shows change_coin and plain money. Any other type
        // shows the charge and a gross amount of money plus charge.
        if (data.change_type == 1) {
            findViewById<TextView>(ViewIds.moneyTipView).text = ""
            findViewById<TextView>(ViewIds.coinTipView).text = ""
            findViewById<TextView>(ViewIds.coinView).text = "" + data.change_coin
            findViewById<TextView>(ViewIds.timeTipView).text = ""
            findViewById<TextView>(ViewIds.moneyView).text = "" + data.money
        } else {
            findViewById<TextView>(ViewIds.moneyTipView).text = ""
            findViewById<TextView>(ViewIds.coinTipView).text = ""
            findViewById<TextView>(ViewIds.coinView).text = "" + data.charge
            findViewById<TextView>(ViewIds.timeTipView).text = ""
            // Example: money 100.0 with charge 2.5 formats as 102.50. The grouping pattern also
            // turns 1234.5 into 1,234.50.
            findViewById<TextView>(ViewIds.moneyView).text = ""+ DecimalFormat("###,##0.00").format(data.money + data.charge)
        }
        // realMoneyView shows money by itself, formatted to two decimals, for every change type.
        findViewById<TextView>(ViewIds.realMoneyView).text = "" + DecimalFormat("###,##0.00").format(data.money)
        findViewById<TextView>(ViewIds.snView).text = data.sn
        findViewById<TextView>(ViewIds.timeView).text = data.create_time
        findViewById<TextView>(ViewIds.statusView).text = data.type_name
        // Only withdraw_status 2 reveals the file group and its description text. Other statuses
        // leave the group as the layout defines it.
        if (data.withdraw_status == 2) {
            findViewById<TextView>(ViewIds.statusView).setTextColor(Color.parseColor(""))

            findViewById<Group>(ViewIds.fileView).visibility = View.VISIBLE
            findViewById<TextView>(ViewIds.fileTextView).text = data.description
        }
    }

    /**
     * The value is read from the Intent on first access. getParcelableExtra returns null if no
     * extra is stored under "DATA".
     */
    private val data by lazy { intent.getParcelableExtra<WalletDetail>("DATA") }

    override fun setupContentViewId(): Int {
        return R.layout.activity_bill_detail
    }


}
