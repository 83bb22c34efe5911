/*
 * Holds a weight value with its unit. A generated Moshi adapter can read it, and it passes through
 * a Parcel as the double followed by the unit's enum name.
 */
package com.calnovex.patient.models.vitals

import android.os.Parcel
import android.os.Parcelable
import com.calnovex.patient.models.WeightUnit
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BodyWeight(
	val value: Double,
	val unit: WeightUnit,
) : Parcelable {
	override fun describeContents(): Int = 0

	override fun writeToParcel(out: Parcel, flags: Int) {
		out.also{
			it.writeDouble(value)
			it.writeString(unit.name)
		}
	}

	override fun toString(): String {
		return String.format("%.1f %s", value, unit.displayString)
	}

	companion object {
		@JvmField
		val CREATOR: Parcelable.Creator<BodyWeight> = object : Parcelable.Creator<BodyWeight> {
			// The unit name must be present and match a WeightUnit constant, otherwise
			// readString()!! or valueOf throws.
			override fun createFromParcel(parcel: Parcel): BodyWeight {
				return parcel.run {
					BodyWeight(
						readDouble(),
						WeightUnit.valueOf(readString()!!)
					)
				}
			}

			override fun newArray(size: Int): Array<BodyWeight?> {
				return arrayOfNulls(size)
			}
		}
	}
}
