/*
 * Converts DateOption to and from JSON with Moshi. fromJson reads the keys into locals and records
 * in a bit mask which of month, date and year appeared. When all three appeared, it calls the
 * constructor directly; otherwise it calls the Kotlin defaults constructor through reflection,
 * passing that mask. id is required on both paths. toJson writes all four keys.
 */
package com.calnovex.models.questionnaire.question

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class DateOptionJsonAdapter(moshi: Moshi) : JsonAdapter<DateOption>() {
    /**
     * Caches the reflective constructor across calls. Volatile makes a stored value visible to
     * other threads, and a race only repeats the lookup.
     */
    @Volatile
    private var constructorRef: Constructor<DateOption>? = null
    private val options: JsonReader.Options = JsonReader.Options.of("id", "month", "date", "year")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(), "month")
    override fun toString(): String {
        return "GeneratedJsonAdapter(DateOption)"
    }

    override fun fromJson(jsonReader: JsonReader): DateOption {
        jsonReader.beginObject()
        // Each bit still set marks a constructor parameter left at its default value
        var index = -1
        var id: String? = null
        var month: Int? = null
        var date: Int? = null
        var year: Int? = null
        while (jsonReader.hasNext()) {
            when (jsonReader.selectName(this.options)) {
                -1 -> {
                    jsonReader.skipName()
                    jsonReader.skipValue()
                }
                0 -> {
                    id = this.stringAdapter.fromJson(jsonReader)
                    if (id == null) {
                        throw Util.unexpectedNull("id", "id", jsonReader)
                    }
                }
                1 -> {
                    month = this.nullableIntAdapter.fromJson(jsonReader)
                    // Clears bit 1 even when the value is JSON null, so an explicit null is passed
                    // as given rather than replaced by the default.
                    index = index and 2.inv()
                }
                2 -> {
                    date = this.nullableIntAdapter.fromJson(jsonReader)
                    index = index and 4.inv()
                }
                3 -> {
                    year = this.nullableIntAdapter.fromJson(jsonReader)
                    index = index and 8.inv()
                }
            }
        }
        jsonReader.endObject()
        // -1 with bits 1, 2 and 3 cleared is -15, which means month, date and year all appeared.
        // Example: if only month is given, the mask is -3, so date and year take their defaults.
        if (index == -15) {
            if (id != null) {
                return DateOption(id, month, date, year)
            }
            throw Util.missingProperty("id", "id", jsonReader)
        }
        var localConstructor = this.constructorRef
        if (localConstructor == null) {
            // This is the signature of the defaults constructor: the four declared parameters,
            // then an int mask and a marker. That is why index and a null marker fill the last two
            // slots.
            localConstructor = DateOption::class.java.getDeclaredConstructor(
                String::class.java,
                Int::class.javaObjectType,
                Int::class.javaObjectType,
                Int::class.javaObjectType,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            )
            this.constructorRef = localConstructor
        }
        val objArr: Array<Any?> = arrayOfNulls(6)
        // id is still required on this path, because it has no default value.
        if (id == null) {
            throw Util.missingProperty("id", "id", jsonReader)
        }
        objArr[0] = id
        objArr[1] = month
        objArr[2] = date
        objArr[3] = year
        objArr[4] = Integer.valueOf(index)
        objArr[5] = null
        val newInstance = localConstructor.newInstance(*objArr)
        return newInstance
    }

    override fun toJson(jsonWriter: JsonWriter, value_: DateOption?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        jsonWriter.beginObject()
        jsonWriter.name("id")
        this.stringAdapter.toJson(jsonWriter, value_.id)
        jsonWriter.name("month")
        this.nullableIntAdapter.toJson(jsonWriter, value_.month)
        jsonWriter.name("date")
        this.nullableIntAdapter.toJson(jsonWriter, value_.date)
        jsonWriter.name("year")
        this.nullableIntAdapter.toJson(jsonWriter, value_.year)
        jsonWriter.endObject()
    }
}
