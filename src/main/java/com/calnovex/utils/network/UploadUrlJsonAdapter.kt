/*
 * Reads and writes UploadUrl as a JSON object with ten keys. fromJson walks the object once,
 * matching each name against a fixed options table whose positions line up with the when branches,
 * and keeps the values in nullable locals. It builds the object only after endObject. Nine string
 * properties share one string adapter and are required; server_time goes through a nullable Long
 * adapter and may be absent or null. toJson writes the same ten keys in table order.
 */
package com.calnovex.utils.network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class UploadUrlJsonAdapter(moshi: Moshi) : JsonAdapter<UploadUrl>() {

    /**
     * Positions here are the indices selectName returns, so reordering or inserting a key shifts
     * every when branch below; for example server_time is position 9.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "public",
        "key",
        "acl",
        "policy",
        "signature",
        "algorithm",
        "credential",
        "security",
        "date",
        "server_time"
    )

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "publicUrl")

    /**
     * Boxed Long type so the adapter can carry a null server_time.
     */
    private val longAdapter: JsonAdapter<Long?> =
        moshi.adapter(Long::class.javaObjectType, emptySet(), "serverTime")

    override fun fromJson(reader: JsonReader): UploadUrl {
        reader.beginObject()
        var publicUrl: String? = null
        var key: String? = null
        var acl: String? = null
        var policy: String? = null
        var signature: String? = null
        var algorithm: String? = null
        var credential: String? = null
        var security: String? = null
        var date: String? = null
        var serverTime: Long? = null
        while (reader.hasNext()) {
            // A repeated key is read again, and its later value replaces the earlier one.
            when (reader.selectName(options)) {
                0 -> {
                    // An explicit JSON null for a required string fails here at once, while a key
                    // that never appears fails only when the object is built below.
                    publicUrl = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "publicUrl", "public",
                        reader
                    )
                }
                1 -> {
                    key = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "key", "key",
                        reader
                    )
                }
                2 -> {
                    acl = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "acl", "acl",
                        reader
                    )
                }
                3 -> {
                    policy = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "policy", "policy",
                        reader
                    )
                }
                4 -> {
                    signature = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "signature", "signature",
                        reader
                    )
                }
                5 -> {
                    algorithm = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "algorithm", "algorithm",
                        reader
                    )
                }
                6 -> {
                    credential = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "credential", "credential",
                        reader
                    )
                }
                7 -> {
                    security = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "security", "security",
                        reader
                    )
                }
                8 -> {
                    date = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "date", "date",
                        reader
                    )
                }
                9 -> {
                    // No null check, so a null or missing server_time leaves serverTime null.
                    serverTime = longAdapter.fromJson(reader)
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Both the name and its value must be consumed, or the next selectName would
                    // read the value as a key.
                    reader.skipValue()
                }
            }
        }
        // Required-field checks run after endObject, so the whole object is consumed first, and
        // the first missing property in argument order raises the error; for example, input with
        // only public and key fails on acl.
        reader.endObject()
        return UploadUrl(
            publicUrl = publicUrl ?: throw Util.missingProperty("publicUrl", "public", reader),
            key = key ?: throw Util.missingProperty("key", "key", reader),
            acl = acl ?: throw Util.missingProperty("acl", "acl", reader),
            policy = policy ?: throw Util.missingProperty("policy", "policy", reader),
            signature = signature ?: throw Util.missingProperty("signature", "signature", reader),
            algorithm = algorithm ?: throw Util.missingProperty("algorithm", "algorithm", reader),
            credential = credential ?: throw Util.missingProperty(
                "credential", "credential",
                reader
            ),
            security = security ?: throw Util.missingProperty("security", "security", reader),
            date = date ?: throw Util.missingProperty("date", "date", reader),
            serverTime = serverTime

        )
    }

    override fun toJson(writer: JsonWriter, value_: UploadUrl?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("public")
        stringAdapter.toJson(writer, value_.publicUrl)
        writer.name("key")
        stringAdapter.toJson(writer, value_.key)
        writer.name("acl")
        stringAdapter.toJson(writer, value_.acl)
        writer.name("policy")
        stringAdapter.toJson(writer, value_.policy)
        writer.name("signature")
        stringAdapter.toJson(writer, value_.signature)
        writer.name("algorithm")
        stringAdapter.toJson(writer, value_.algorithm)
        writer.name("credential")
        stringAdapter.toJson(writer, value_.credential)
        writer.name("security")
        stringAdapter.toJson(writer, value_.security)
        writer.name("date")
        stringAdapter.toJson(writer, value_.date)
        // Unlike the other nine values, which non-null properties guarantee, serverTime may be
        // null here.
        writer.name("server_time")
        longAdapter.toJson(writer, value_.serverTime)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(${"UploadUrl"})"
    }
}
