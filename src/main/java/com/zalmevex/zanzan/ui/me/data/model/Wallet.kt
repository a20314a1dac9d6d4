package com.zalmevex.zanzan.ui.me.data.model

import android.os.Parcel
import android.os.Parcelable

/**
 * 钱包：金币余额、一次点赞的价格、提现说明、绑定的支付宝、手续费率和兑换比例
 */
data class Wallet(
        var coin: Int = 0,
        var praise_coin: Int = 0,
        var money_des: String? = "",
        var alipay_account: String? = "",
        var charge: Double = 0.0,
        var ratio: Double = 0.0
) : Parcelable {

    /**
     * The write order must match createFromParcel: two ints, two strings, two doubles.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(coin)
        dest.writeInt(praise_coin)
        dest.writeString(money_des)
        dest.writeString(alipay_account)
        dest.writeDouble(charge)
        dest.writeDouble(ratio)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<Wallet> {
        /**
         * Both strings may come back null here; unlike in WalletDetail, they are not replaced with
         * empty.
         */
        override fun createFromParcel(source: Parcel): Wallet = Wallet(source.readInt(), source.readInt(),
                source.readString(), source.readString(), source.readDouble(), source.readDouble())

        override fun newArray(size: Int): Array<Wallet?> = arrayOfNulls(size)
    }
}
