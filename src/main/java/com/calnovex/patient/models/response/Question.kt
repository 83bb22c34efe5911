/*
 * Holds one question as read by Moshi, with active_image and inactive_image mapped from snake_case
 * keys, and carries it between Android components as a Parcelable. isAnswerable and getChoices
 * derive display state from the fields, where choices come from option, else label, else select.
 * writeToParcel and CREATOR must handle fields in exactly the same order, and nullable Ints and
 * maps are each prefixed by a 1/0 presence flag through the private extension helpers.
 */
package com.calnovex.patient.models.response

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import symptomlist.QuestionType
import java.util.ArrayList
import java.util.LinkedHashMap

@JsonClass(generateAdapter = true)
data class Question(
    val other: Boolean = false,
    val question: String,
    val single: Boolean = false,
    val id: String? = null,
    val type: QuestionType = QuestionType.DEFAULT,
    var option: List<String>? = ArrayList(),
    var value: Int? = null,
    val min: Int? = null,
    val max: Int? = null,
    val label: Map<String, String>? = null,
    val select: Map<String, String>? = null,
    @Json(name = "active_image")
    val activeImage: Map<String, String>? = null,
    @Json(name = "inactive_image")
    val inactiveImage: Map<String, String>? = null,
    val start: String? = null,
    val end: String? = null,
    var answer: Map<String, String>?
) : Parcelable {

    /**
     * False when the question text is blank, the type is unset, a select's option list is empty
     * or all blank, or a slider has no value.
     */
    fun isAnswerable(): Boolean {
        // When option is null and the type is SELECT, both safe calls yield null rather than true,
        // so that case alone does not make the question unanswerable.
        if (question.isNullOrBlank() || type == QuestionType.DEFAULT
            || ((option?.isEmpty() == true || option?.all { it.isNullOrBlank() } == true) && type == QuestionType.SELECT) ||
            (value == null && type == QuestionType.SLIDER)
        )
            return false
        return true
    }

    /**
     * The options if present, otherwise the values of the label or select map.
     */
    fun getChoices(): List<String>? {
        return when {
            // A non-empty option list wins even when label or select is also set.
            !option.isNullOrEmpty() -> option
            !label.isNullOrEmpty() -> {
                val choicesArray = ArrayList<String>()
                // toSortedMap orders the String keys naturally, so "10" sorts before "2"; label
                // {"2":"b","10":"a"} yields [a, b].
                val map = label.toSortedMap()
                map?.let {
                    // Only values are kept, so choices follow the iteration order of the map that
                    // toSortedMap returns.
                    for ((_, value) in map) {
                        choicesArray.add(value)
                    }
                }
                choicesArray
            }
            // Reached only when option and label are both null or empty; builds choices the same
            // way as the label branch.
            !select.isNullOrEmpty() -> {
                val choicesarray = ArrayList<String>()
                val map = select.toSortedMap()
                map?.let {
                    for ((_, value) in map) {
                        choicesarray.add(value)
                    }
                }
                choicesarray
            }
            else -> null
        }
    }

    /**
     * Nothing written here is a file descriptor, so no content flags are reported.
     */
    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(if (other) 1 else 0)
        out.writeString(question)
        out.writeInt(if (single) 1 else 0)
        out.writeString(id)
        // Stored by enum name; createFromParcel turns it back with valueOf, which throws for a
        // name that is not a QuestionType constant.
        out.writeString(type.name)
        // A null list is written with a count of -1, which createStringArrayList reads back as
        // null.
        out.writeStringList(option)
        value.writeTo(out)
        min.writeTo(out)
        max.writeTo(out)
        label.writeTo(out)
        select.writeTo(out)
        activeImage.writeTo(out)
        inactiveImage.writeTo(out)
        out.writeString(start)
        out.writeString(end)
        answer.writeTo(out)
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<Question> =
            object : Parcelable.Creator<Question> {
                // Arguments are positional in constructor order, mirroring writeToParcel; the !!
                // on question and type holds because both are non-null properties and so are
                // always written.
                override fun createFromParcel(parcel: Parcel): Question = Question(
                    parcel.readInt() != 0, parcel.readString()!!, parcel.readInt() != 0,
                    parcel.readString(), QuestionType.valueOf(parcel.readString()!!), parcel.createStringArrayList(),
                    parcel.readNullableInt(), parcel.readNullableInt(), parcel.readNullableInt(), parcel.readMap(),
                    parcel.readMap(), parcel.readMap(),
                    parcel.readMap(), parcel.readString(), parcel.readString(),
                    parcel.readMap()
                )

                override fun newArray(size: Int): Array<Question?> = arrayOfNulls(size)
            }

        private fun Parcel.readNullableInt(): Int? {
            // The flag is read first and the value only when the flag is non-zero; 5 is stored as
            // 1, 5 and null as a lone 0.
            return if (readInt() == 0) null else readInt()
        }

        @Suppress("UNCHECKED_CAST")
        private fun Parcel.readMap(): Map<String, String>? {
            return if (readInt() == 0)
                null
            else {
                // writeTo stored the entry count, so exactly that many key and value string pairs
                // follow, and LinkedHashMap keeps them in written order.
                val size = readInt()
                LinkedHashMap<String?, String?>(size).apply {
                    repeat(size) {
                        put(this@readMap.readString(), this@readMap.readString())
                    }
                } as Map<String, String>
            }
        }

        private fun Int?.writeTo(out: Parcel) {
            if (this == null) out.writeInt(0)
            else {
                out.writeInt(1)
                out.writeInt(this)
            }
        }

        /**
         * Layout is a 0 for null, otherwise 1, the entry count, then key and value for each entry;
         * {a=b} becomes 1, 1, a, b.
         */
        private fun Map<String, String>?.writeTo(out: Parcel) {
            if (this == null) out.writeInt(0)
            else {
                out.writeInt(1)
                out.writeInt(this.size)
                this.forEach {
                    out.writeString(it.key)
                    out.writeString(it.value)
                }
            }
        }
    }
}
