/*
 * Holds one stress reading whose value is a StressLevel ordinal, and exposes id, type, time and
 * protocol through the ContentModel getters. It can travel through Android Parcels and is encoded
 * by the Moshi adapter beside it. The secondary constructor builds a reading from a StressLevel,
 * and labelOf turns the stored number back into text for getDescription. Equality, hashing,
 * toString and the parcel layout all cover the same five fields, so a new field has to be added to
 * each of them.
 */
package com.calnovex.patient.models.vitals

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import app.profile.common.StringResIds
import app.vitals.history.ContentModel
import app.vitals.history.VitalHistoryBase
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class StressVital constructor(
    private val id: String?,
    private val type: String?,
    private val time: Long?,
    private val protocol: List<VitalHistoryBase>?,
    val value: Int
) : ContentModel(), Parcelable {

    /**
     * Stores stress.ordinal, so reordering the StressLevel entries changes what stored numbers
     * mean. For example, MODERATELY_HIGH becomes 2, which labelOf maps back to "Moderately High".
     * Id and protocol start as null.
     */
    constructor(stress: StressLevel, time: Long?, type: String?) : this(null, type, time, null, stress.ordinal)

    @JsonClass(generateAdapter = false)
    enum class StressLevel(val displayString: Int) {
        NONE_AT_ALL(StringResIds.stressNoneAtAll),
        NORMAL(StringResIds.stressNormal),
        MODERATELY_HIGH(StringResIds.stressModeratelyHigh),
        UNBEARABLE(StringResIds.stressUnbearable);
    }

    override fun getKey(): String? = id
    override fun getLabel(): String? = type
    override fun getTimestamp(): Long? = time
    override fun getItems(): List<VitalHistoryBase>? = protocol
    override fun getDisplayName(context: Context): String = ""
    override fun getDescription(context: Context): String = labelOf(value)

    companion object {
        // Any index outside 0..3, such as -1 or 4, yields an empty string rather than an error.
        fun labelOf(index: Int): String = when (index) {
            0 -> "None at all"
            1 -> "Normal"
            2 -> "Moderately High"
            3 -> "Unbearable"
            else -> ""
        }

        @JvmField
        val CREATOR = object : Parcelable.Creator<StressVital> {
            // Reads the fields in the exact order writeToParcel wrote them. Kotlin evaluates these
            // arguments left to right, so the argument order is the read order. A 0 flag means the
            // nullable field was written as null.
            override fun createFromParcel(parcel: Parcel): StressVital = StressVital(
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readLong(),
                if (parcel.readInt() == 0) null else mutableListOf<VitalHistoryBase>().also {
                    parcel.readList(
                        it,
                        StressVital::class.java.classLoader
                    )
                },
                parcel.readInt()
            )

            override fun newArray(size: Int): Array<StressVital?> = arrayOfNulls(size)
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is StressVital) return false

        if (getKey() != other.getKey()) return false
        if (getLabel() != other.getLabel()) return false
        if (getTimestamp() != other.getTimestamp()) return false
        if (getItems() != other.getItems()) return false
        if (value != other.value) return false

        return true
    }

    /**
     * Combines the same fields that equals compares, so equal readings hash alike, and null fields
     * count as 0.
     */
    override fun hashCode(): Int {
        var result = getKey()?.hashCode() ?: 0
        result = 31 * result + (getLabel()?.hashCode() ?: 0)
        result = 31 * result + (getTimestamp()?.hashCode() ?: 0)
        result = 31 * result + (getItems()?.hashCode() ?: 0)
        result = 31 * result + value
        return result
    }

    override fun toString(): String =
        "StressVital(id=${getKey()}, type=${getLabel()}, time=${getTimestamp()}, protocol=${getItems()}, value=$value)"

    override fun describeContents(): Int = 0

    /**
     * The layout is id, then type, then a 0/1 flag followed by the long for time, then a 0/1 flag
     * followed by a count and the values for protocol, then value. The count followed by
     * writeValue calls is the shape Parcel.readList reads back in createFromParcel.
     */
    override fun writeToParcel(out: Parcel, flags: Int) = out.run {
        writeString(id)
        writeString(type)
        if (time == null) writeInt(0)
        else {
            writeInt(1)
            writeLong(time)
        }

        if (protocol == null) writeInt(0)
        else {
            writeInt(1)
            writeInt(protocol.size)
            protocol.forEach(::writeValue)
        }
        writeInt(value)
    }
}
