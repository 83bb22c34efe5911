/*
 * Converts between JSON objects and Doctor instances with Moshi. fromJson reads the object once,
 * matching each key to its index in options. The six string keys go through stringAdapter and
 * isSelected goes through booleanAdapter, and mask records whether isSelected was present. From
 * that mask it builds the Doctor either with its ordinary constructor or with a defaults
 * constructor found by reflection and cached in constructorRef. toJson writes the same seven keys
 * back in options order.
 */
package com.calnovex.core.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class DoctorJsonAdapter(moshi: Moshi) : JsonAdapter<Doctor>() {
    /**
     * The when branches in fromJson depend on this index order: "name" is 0 and "isSelected" is 6.
     * Reordering the list without renumbering the branches would put values into the wrong fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("name", "image", "specialization",
            "profileDisplayName", "profile", "provider", "isSelected")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "name")

    private val booleanAdapter: JsonAdapter<Boolean> =
            moshi.adapter(Boolean::class.java, emptySet(), "isSelected")

    @Volatile
    private var constructorRef: Constructor<Doctor>? = null

    override fun fromJson(reader: JsonReader): Doctor {
        var name: String? = null
        var image: String? = null
        var specialization: String? = null
        var profileDisplayName: String? = null
        var profile: String? = null
        var provider: String? = null
        // This starts as false, not null, because the defaults constructor takes a primitive
        // boolean and reflection rejects null there.
        var isSelected: Boolean? = false
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are consumed together with their values, and a repeated known
                    // key overwrites the earlier value.
                    reader.skipName()
                    reader.skipValue()
                }
                // A JSON null for a string key is stored as null without error, unlike isSelected.
                0 -> name = stringAdapter.fromJson(reader)
                1 -> image = stringAdapter.fromJson(reader)
                2 -> specialization = stringAdapter.fromJson(reader)
                3 -> profileDisplayName = stringAdapter.fromJson(reader)
                4 -> profile = stringAdapter.fromJson(reader)
                5 -> provider = stringAdapter.fromJson(reader)
                6 -> {
                    isSelected = booleanAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("isSelected", "isSelected", reader)
                    // This clears bit 6, the only bit ever cleared, so mask changes from -1 to
                    // exactly 0xffffffbf.
                    mask = mask and 0xffffffbf.toInt()
                }
            }
        }
        reader.endObject()
        // When isSelected was read, the primary constructor is used; otherwise the synthetic
        // defaults constructor fills it in according to the mask.
        return if (mask == 0xffffffbf.toInt()) {
            Doctor(
                    name = name,
                    image = image,
                    specialization = specialization,
                    profileDisplayName = profileDisplayName,
                    profile = profile,
                    provider = provider,
                    isSelected = isSelected!!
            )
        } else {
            val localConstructor: Constructor<Doctor> =
                    this.constructorRef ?: Doctor::class.java.getDeclaredConstructor(
                    String::class.java, String::class.java, String::class.java, String::class.java,
                    String::class.java, String::class.java, Boolean::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)!!.also { this.constructorRef = it }
            // Passes the parsed values, mask still at -1, and null for the marker parameter, in
            // the order of the getDeclaredConstructor signature.
            localConstructor.newInstance(
                    name, image, specialization, profileDisplayName, profile, provider,
                    isSelected, mask, null)
        }
    }

    override fun toJson(writer: JsonWriter, value: Doctor?) {
        if (value == null) {
            // Null is rejected instead of being written as JSON null.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("name")
        stringAdapter.toJson(writer, value.name)
        writer.name("image")
        stringAdapter.toJson(writer, value.image)
        writer.name("specialization")
        stringAdapter.toJson(writer, value.specialization)
        writer.name("profileDisplayName")
        stringAdapter.toJson(writer, value.profileDisplayName)
        writer.name("profile")
        stringAdapter.toJson(writer, value.profile)
        writer.name("provider")
        stringAdapter.toJson(writer, value.provider)
        writer.name("isSelected")
        booleanAdapter.toJson(writer, value.isSelected)
        writer.endObject()
    }

    override fun toString(): String {
        return StringBuilder(28).run {
            append("GeneratedJsonAdapter(")
            append("Doctor")
            append(')')
            toString()
        }
    }
}
