/*
 * Holds one symptom entry and its list of Question objects, and lets it be copied, compared and
 * passed between Android components. Moshi fills it from JSON. writeToParcel and CREATOR flatten
 * and rebuild it field by field in one fixed order, handing each Question to its own parcel code.
 * equals, hashCode and toString cover all eight properties.
 */
package com.calnovex.patient.models.response

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

/*
 * Symptom response content
 * Question is part of this class
 */
@JsonClass(generateAdapter = true)
class SymptomContent(
    val id: String,
    val question: List<Question>,
    val name: String?,
    val image: String?,
    val type: String,
    val title: String?,
    var latestRecordedTime: Long?,
    val profiles: List<String>?
) :
    Cloneable, Parcelable {

    /**
     * Builds a title-only entry with empty id, type and image, no questions, and
     * latestRecordedTime set to -1, so the parcel records the time as present rather than null.
     */
    constructor(title: String, profiles: List<String>? = null) : this(
        "",
        ArrayList<Question>(),
        null,
        "",
        "",
        title,
        -1,
        profiles
    )

    public override fun clone(): Any {
        // Object.clone makes a shallow copy, so the clone shares the same question and profiles
        // lists.
        return super.clone()
    }

    // Below method is to make class parcelable
    override fun describeContents(): Int {
        return 0
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SymptomContent) return false

        // latestRecordedTime is a var but still takes part in equals and hashCode, so changing it
        // changes both results.
        if (id != other.id) return false
        if (question != other.question) return false
        if (name != other.name) return false
        if (image != other.image) return false
        if (type != other.type) return false
        if (title != other.title) return false
        if (latestRecordedTime != other.latestRecordedTime) return false
        if (profiles != other.profiles) return false

        return true
    }

    override fun hashCode(): Int {
        // Each step multiplies the running total by 31 before adding the next property, and a null
        // property adds 0. Objects that are equal under equals therefore get the same hash.
        var result = id.hashCode()
        result = 31 * result + question.hashCode()
        result = 31 * result + (name?.hashCode() ?: 0)
        result = 31 * result + (image?.hashCode() ?: 0)
        result = 31 * result + type.hashCode()
        result = 31 * result + (title?.hashCode() ?: 0)
        result = 31 * result + (latestRecordedTime?.hashCode() ?: 0)
        result = 31 * result + (profiles?.hashCode() ?: 0)
        return result
    }

    /**
     * It returns symptom content as string with its all attribute
     */
    override fun toString(): String {
        return "SymptomContent(id=$id, question=$question, name=$name, image=$image, type=$type, title=$title, latestRecordedTime=$latestRecordedTime, profiles=$profiles)"
    }

    fun getTypeKey(): String {
        // For example, type "symptom" and id "12" give "symptom:12", and the title-only
        // constructor gives ":".
        return "$type:$id"
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(id)
        // The count is written first so that createFromParcel knows how many Question records to
        // read back.
        out.writeInt(question.size)
        question.forEach {
            it.writeToParcel(out, flags)
        }
        out.writeString(name)
        out.writeString(image)
        out.writeString(type)
        out.writeString(title)
        // Parcel has no nullable long, so a 0/1 flag comes before the value.
        when (latestRecordedTime) {
            null -> out.writeInt(0)
            else -> {
                out.writeInt(1)
                out.writeLong(latestRecordedTime!!)
            }
        }
        out.writeStringList(profiles)
    }

    companion object CREATOR : Parcelable.Creator<SymptomContent> {
        /**
         * Reads must follow writeToParcel's order exactly, and a field added on one side must be
         * added at the same position on the other. The !! on id and type holds because both were
         * written from non-null properties.
         */
        override fun createFromParcel(parcel: Parcel): SymptomContent {
            return SymptomContent(
                parcel.readString()!!,
                ArrayList<Question>().apply {
                    // This size is the question count written by writeToParcel.
                    val size = parcel.readInt()
                    for (i in 0 until size) {
                        this.add(Question.CREATOR.createFromParcel(parcel))
                    }
                },
                parcel.readString(),
                parcel.readString(),
                parcel.readString()!!,
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readLong(),
                parcel.createStringArrayList()
            )
        }

        override fun newArray(size: Int): Array<SymptomContent?> {
            return arrayOfNulls(size)
        }
    }
}
