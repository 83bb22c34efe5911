/*
 * Converts Provider objects to and from JSON objects with five keys, using Moshi. fromJson walks
 * the object key by key and keeps each value in a local variable. After the object is closed, it
 * builds the Provider, failing if any of the four required values never appeared. Only image may
 * be absent or null. toJson writes all five keys in a fixed order, and the nested adapters,
 * created once per instance, serve both directions.
 */
package com.calnovex.patient.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

internal class ProviderJsonAdapter(moshi: Moshi) : JsonAdapter<Provider>() {
    /**
     * selectName returns the position of the matched key in this list, so the when branches in
     * fromJson depend on this order; reordering the keys requires renumbering those branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("profile", "specialization",
            "name", "image", "provider")

    private val profileAdapter: JsonAdapter<List<String>> = moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java),
			emptySet(), "profile")

    /**
     * One non-null string adapter is shared by specialization, name and provider.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
			emptySet(), "specialization")

    /**
     * The declared type is nullable, so a null from image is stored as is instead of being
     * rejected.
     */
    private val imageAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
			emptySet(), "image")

    override fun fromJson(reader: JsonReader): Provider {
        var profile: List<String>? = null
        var specialization: String? = null
        var name: String? = null
        var image: String? = null
        var provider: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // A repeated key overwrites the earlier value, and keys not in options are skipped
            // together with their values.
            when (reader.selectName(options)) {
                0 -> profile = profileAdapter.fromJson(reader) ?: throw Util.unexpectedNull("profile", "profile",
						reader)
                1 -> specialization = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("specialization",
						"specialization", reader)
                2 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name", reader)
                3 -> image = imageAdapter.fromJson(reader)
                4 -> provider = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("provider", "provider",
						reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Presence is checked only here, after endObject. For example,
        // {"profile":[],"name":"A","provider":"B"} fails on the missing specialization, while an
        // absent image gives null.
        return Provider(
				profile = profile ?: throw Util.missingProperty("profile", "profile", reader),
				specialization = specialization ?: throw Util.missingProperty("specialization", "specialization",
						reader),
				name = name ?: throw Util.missingProperty("name", "name", reader),
				image = image,
				provider = provider ?: throw Util.missingProperty("provider", "provider", reader)
        )
    }

    /**
     * A null Provider cannot be written by this adapter itself.
     */
    override fun toJson(writer: JsonWriter, value: Provider?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("profile")
        profileAdapter.toJson(writer, value.profile)
        writer.name("specialization")
        stringAdapter.toJson(writer, value.specialization)
        writer.name("name")
        stringAdapter.toJson(writer, value.name)
        writer.name("image")
        imageAdapter.toJson(writer, value.image)
        writer.name("provider")
        stringAdapter.toJson(writer, value.provider)
        writer.endObject()
    }

    /**
     * 30 is the length of the result: 21 for the prefix, 8 for the type name and 1 for the closing
     * parenthesis.
     */
    override fun toString(): String = buildString(30) {
        append("GeneratedJsonAdapter(").append("Provider").append(')')
    }
}
