/*
 * Wraps one body weight reading as a vital-history entry. The entry has an optional id, type
 * label, timestamp and history items, plus a required value and WeightUnit. The getters expose the
 * private fields to ContentModel callers. writeToParcel and CREATOR must stay in step on field
 * order, and equals, hashCode and toString use all six fields.
 */
package com.calnovex.patient.models.vitals

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import app.vitals.history.ContentModel
import app.vitals.history.VitalHistoryBase
import com.calnovex.patient.models.WeightUnit
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class BodyWeightVital(
	private val vitalId: String?,
	private val vitalType: String?,
	private val time: Long?,
	private val protocol: List<VitalHistoryBase>?,

	val value: Double,
	val unit: WeightUnit
): ContentModel(), Parcelable {

	/**
	 * Builds an entry from a fresh reading, so the id and history items start as null and only the
	 * type, time and reading come from the caller.
	 */
	constructor(bodyWeight: BodyWeight, time: Long?, type: String?): this(
		null,
		type,
		time,
		null,
		bodyWeight.value,
		bodyWeight.unit
	)

	override fun getKey(): String?
		= vitalId

	override fun getLabel(): String?
		= vitalType

	override fun getTimestamp(): Long?
		= time

	override fun getItems(): List<VitalHistoryBase>?
		= protocol

	override fun getDisplayName(context: Context): String = ""

	/**
	 * Formats the value to one decimal in the default locale, followed by the unit's display
	 * string, which gives the same text as BodyWeight.toString.
	 */
	override fun getDescription(context: Context): String = "${String.format("%.1f", value)} ${unit.displayString}"

	override fun describeContents(): Int = 0

	/**
	 * Writes the id, the type, a 0/1 flag and then the time, a 0/1 flag and then the item count
	 * and each item, the value, and finally the unit name.
	 */
	override fun writeToParcel(out: Parcel, flags: Int) {
		out.also {
			it.writeString(vitalId)
			it.writeString(vitalType)

			time?.also{t ->
				it.writeInt(1)
				it.writeLong(t)
			} ?: {
				it.writeInt(0)
			}()

			protocol?.also{ p ->
				it.writeInt(1)
				it.writeInt(p.size)
				p.forEach { i ->
					it.writeValue(i)
				}
			} ?: {
				it.writeInt(0)
			}()

			it.writeDouble(value)
			it.writeString(unit.name)
		}
	}

	companion object {
		@JvmField
		val CREATOR: Parcelable.Creator<BodyWeightVital> = object : Parcelable.Creator<BodyWeightVital> {
			override fun createFromParcel(parcel: Parcel): BodyWeightVital {
				return parcel.run {
					BodyWeightVital(
						readString(),
						readString(),
						if (readInt() == 0) null
						else readLong(),
						if (readInt() == 0) null
						else (0 until readInt()).mapTo(ArrayList<VitalHistoryBase>(0)) {
							// Reads the count written after the flag, then fills a list with that
							// many items, each cast back to VitalHistoryBase.
							readValue(BodyWeightVital::class.java.classLoader) as VitalHistoryBase
						},
						readDouble(),
						WeightUnit.valueOf(readString()!!)
					)
				}
			}

			override fun newArray(size: Int): Array<BodyWeightVital?> {
				return arrayOfNulls(size)
			}
		}
	}

	override fun equals(other: Any?): Boolean {
		if (this === other) return true
		if (other !is BodyWeightVital) return false

		if (key != other.key) return false
		if (label != other.label) return false
		if (timestamp != other.timestamp) return false
		if (items != other.items) return false
		if (value != other.value) return false
		if (unit != other.unit) return false

		return true
	}

	/**
	 * A null key, label, timestamp or items contributes 0, because Kotlin's hashCode on a nullable
	 * receiver returns 0 for null.
	 */
	override fun hashCode(): Int {
		var result = key.hashCode()
		result = 31 * result + label.hashCode()
		result = 31 * result + timestamp.hashCode()
		result = 31 * result + items.hashCode()
		result = 31 * result + value.hashCode()
		result = 31 * result + unit.hashCode()
		return result
	}

	override fun toString(): String {
		return "BodyWeightVital(id=$key, type=$label, time=$timestamp, protocol=$items, value=$value, unit=$unit)"
	}

}
