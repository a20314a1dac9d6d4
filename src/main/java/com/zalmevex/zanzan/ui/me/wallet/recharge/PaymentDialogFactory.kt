/*
 * Builds the payment-method picker dialog. A choice in the dialog starts order creation for the
 * chosen type.
 */
package com.zalmevex.zanzan.ui.me.wallet.recharge

import com.zalmevex.zanzan.widget.PaySelectDialog

internal class PaymentDialogFactory(private val activity: RechargeActivity)
  : () -> PaySelectDialog {
    override fun invoke() =
        PaySelectDialog(activity).apply {
          setPayListener(object : PaySelectDialog.PayTypeListener {
            override fun onSelect(type: Int) {
              // goodsNumber is read when the user makes a choice, not when the dialog is built, so
              // it uses the item selected at that moment.
              activity.createOrder(activity.goodsNumber, type)
            }
          })
        }
  }
