/*
 * Reads and writes PhysicalActivityQuestion objects as JSON objects with twelve known keys. It
 * uses one delegate adapter per value kind, each obtained from the Moshi instance at construction.
 * fromJson collects each key's value into a local and records in a bitmask which defaultable keys
 * appeared. If all of them appeared, it calls the primary constructor; otherwise it calls a
 * reflectively found default-argument constructor that is cached in constructorRef. toJson writes
 * every property back under the same key names.
 */
package com.calnovex.patient.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import symptomlist.QuestionType

import java.lang.reflect.Constructor

class PhysicalActivityQuestionJsonAdapter(moshi: Moshi) :
    JsonAdapter<PhysicalActivityQuestion>() {
    /**
     * Order matters: selectName returns the index in this list, and the when branches in fromJson
     * are keyed by those indices, so inserting a name shifts every branch after it.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "question",
        "altername_question", "description", "multiple", "id", "type", "title", "option", "value",
        "min", "max", "extra"
    )
    /**
     * The third argument is the property name Moshi reports if it cannot find an adapter; this one
     * int adapter also serves altername_question and description.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(
        Int::class.javaPrimitiveType,
        emptySet(), "question"
    )
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(
        Boolean::class.javaPrimitiveType, emptySet(), "multiple"
    )
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java, emptySet(),
        "id"
    )
    private val symptomsTypeAdapter: JsonAdapter<QuestionType> = moshi.adapter(
        QuestionType::class.java,
        emptySet(), "type"
    )
    private val listOfIntAdapter: JsonAdapter<List<Int>> = moshi.adapter(
        Types.newParameterizedType(List::class.java, Int::class.javaObjectType),
        emptySet(), "option"
    )
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(
        Int::class.javaObjectType,
        emptySet(), "value"
    )
    private val extraAdapter: JsonAdapter<Extra?> = moshi.adapter(
        Extra::class.java,
        emptySet(), "extra"
    )
    /**
     * Filled on the first fromJson call that needs the default-argument constructor; volatile so
     * other threads see it, and a race only repeats the lookup.
     */
    @Volatile
    private var constructorRef: Constructor<PhysicalActivityQuestion>? = null

    /**
     * Capacity 46 is the exact length: 21 for the prefix, 24 for the class name and 1 for the
     * closing parenthesis.
     */
    override fun toString(): String = buildString(46) {
            append("GeneratedJsonAdapter(").append("PhysicalActivityQuestion")
            append(')')
        }

    public override fun `fromJson`(reader: JsonReader): PhysicalActivityQuestion {
        reader.beginObject()
        // All bits start set, and each defaultable key found clears its bit (bit n for constructor
        // parameter n), so a bit still set at the end marks a parameter whose default should be
        // used.
        var mask = -1

        var `question`: Int? = null
        // Placeholders for defaultable parameters are non-null so the later casts succeed even
        // when the key is absent; the default-argument constructor replaces them when the mask bit
        // is set.
        var `alternameQuestion`: Int? = 0
        var `description`: Int? = 0
        var `multiple`: Boolean? = false
        var `id`: String? = null
        var `type`: QuestionType? = null
        var `title`: String? = null
        var `option`: List<Int>? = null
        var `value`: Int? = null
        var `min`: Int? = null
        var `max`: Int? = null
        var `extra`: Extra? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // question and extra are required: they clear no mask bit, an explicit JSON null
                // throws here, and an absent key throws Util.missingProperty after the loop.
                0 -> `question` = intAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull(
                        "question",
                        "question", reader
                    )
                1 -> {
                    `alternameQuestion` = intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "alternameQuestion",
                            "altername_question", reader
                        )
                    mask =
                        mask and 2.inv()
                }

                2 -> {
                    `description` = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "description",
                        "description", reader
                    )
                    mask = mask and 4.inv()
                }

                3 -> {
                    `multiple` = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "multiple",
                        "multiple", reader
                    )
                    mask = mask and 8.inv()
                }

                4 -> {
                    // There is no null check here: whatever the adapter returns, null included, is
                    // kept and the bit still clears, so the default is not used; title, value, min
                    // and max behave the same way.
                    `id` = stringAdapter.fromJson(reader)
                    mask =
                        mask and 16.inv()
                }

                5 -> {
                    `type` =
                        symptomsTypeAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("type", "type", reader)
                    // -33 equals 32.inv(), clearing bit 5 for type.
                    mask = mask and -33
                }

                6 -> {
                    `title` = stringAdapter.fromJson(reader)
                    mask =
                        mask and 64.inv()
                }

                7 -> {
                    `option` = listOfIntAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "option",
                            "option", reader
                        )
                    mask = mask and 128.inv()
                }

                8 -> {
                    `value` = nullableIntAdapter.fromJson(reader)
                    mask =
                        mask and 256.inv()
                }

                9 -> {
                    `min` = nullableIntAdapter.fromJson(reader)
                    mask =
                        mask and 512.inv()
                }

                10 -> {
                    `max` = nullableIntAdapter.fromJson(reader)
                    mask =
                        mask and 1024.inv()
                }

                11 -> `extra` = extraAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "extra",
                    "extra", reader
                )
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Both the unmatched name and its value must be consumed, or the next
                    // selectName would read the stray value as a key.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // All optional properties were present: call the primary constructor directly.
        if (mask == -2047) {
            // Reached only when mask is -2047, that is -1 minus 2+4+...+1024 = 2046, meaning all
            // ten defaultable keys appeared; the casts hold because each cast local was assigned a
            // non-null value.
            return PhysicalActivityQuestion(
                question = `question` ?: throw Util.missingProperty(
                    "question",
                    "question", reader
                ),
                alternameQuestion = `alternameQuestion` as Int,
                description = `description` as Int,
                multiple = `multiple` as Boolean,
                id = `id`,
                type = `type` as QuestionType,
                title = `title`,
                option = `option` as MutableList<Int>,
                value = `value`,
                min = `min`,
                max = `max`,
                extra = `extra`
                    ?: throw Util.missingProperty("extra", "extra", reader)
            )
        } else {
            // Example: JSON lacking only min leaves bit 9 (512) set, so mask is -1535 and this
            // branch builds the object with the default for min.
            var localConstructor: Constructor<PhysicalActivityQuestion>? =
                this.constructorRef
            if (localConstructor == null) {
                // The parameter list mirrors the primary constructor's twelve types, followed by
                // an Int for the mask and the marker type; it must change whenever the constructor
                // signature changes.
                localConstructor = PhysicalActivityQuestion::class.java.getDeclaredConstructor(
                    *arrayOf(
                        Int::class.javaPrimitiveType,
                        Int::class.java,
                        Int::class.java,
                        Boolean::class.java,
                        String::class.java,
                        QuestionType::class.java,
                        String::class.java,
                        List::class.java,
                        Int::class.javaObjectType,
                        Int::class.javaObjectType,
                        Int::class.javaObjectType,
                        Extra::class.java,
                        Int::class.java,
                        Util.DEFAULT_CONSTRUCTOR_MARKER
                    )
                )
                this.constructorRef = localConstructor
            }
            // Arguments follow the same order, with null in the marker slot; question and extra
            // are still checked, so an absent required key fails before reflection.
            return localConstructor.newInstance(
                *arrayOf(
                    `question` ?: throw Util.missingProperty(
                        "question",
                        "question", reader
                    ), `alternameQuestion`, `description`, `multiple`, `id`, `type`, `title`, `option`, `value`, `min`, `max`, `extra` ?: throw Util.missingProperty(
                        "extra",
                        "extra", reader
                    ), mask, null
                )
            )
        }
    }

    /**
     * Writes all twelve keys in a fixed order, even when a nullable property is null; a null root
     * object is refused, so callers that need null must use nullSafe().
     */
    public override fun toJson(writer: JsonWriter, value: PhysicalActivityQuestion?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("question")
        intAdapter.toJson(writer, value.question)
        writer.name("altername_question")
        intAdapter.toJson(writer, value.alternameQuestion)
        writer.name("description")
        intAdapter.toJson(writer, value.description)
        writer.name("multiple")
        booleanAdapter.toJson(writer, value.multiple)
        writer.name("id")
        stringAdapter.toJson(writer, value.id)
        writer.name("type")
        symptomsTypeAdapter.toJson(writer, value.type)
        writer.name("title")
        stringAdapter.toJson(writer, value.title)
        writer.name("option")
        listOfIntAdapter.toJson(writer, value.option)
        writer.name("value")
        nullableIntAdapter.toJson(writer, value.value)
        writer.name("min")
        nullableIntAdapter.toJson(writer, value.min)
        writer.name("max")
        nullableIntAdapter.toJson(writer, value.max)
        writer.name("extra")
        extraAdapter.toJson(writer, value.extra)
        writer.endObject()
    }
}
