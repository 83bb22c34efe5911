/*
 * Converts between JSON objects and VersionInfo with Moshi. fromJson matches keys by their index
 * in options, requires major, and leaves every other field null when it is absent or null. toJson
 * writes all six keys back in the same order, using update_priority as the key for priority.
 */
package com.calnovex.core.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class VersionInfoJsonAdapter(moshi: Moshi) : JsonAdapter<VersionInfo>() {
    /**
     * The branch numbers in fromJson follow this order, so "update_priority" must stay at index 5.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("major", "minor", "build", "title", "description",
            "update_priority")

    /**
     * Primitive adapter used only for major, the one required field; minor and build use the
     * nullable adapter below.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
            emptySet(), "major")

    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
            emptySet(), "minor")

    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
            "title")

    private val priorityAdapter: JsonAdapter<UpdatePriority?> =
            moshi.adapter(UpdatePriority::class.java, emptySet(), "priority")

    override fun fromJson(reader: JsonReader): VersionInfo {
        // Nullable so the check after the loop can tell a missing major from one that was read.
        var major: Int? = null
        var minor: Int? = null
        var build: Int? = null
        var title: String? = null
        var description: String? = null
        var priority: UpdatePriority? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are skipped together with their values, and a repeated known
                    // key overwrites the earlier one.
                    reader.skipName()
                    reader.skipValue()
                }
                // An explicit JSON null for major fails here with unexpectedNull. A missing key
                // fails after the loop with missingProperty instead.
                0 -> major = intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("major", "major", reader)
                1 -> minor = nullableIntAdapter.fromJson(reader)
                2 -> build = nullableIntAdapter.fromJson(reader)
                3 -> title = stringAdapter.fromJson(reader)
                4 -> description = stringAdapter.fromJson(reader)
                5 -> priority = priorityAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        if (major == null) {
            throw Util.missingProperty("major", "major", reader)
        } else {
            return VersionInfo(
                    major = major,
                    minor = minor,
                    build = build,
                    title = title,
                    description = description,
                    priority = priority
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: VersionInfo?) {
        // Null is rejected here; callers that need null output wrap this adapter with nullSafe().
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("major")
        intAdapter.toJson(writer, value.major)
        writer.name("minor")
        nullableIntAdapter.toJson(writer, value.minor)
        writer.name("build")
        nullableIntAdapter.toJson(writer, value.build)
        writer.name("title")
        stringAdapter.toJson(writer, value.title)
        writer.name("description")
        stringAdapter.toJson(writer, value.description)
        writer.name("update_priority")
        priorityAdapter.toJson(writer, value.priority)
        writer.endObject()
    }

    override fun toString(): String {
        return StringBuilder(33).run {
            append("GeneratedJsonAdapter(")
            append("VersionInfo")
            append(')')
            toString()
        }
    }
}
