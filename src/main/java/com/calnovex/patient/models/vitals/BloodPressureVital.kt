/*
 * Models one blood pressure reading whose fields are all nullable, so that Moshi can read it from
 * JSON and Android can pass it in a Parcel. The ContentModel overrides expose id, time, type and
 * protocol as the key, timestamp, label and items. They also turn the reading into display text:
 * the description is systolic over diastolic, and the display name is the heart rate with its unit
 * followed by the posture label. writeToParcel and the companion CREATOR must stay in lockstep.
 * Each nullable field is written as an int flag (1 present, 0 absent) followed by its payload, and
 * createFromParcel reads the same fields in the same order.
 */
package com.calnovex.patient.models.vitals

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import app.profile.common.StringResIds
import app.profile.common.VitalDefaults
import app.vitals.history.ContentModel
import app.vitals.history.VitalHistoryBase
import kotlinx.parcelize.parcelableCreator

@JsonClass(generateAdapter = true)
data class BloodPressureVital(
    val id: String?,
    val type: String?,
    val time: Long?,
    val protocol: List<VitalHistoryBase>?,
    val posture: Posture?,
    @Json(name = "heart_rate")
    val heartRate: Int?,
    val value: BloodPressureValue?
) : ContentModel(), Parcelable {
    /**
     * Builds a reading with no id and no protocol. Only the wrapper's value is kept as heartRate,
     * and it is null when the wrapper is null; dateTime becomes time.
     */
    constructor(value: BloodPressureValue?, dateTime: Long?, heartRate: HeartRate?, bodyPosture: Posture?, type: String?)
            : this(null, type, dateTime, null, bodyPosture, heartRate?.value, value)

    override fun getKey() = id
    override fun getItems(): List<VitalHistoryBase>? = protocol
    override fun getTimestamp() = time
    override fun getLabel() = type
    /**
     * Built straight from the two sides of value, so systolic 120 and diastolic 80 give "120/80".
     */
    override fun getDescription(context: Context) = "${value?.systolic}/${value?.diastolic}"

    @JsonClass(generateAdapter = false)
    enum class Posture(val displayString: Int){
        @Json(name = "sitting")
        SITTING(StringResIds.sitting),

        @Json(name = "standing")
        STANDING(StringResIds.standing),

        @Json(name = "lying down")
        LYING_DOWN(StringResIds.lying_down),

        @Json(name = "semi-recumbent")
        SEMI_RECUMBANT(StringResIds.semi_recumbant)
    }

    /**
     * Heart rate 72 with posture SITTING gives "72 <unit>, " followed by the sitting text. Heart
     * rate alone gives "72 <unit>" once the separator is removed, and neither field gives an empty
     * string.
     */
    override fun getDisplayName(context: Context): String {
        var str = ""
        heartRate?.let {
            str += "${it} ${VitalDefaults.instance.heartRateUnit()}, "
        }
        posture?.let {
            str += context.getString(it.displayString)
        }
        // Drop the separator left behind when no posture follows the heart rate.
        return str.removeSuffix(", ")
    }

    override fun describeContents() = 0
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.run {
            writeString(id)
            writeString(type)
            // Flag first, then the payload. createFromParcel reads the flag to decide whether a
            // payload follows.
            time?.let { writeInt(1); writeLong(it) } ?: writeInt(0)
            protocol?.let {
                writeInt(1)
                writeInt(it.size)
                // Items go through writeValue, so each one must be a type Parcel can write and
                // later rebuild with readValue and this class's loader.
                it.forEach { item -> writeValue(item) }
            } ?: writeInt(0)
            posture?.let {
                writeInt(1)
                writeString(it.name)
            } ?: writeInt(0)
            heartRate?.let { writeInt(1); writeInt(it) } ?: writeInt(0)
            // The nested value writes itself straight into dest after its flag. createFromParcel
            // reads it back with parcelableCreator from the same position.
            value?.let { writeInt(1); value.writeToParcel(dest, flags) } ?: writeInt(0)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<BloodPressureVital> = ParcelCreator()

        private class ParcelCreator : Parcelable.Creator<BloodPressureVital> {
            override fun newArray(size: Int) = arrayOfNulls<BloodPressureVital>(size)
            override fun createFromParcel(source: Parcel): BloodPressureVital {
                source.run {
                    val id = readString()
                    val type = readString()
                    // Reads must follow the exact write order: id, type, time, protocol, posture,
                    // heartRate, value.
                    val time = if(readInt() == 0) null else readLong()
                    @Suppress("UNCHECKED_CAST")
                    val protocols = if(readInt() == 0) null else {
                        val r = readInt()
                        val list = arrayListOf<Any?>()
                        repeat(r) {
                            list.add(readValue(BloodPressureVital::class.java.classLoader))
                        }
                        list as List<VitalHistoryBase>
                    }
                    val posture = if(readInt() == 0) null
                    else Posture.valueOf(readString()!!)
                    val heartRate = if(readInt() == 0) null else readInt()
                    val value = if(readInt() == 0) null
                    else parcelableCreator<BloodPressureValue>().createFromParcel(source)
                    return BloodPressureVital(
                        id = id,
                        type = type,
                        time = time,
                        protocol = protocols,
                        posture = posture,
                        heartRate = heartRate,
                        value = value
                    )
                }
            }
        }
    }
}
