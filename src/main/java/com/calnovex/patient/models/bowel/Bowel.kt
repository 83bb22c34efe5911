/*
 * Holds one bowel-movement record and makes it both JSON-serialisable through Moshi and
 * transportable as an Android Parcelable. equals and hashCode cover the same eleven fields, so two
 * records with equal contents, including list contents, compare equal and hash alike.
 * writeToParcel and CREATOR.createFromParcel must write and read the fields in exactly the same
 * sequence. For each nullable value that is not a String, a leading 0/1 int marks whether it is
 * present.
 */
package com.calnovex.patient.models.bowel

import android.os.Parcel
import android.os.Parcelable
import com.calnovex.patient.models.food.IntakeType
import com.squareup.moshi.JsonClass

/**
 * type defaults to EXCRETION when the constructor call, or the JSON being parsed, supplies none.
 */
@JsonClass(generateAdapter = true)
class Bowel(
    val time: Long,
    val form: Int?,
    val color: StoolColor?,
    val speed: String?,
    val volume: String?,
    val blood: Boolean?,
    val mucus: Boolean?,
    val type: IntakeType = IntakeType.EXCRETION,
    val experience: List<BowelUrgencySymptom?>?,
    val pain: List<AbdominalSymptom?>?,
    val id: String?
) : Parcelable {

    // form is 1-based; a missing form maps to the first type
    fun getBristolType(): BristolStoolType = BristolStoolType.values()[(form ?: 1) - 1]

    /**
     * Checks identity first, then compares field by field; the lists compare element by element.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Bowel) return false

        return time == other.time &&
                form == other.form &&
                color == other.color &&
                speed == other.speed &&
                volume == other.volume &&
                blood == other.blood &&
                mucus == other.mucus &&
                type == other.type &&
                experience == other.experience &&
                pain == other.pain &&
                id == other.id
    }

    /**
     * Folds each field into a running 31-based hash in the same order as equals; an absent
     * nullable field contributes 0.
     */
    override fun hashCode(): Int {
        var result = time.hashCode()
        result = 31 * result + (form?.hashCode()?: 0)
        result = 31 * result + (color?.hashCode()?: 0)
        result = 31 * result + (speed?.hashCode()?: 0)
        result = 31 * result + (volume?.hashCode()?: 0)
        result = 31 * result + (blood?.hashCode()?: 0)
        result = 31 * result + (mucus?.hashCode()?: 0)
        result = 31 * result + type.hashCode()
        result = 31 * result + (experience?.hashCode()?: 0)
        result = 31 * result + (pain?.hashCode()?: 0)
        result = 31 * result + (id?.hashCode()?: 0)
        return result
    }

    override fun toString(): String {
        return "Bowel(time=$time, form=$form, color=$color, speed=$speed, volume=$volume, blood=$blood, mucus=$mucus, type=$type, experience=$experience, pain=$pain, id=$id)"
    }

    override fun describeContents(): Int = 0

    /**
     * Flags are ignored; the output is a flat sequence that createFromParcel consumes by position.
     */
    override fun writeToParcel(out: Parcel, flags: Int) = out.run {
        writeLong(time)
        // The presence flag comes first: a null form writes just 0, while form 4 writes 1 then 4.
        if (form == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(form)
        }
        if (color == null) {
            writeInt(0)
        } else {
            writeInt(1)
            // Enums are stored by name and rebuilt with valueOf, so renaming a constant breaks any
            // parcel written before the rename.
            writeString(color.name)
        }
        // Strings need no flag because Parcel.writeString accepts null.
        writeString(speed)
        writeString(volume)
        if (blood == null) {
            writeInt(0)
        } else {
            writeInt(1)
            // Booleans are written as ints: a present true is 1,1, a present false is 1,0, and
            // null is just 0.
            writeInt(if (blood) 1 else 0)
        }
        if (mucus == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(if (mucus) 1 else 0)
        }
        writeString(type.name)
        if (experience == null) {
            writeInt(0)
        } else {
            writeInt(1)
            // Each list writes its size, then a flag and a name for every element, because the
            // elements themselves may be null.
            writeInt(experience.size)
            for (e in experience) {
                if (e == null) {
                    writeInt(0)
                } else {
                    writeInt(1)
                    writeString(e.name)
                }
            }
        }
        if (pain == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(pain.size)
            for (p in pain) {
                if (p == null) {
                    writeInt(0)
                } else {
                    writeInt(1)
                    writeString(p.name)
                }
            }
        }
        writeString(id)
    }

    companion object {

        @JvmField
        val CREATOR = object : Parcelable.Creator<Bowel> {
            // Kotlin evaluates named arguments in the order they are written, and that is what
            // keeps these reads in step with writeToParcel.
            override fun createFromParcel(parcel: Parcel): Bowel = parcel.run {
                Bowel(
                        time = readLong(),
                        form = if (readInt() == 0) null else readInt(),
                        color = if (readInt() == 0) null else StoolColor.valueOf(readString()!!),
                        speed = readString(),
                        volume = readString(),
                        blood = if (readInt() == 0) null else readInt() != 0,
                        mucus = if (readInt() == 0) null else readInt() != 0,
                        type = IntakeType.valueOf(readString()!!),
                        experience = if (readInt() == 0) null else ArrayList<BowelUrgencySymptom?>().apply {
                            // The size is read only after the list's presence flag, mirroring the
                            // write side.
                            val size = readInt()
                            for (i in 0 until size) {
                                add(if (readInt() == 0) null else BowelUrgencySymptom.valueOf(readString()!!))
                            }
                        },
                        pain = if (readInt() == 0) null else ArrayList<AbdominalSymptom?>().apply {
                            val size = readInt()
                            for (i in 0 until size) {
                                add(if (readInt() == 0) null else AbdominalSymptom.valueOf(readString()!!))
                            }
                        },
                        id = readString()
                )
            }

            // Supports Parcelable array creation with an all-null array of the requested length.
            override fun newArray(size: Int): Array<Bowel?> = arrayOfNulls(size)
        }
    }
}
