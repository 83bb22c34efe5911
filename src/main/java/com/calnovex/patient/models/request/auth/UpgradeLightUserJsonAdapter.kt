/*
 * Converts an UpgradeLightUser to and from a JSON object with four string keys: device, email,
 * password and upgrade_token. fromJson reads the keys in any order into local nullable variables.
 * It builds the object only after the closing brace, so a null value fails at once and an absent
 * key fails at the end. toJson writes all four keys in a fixed order through one shared string
 * adapter.
 */
package com.calnovex.patient.models.request.auth

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class UpgradeLightUserJsonAdapter(moshi: Moshi) : JsonAdapter<UpgradeLightUser>() {
    /**
     * selectName returns an index into this table, and branches 0 to 3 in fromJson depend on it.
     * If the names are reordered without changing the branches, values go into the wrong fields.
     */
    private val options: Options =
        Options.of("device", "email", "password", "upgrade_token")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "device")

    /**
     * The capacity of 38 is the exact length of the result: 21 for the prefix, 16 for
     * UpgradeLightUser and 1 for the closing parenthesis.
     */
    override fun toString(): String = buildString(38) {
        append("GeneratedJsonAdapter(").append("UpgradeLightUser").append(')')
    }

    override fun fromJson(reader: JsonReader): UpgradeLightUser {
        var device: String? = null
        var email: String? = null
        var password: String? = null
        var upgradeToken: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> device = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("device", "device", reader)
                1 -> email = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("email", "email", reader)
                2 -> password = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("password", "password", reader)
                3 -> upgradeToken = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("upgradeToken", "upgrade_token", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return UpgradeLightUser(
            device = device ?: throw Util.missingProperty("device", "device", reader),
            email = email ?: throw Util.missingProperty("email", "email", reader),
            password = password ?: throw Util.missingProperty("password", "password", reader),
            upgradeToken = upgradeToken ?: throw Util.missingProperty("upgradeToken", "upgrade_token", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: UpgradeLightUser?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("device")
        stringAdapter.toJson(writer, value_.device)
        writer.name("email")
        stringAdapter.toJson(writer, value_.email)
        writer.name("password")
        stringAdapter.toJson(writer, value_.password)
        writer.name("upgrade_token")
        stringAdapter.toJson(writer, value_.upgradeToken)
        writer.endObject()
    }
}
