/*
 * Record data class with string fields, an integer expiry value and a local-data flag. It
 * implements Parcelable by hand, so writeToParcel and the Parcel constructor must handle fields in
 * the same order.
 */
package com.garnoza.dayslefttool.bean

import android.os.Parcel
import android.os.Parcelable

data class DaysBean(
    val recordId: String,
    var title: String,
    var tagImage: String,
    var recordTime: String,
    var calculateDay: String,
    var isExpired: Int,
    var isLocalData: Boolean = false,
) : Parcelable {
    /**
     * Reads the fields in the order writeToParcel writes them. A null string becomes "", and any
     * non-zero byte becomes true for isLocalData.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readInt(),
        parcel.readByte() != 0.toByte()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(recordId)
        parcel.writeString(title)
        parcel.writeString(tagImage)
        parcel.writeString(recordTime)
        parcel.writeString(calculateDay)
        parcel.writeInt(isExpired)
        // Stores the Boolean as byte 1 or 0, which the Parcel constructor reads back by testing
        // for non-zero.
        parcel.writeByte(if (isLocalData) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android uses CREATOR to rebuild DaysBean values; newArray returns a null-filled array.
     */
    companion object CREATOR : Parcelable.Creator<DaysBean> {
        override fun createFromParcel(parcel: Parcel): DaysBean {
            return DaysBean(parcel)
        }

        override fun newArray(size: Int): Array<DaysBean?> {
            return arrayOfNulls(size)
        }
    }
}
