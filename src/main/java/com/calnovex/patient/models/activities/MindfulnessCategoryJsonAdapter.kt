/*
 * Converts MindfulnessCategory to and from JSON with Moshi, reading four keys into nullable locals
 * and building the category once the object closes. title, type and the mindfulness list are
 * required, and each fails on a null or an absent key; profiles may be null or missing. Each
 * GenericActivity in the list is handled by the adapter Moshi supplies for that type, and toJson
 * writes all four keys in order.
 */
package com.calnovex.patient.models.activities

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class MindfulnessCategoryJsonAdapter(
    moshi: Moshi
) : JsonAdapter<MindfulnessCategory>() {
    /**
     * Indices 0 to 3 from selectName map to title, type, mindfulness and profiles in the when
     * below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("title", "type", "mindfulness",
        "profiles")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "title")

    /**
     * Built from a parameterized List<GenericActivity> type so that Moshi resolves the element
     * adapter for each list entry.
     */
    private val listOfGenericActivityAdapter: JsonAdapter<List<GenericActivity>> =
        moshi.adapter<List<GenericActivity>>(Types.newParameterizedType(List::class.java,
            GenericActivity::class.java), emptySet(), "mindfulness")

    private val listOfStringAdapter: JsonAdapter<List<String>> =
        moshi.adapter<List<String>>(Types.newParameterizedType(List::class.java, String::class.java),
            emptySet(), "profiles")

    override fun fromJson(reader: JsonReader): MindfulnessCategory {
        var title: String? = null
        var type: String? = null
        var mindfulness: List<GenericActivity>? = null
        var profiles: List<String>? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title",
                    "title", reader)
                1 -> type = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type",
                    "type", reader)
                2 -> mindfulness = listOfGenericActivityAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("mindfulness", "mindfulness", reader)
                // profiles has no null check, so both an explicit JSON null and an absent key
                // leave it null.
                3 -> profiles = listOfStringAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        if (title == null) throw Util.missingProperty("title", "title", reader)
        if (type == null) throw Util.missingProperty("type", "type", reader)
        // A category with no mindfulness key is rejected, but an empty array passes.
        if (mindfulness == null) throw Util.missingProperty("mindfulness", "mindfulness", reader)

        return MindfulnessCategory(title,
            type,
            mindfulness,
            profiles)
    }

    override fun toJson(writer: JsonWriter, category: MindfulnessCategory?) {
        // As with the activity adapter, a null category has to be handled by wrapping this adapter
        // in nullSafe().
        if (category == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("title")
        stringAdapter.toJson(writer, category.title)
        writer.name("type")
        stringAdapter.toJson(writer, category.type)
        writer.name("mindfulness")
        listOfGenericActivityAdapter.toJson(writer, category.mindfulness)
        writer.name("profiles")
        listOfStringAdapter.toJson(writer, category.profiles)
        writer.endObject()
    }

    override fun toString(): String {
        // 41 is the exact length: 21 prefix characters, 19 for the class name and 1 closing
        // parenthesis.
        return buildString(41) {
            append("GeneratedJsonAdapter(").append("MindfulnessCategory").append(')')
        }
    }
}
