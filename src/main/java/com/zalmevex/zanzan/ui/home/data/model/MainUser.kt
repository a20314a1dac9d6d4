package com.zalmevex.zanzan.ui.home.data.model

import android.os.Parcel
import android.os.Parcelable

/**
 * A user met nearby, as the radar shows it: position, distance level (1 nearest to 3), and a
 * random value that places the avatar around its ring.
 */
data class MainUser(
        val lat: Double = 0.0,
        val lng: Double = 0.0,
        val level: Int = 1,
        val id: Int = 0,
        val headimg: String = "",
        val random: Int = 0,
        val im_id: String? = ""
) : Parcelable {

    /**
     * The write order must match createFromParcel exactly: two doubles, two ints, a string, an
     * int, a string.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeDouble(lat)
        dest.writeDouble(lng)
        dest.writeInt(level)
        dest.writeInt(id)
        dest.writeString(headimg)
        dest.writeInt(random)
        dest.writeString(im_id)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<MainUser> {
        /**
         * A null headimg becomes empty, while im_id stays nullable, so a null im_id survives the
         * round trip.
         */
        override fun createFromParcel(source: Parcel): MainUser = MainUser(source.readDouble(), source.readDouble(),
                source.readInt(), source.readInt(), source.readString() ?: "", source.readInt(), source.readString())

        override fun newArray(size: Int): Array<MainUser?> = arrayOfNulls(size)
    }
}
