/*
 * Holds a non-null temperature and its unit. It is parcelled as the double followed by the unit's
 * enum name, and it prints with one decimal place and a degree sign.
 */
package com.calnovex.patient.models.vitals

import android.os.Parcel
import android.os.Parcelable
import com.calnovex.patient.models.TemperatureUnit
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BodyTemperature(
    val value: Double,
    val unit: TemperatureUnit
) : Parcelable {
    override fun describeContents() = 0
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.run {
            writeDouble(value)
            writeString(unit.name)
        }
    }

    /**
     * A value of 98.6 prints as "98.6 °" followed by the unit's displayString. String.format uses
     * the default locale, so some locales show a comma as the decimal separator.
     */
    override fun toString() = String.format("%.1f \u00b0%s", value, unit.displayString)

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<BodyTemperature> = ParcelCreator()

        private class ParcelCreator : Parcelable.Creator<BodyTemperature> {
            override fun newArray(size: Int) = arrayOfNulls<BodyTemperature>(size)
            override fun createFromParcel(source: Parcel) = source.run {
                // Reads in write order, double first. valueOf throws for an unknown unit name, and
                // the !! throws if the string is null.
                BodyTemperature(readDouble(), TemperatureUnit.valueOf(readString()!!))
            }
        }
    }
}
