/*
 * Moshi adapter for ExerciseCategory that maps the keys title, type, exercise and profiles.
 * fromJson requires title, type and exercise to be present and non-null, while profiles may be
 * absent or null. toJson writes all four keys in a fixed order and reads title, type and profiles
 * from the properties that ExerciseCategory inherits from ActivityCategory.
 */
package com.calnovex.patient.models.activities

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class ExerciseCategoryJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ExerciseCategory>() {
    private val options: JsonReader.Options = JsonReader.Options.of("title", "type", "exercise", "profiles")

    /**
     * One String adapter serves both title and type.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "title")

    private val exerciseAdapter: JsonAdapter<List<GenericActivity>> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, GenericActivity::class.java),
            emptySet(),
            "exercise"
        )

    /**
     * Declared nullable because profiles is optional; a JSON null leaves the local as null instead
     * of throwing.
     */
    private val profilesAdapter: JsonAdapter<List<String>?> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, String::class.java),
            emptySet(),
            "profiles"
        )


    override fun toString(): String = buildString(38) {
        append("GeneratedJsonAdapter(").append("ExerciseCategory").append(')')
    }

    override fun fromJson(reader: JsonReader): ExerciseCategory {
        var title: String? = null
        var type: String? = null
        var exercise: List<GenericActivity>? = null
        // This stays null when the key is absent, so an absent key and an explicit null read the
        // same.
        var profiles: List<String>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title", "title", reader)
                1 -> type = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type", reader)
                2 -> exercise = exerciseAdapter.fromJson(reader) ?: throw Util.unexpectedNull("exercise", "exercise", reader)
                3 -> profiles = profilesAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The arguments are positional and follow the constructor order title, type, exercise,
        // profiles; the missing-key checks run in that order, so the first absent required key is
        // the one reported.
        return ExerciseCategory(
            title ?: throw Util.missingProperty("title", "title", reader),
            type ?: throw Util.missingProperty("type", "type", reader),
            exercise ?: throw Util.missingProperty("exercise", "exercise", reader),
            profiles
        )
    }

    override fun toJson(writer: JsonWriter, value: ExerciseCategory?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("title")
        stringAdapter.toJson(writer, value.title)
        writer.name("type")
        stringAdapter.toJson(writer, value.type)
        writer.name("exercise")
        exerciseAdapter.toJson(writer, value.exercise)
        writer.name("profiles")
        profilesAdapter.toJson(writer, value.profiles)
        writer.endObject()
    }
}
