/*
 * Converts YogaCategory to and from JSON. Fields may arrive in any order, unknown keys are
 * skipped, and a repeated key keeps its last value. No parameter has a default, so the constructor
 * is called directly once reading ends. Writing takes title, type and profiles from the inherited
 * properties and yoga from the subclass.
 */
package com.calnovex.patient.models.activities

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class YogaCategoryJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<YogaCategory>() {
    private val options: JsonReader.Options = JsonReader.Options.of("title", "type", "yoga", "profiles")

    /**
     * This non-null String adapter is shared by title and type.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "title",
        )

    private val yogaAdapter: JsonAdapter<MutableList<GenericActivity>> =
        moshi.adapter(
            Types.newParameterizedType(
                MutableList::class.java,
                GenericActivity::class.java,
            ),
            emptySet(),
            "yoga",
        )

    /**
     * This is a nullable list adapter, because profiles is the only field that may be null or
     * missing.
     */
    private val profilesAdapter: JsonAdapter<MutableList<String>?> =
        moshi.adapter(
            Types.newParameterizedType(
                MutableList::class.java,
                String::class.java,
            ),
            emptySet(),
            "profiles",
        )

    override fun fromJson(reader: JsonReader): YogaCategory {
        reader.beginObject()
        var title: String? = null
        var type: String? = null
        var yoga: MutableList<GenericActivity>? = null
        var profiles: MutableList<String>? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // title, type and yoga reject an explicit JSON null here, while a missing key is
                // caught later by missingProperty.
                0 -> title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title", "title", reader)
                1 -> type = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type", reader)
                2 -> yoga = yogaAdapter.fromJson(reader) ?: throw Util.unexpectedNull("yoga", "yoga", reader)
                3 -> profiles = profilesAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Required fields are checked in the order title, type, yoga, so the first missing one is
        // the one reported.
        return YogaCategory(
            title = title ?: throw Util.missingProperty("title", "title", reader),
            type = type ?: throw Util.missingProperty("type", "type", reader),
            yoga = yoga ?: throw Util.missingProperty("yoga", "yoga", reader),
            profiles = profiles,
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value: YogaCategory?,
    ) {
        // A null value is rejected here, so callers must use nullSafe to write null.
        val timeVal = value ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("title")
        stringAdapter.toJson(writer, timeVal.title)

        writer.name("type")
        stringAdapter.toJson(writer, timeVal.type)

        writer.name("yoga")
        yogaAdapter.toJson(writer, timeVal.yoga)

        writer.name("profiles")
        // profiles is written even when it is null, and the writer's serializeNulls setting
        // decides whether the key appears.
        profilesAdapter.toJson(writer, timeVal.profiles as MutableList<String>?)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(YogaCategory)"
}
