/*
 * Holds a heart rate as an integer value with a unit string, compares by both, and supports
 * Parcels. A Parcel carries the value first and the unit second, and CREATOR reads them back in
 * that order.
 */
package com.calnovex.patient.models.vitals

import android.os.Parcel
import android.os.Parcelable
import app.profile.common.VitalDefaults
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class HeartRate(val value: Int, val unit: String) : Parcelable {

    /**
     * Takes the unit from VitalDefaults when only the number is given.
     */
    constructor(value: Int) : this(value, VitalDefaults.heartRateUnit())

    override fun describeContents() = 0

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is HeartRate) return false

        if (value != other.value) return false
        if (unit != other.unit) return false

        return true
    }

    override fun hashCode(): Int {
        var result = value
        result = 31 * result + unit.hashCode()
        return result
    }


    override fun toString(): String {
        // With a value of 72 this gives "72 bpm", with the unit text coming from the companion's
        // unit().
        return "$value ${unit()}"
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(value)
        dest.writeString(unit)
    }

    companion object {

        fun unit(): String = "bpm"

        @JvmField
        val CREATOR = object : Parcelable.Creator<HeartRate> {
            // The !! throws if the unit slot holds null; writeToParcel writes the non-null unit
            // field there.
            override fun createFromParcel(p: Parcel) = HeartRate(p.readInt(), p.readString()!!)

            override fun newArray(size: Int): Array<HeartRate?> = arrayOfNulls(size)
        }
    }
}
