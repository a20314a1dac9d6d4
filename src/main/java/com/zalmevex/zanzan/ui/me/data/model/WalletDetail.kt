package com.zalmevex.zanzan.ui.me.data.model

import android.os.Parcel
import android.os.Parcelable

/**
 * 一条账单：change_type 1 为金币变动，否则为提现；withdraw_status 2 为提现失败，description 为原因
 */
data class WalletDetail(
        var sn: String = "",
        var change_type: Int = 0,
        var change_coin: Int = 0,
        var type_name: String = "",
        var money: Double = 0.0,
        var charge: Double = 0.0,
        var withdraw_status: Int = 0,
        var description: String = "",
        var create_time: String = ""
) : Parcelable {

    /**
     * The order must mirror createFromParcel: a string, two ints, a string, two doubles, an int,
     * two strings.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(sn)
        dest.writeInt(change_type)
        dest.writeInt(change_coin)
        dest.writeString(type_name)
        dest.writeDouble(money)
        dest.writeDouble(charge)
        dest.writeInt(withdraw_status)
        dest.writeString(description)
        dest.writeString(create_time)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<WalletDetail> {
        /**
         * Every string falls back to empty when the parcel holds null, because these fields are
         * non-null.
         */
        override fun createFromParcel(source: Parcel): WalletDetail = WalletDetail(source.readString() ?: "",
                source.readInt(), source.readInt(), source.readString() ?: "", source.readDouble(), source.readDouble(),
                source.readInt(), source.readString() ?: "", source.readString() ?: "")

        override fun newArray(size: Int): Array<WalletDetail?> = arrayOfNulls(size)
    }
}
