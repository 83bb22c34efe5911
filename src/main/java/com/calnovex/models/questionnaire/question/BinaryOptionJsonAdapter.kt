/*
 * Reads and writes BinaryOption as a JSON object with id, value, description, skip_next and
 * questionnaire. fromJson fills one local per known name and skips unknown names with their
 * values. It rejects a missing or null id, while the other fields may be absent or null. toJson
 * writes all five names in the same order and needs callers to wrap the adapter in nullSafe for
 * null options.
 */
package com.calnovex.models.questionnaire.question

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.util.Objects

class BinaryOptionJsonAdapter(
    moshi: Moshi
) : JsonAdapter<BinaryOption>() {

    /**
     * Each name's position here is the index matched in fromJson's when, 0 for id through 4 for
     * questionnaire.
     */
    private val optionNames: JsonReader.Options =
        JsonReader.Options.of(
            "id",
            "value",
            "description",
            "skip_next",
            "questionnaire"
        )

    /**
     * It is declared nullable so that a JSON null reaches the check in fromJson, which throws
     * unexpectedNull naming id.
     */
    private val idAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, setOf(), "id")
    /**
     * This one adapter serves value, description and questionnaire. The "value" argument is only
     * the field name used in error messages.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, setOf(), "value")
    /**
     * javaObjectType requests the boxed Integer adapter, so a null skip_next can be read and
     * written.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> =
        moshi.adapter(Int::class.javaObjectType, setOf(), "skipNext")


    override fun fromJson(reader: JsonReader): BinaryOption {
        reader.beginObject()
        var id: String? = null
        var value: String? = null
        var description: String? = null
        var skipNext: Int? = null
        var questionnaire: String? = null

        while (reader.hasNext()) {
            when (reader.selectName(optionNames)) {
                0 ->
                    id = idAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                1 ->
                    value = nullableStringAdapter.fromJson(reader)
                2 ->
                    description = nullableStringAdapter.fromJson(reader)
                3 ->
                    skipNext = nullableIntAdapter.fromJson(reader)
                4 ->
                    questionnaire = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For example, {"value":"Yes"} with no id throws missingProperty here. {"id":"a"} builds
        // an option whose other fields are all null.
        return BinaryOption(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            value = value,
            description = description,
            skipNext = skipNext,
            questionnaire = questionnaire
        )
    }

    override fun toJson(writer: JsonWriter, option: BinaryOption?) {
        Objects.requireNonNull(option, "value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("id")
        idAdapter.toJson(writer, option!!.id)
        writer.name("value")
        nullableStringAdapter.toJson(writer, option.value)
        writer.name("description")
        nullableStringAdapter.toJson(writer, option.description)
        writer.name("skip_next")
        nullableIntAdapter.toJson(writer, option.skipNext)
        writer.name("questionnaire")
        nullableStringAdapter.toJson(writer, option.questionnaire)
        writer.endObject()
    }

    override fun toString(): String {
        // 34 is the exact length of "GeneratedJsonAdapter(BinaryOption)": 21 + 12 + 1.
        val sb = StringBuilder(34)
        sb.append("GeneratedJsonAdapter(").append("BinaryOption")
        sb.append(')')
        return sb.toString()
    }
}
