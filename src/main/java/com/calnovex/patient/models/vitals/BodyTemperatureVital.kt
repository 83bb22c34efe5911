/*
 * Wraps one body temperature reading as a vital-history entry. The entry has an optional id, type
 * label, timestamp and list of history items, plus a required value and unit. The ContentModel
 * getters expose the private fields. writeToParcel and CREATOR must handle the fields in the same
 * order, and equals, hashCode and toString cover all six fields.
 */
package com.calnovex.patient.models.vitals

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import app.vitals.history.ContentModel
import app.vitals.history.VitalHistoryBase
import com.calnovex.patient.models.TemperatureUnit
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class BodyTemperatureVital(
	private val vitalId: String?,
	private val vitalType: String?,
	private val time: Long?,
	private val protocol: List<VitalHistoryBase>?,

	val value: Double,
	val unit: TemperatureUnit
): ContentModel(), Parcelable {

	/**
	 * Builds an entry from a fresh reading, so the id and history items are always null and only
	 * the type, time, value and unit come from the caller.
	 */
	constructor(bodyTemperature: BodyTemperature, time: Long?, type: String?): this(
		null,
		type,
		time,
		null,
		bodyTemperature.value,
		bodyTemperature.unit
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
	 * string, so 98.64 gives "98.6". Some locales use a comma as the decimal separator.
	 */
	override fun getDescription(context: Context): String = String.format("%.1f %s", value, unit.displayString)

	override fun describeContents(): Int = 0

	/**
	 * Writes a 1 or 0 flag before the nullable time and before protocol, and writes the item count
	 * after the protocol flag. createFromParcel must read the fields in exactly this order.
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
		val CREATOR: Parcelable.Creator<BodyTemperatureVital> = object : Parcelable.Creator<BodyTemperatureVital> {
			override fun createFromParcel(parcel: Parcel): BodyTemperatureVital {
				return parcel.run {
					BodyTemperatureVital(
						readString(),
						readString(),
						if (readInt() == 0) null
						else readLong(),
						if (readInt() == 0) null
						else (0 until readInt()).mapTo(ArrayList<VitalHistoryBase>()) {
							// Reads each item with this class's loader and casts it back, so every
							// item that writeValue stored must be a VitalHistoryBase loadable
							// here.
							readValue(BodyTemperatureVital::class.java.classLoader) as VitalHistoryBase
						},
						readDouble(),
						TemperatureUnit.valueOf(readString()!!)
					)
				}
			}

			override fun newArray(size: Int): Array<BodyTemperatureVital?> {
				return arrayOfNulls(size)
			}
		}
	}

	override fun equals(other: Any?): Boolean {
		if (this === other) return true
		if (other !is BodyTemperatureVital) return false

		if (key != other.key) return false
		if (label != other.label) return false
		if (timestamp != other.timestamp) return false
		if (items != other.items) return false
		if (value != other.value) return false
		if (unit != other.unit) return false

		return true
	}

	/**
	 * A null key, label, timestamp or items hashes as 0 through Kotlin's nullable hashCode, so
	 * entries with missing fields still hash.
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
		return "BodyTemperatureVital(id=$key, type=$label, time=$timestamp, protocol=$items, value=$value, unit=$unit)"
	}

}
