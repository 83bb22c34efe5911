/*
 * Converts between a JSON object and an ErrorResponse with Moshi, reading and writing the same
 * eleven keys. fromJson matches each key by its index in options, reads the value with one of four
 * shared value adapters, and then copies only the keys it saw onto a new ErrorResponse. The string
 * and Error properties use a has-flag, so an explicit JSON null differs from a missing key, while
 * the Int and Boolean properties reject null. toJson writes all eleven keys in the same order as
 * options.
 */
package com.calnovex.patient.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ErrorResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ErrorResponse>() {

    /**
     * selectName returns the position in this list, so the order must match when-branches 0 to 10
     * in fromJson; a new key needs a new index and branch.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "error", "success", "errorCode", "code", "status", "prompt", "message", "retryCount",
        "title", "detail", "enabled"
    )
    private val errorAdapter: JsonAdapter<Error?> =
        moshi.adapter(Error::class.java, emptySet(), "error")
    /**
     * Shared by success and enabled.
     */
    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.java, emptySet(), "success")
    /**
     * Shared by errorCode, status and retryCount.
     */
    private val integerAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.java, emptySet(), "errorCode")
    /**
     * Shared by all six string properties.
     */
    private val stringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "code")

    override fun fromJson(reader: JsonReader): ErrorResponse {
        reader.beginObject()
        // Each has-flag records that the key appeared even when its value was null; Int and
        // Boolean fields need no flag because null there means the key was absent.
        var hasError = false
        var error: Error? = null
        var success: Boolean? = null
        var errorCode: Int? = null
        var hasCode = false
        var code: String? = null
        var status: Int? = null
        var hasPrompt = false
        var prompt: String? = null
        var hasMessage = false
        var message: String? = null
        var retryCount: Int? = null
        var hasTitle = false
        var title: String? = null
        var hasDetail = false
        var detail: String? = null
        var enabled: Boolean? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> { reader.skipName(); reader.skipValue() }
                0 -> { error = errorAdapter.fromJson(reader); hasError = true }
                1 -> {
                    // A JSON null for a non-null property is rejected instead of stored.
                    success = booleanAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("success", "success", reader)
                }
                2 -> {
                    errorCode = integerAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("errorCode", "errorCode", reader)
                }
                // The flag is set even when the value read is null.
                3 -> { code = stringAdapter.fromJson(reader); hasCode = true }
                4 -> {
                    status = integerAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("status", "status", reader)
                }
                5 -> { prompt = stringAdapter.fromJson(reader); hasPrompt = true }
                6 -> { message = stringAdapter.fromJson(reader); hasMessage = true }
                7 -> {
                    retryCount = integerAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("retryCount", "retryCount", reader)
                }
                8 -> { title = stringAdapter.fromJson(reader); hasTitle = true }
                9 -> { detail = stringAdapter.fromJson(reader); hasDetail = true }
                10 -> {
                    enabled = booleanAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("enabled", "enabled", reader)
                }
            }
        }
        // Trailing unread keys would make this fail, but the loop above consumes each one.
        reader.endObject()
        // Properties absent from the JSON keep the defaults of a fresh ErrorResponse.
        return ErrorResponse().apply {
            this.error = if (hasError) error else this.error
            // success is null here only if the key was missing, because a null value has already
            // thrown.
            this.success = success ?: this.success
            this.errorCode = errorCode ?: this.errorCode
            // For {"code":null}, hasCode is true and null replaces the default; with no "code"
            // key, the default stays.
            this.code = if (hasCode) code else this.code
            this.status = status ?: this.status
            this.prompt = if (hasPrompt) prompt else this.prompt
            this.message = if (hasMessage) message else this.message
            this.retryCount = retryCount ?: this.retryCount
            this.title = if (hasTitle) title else this.title
            this.detail = if (hasDetail) detail else this.detail
            this.enabled = enabled ?: this.enabled
        }
    }

    override fun toJson(writer: JsonWriter, response: ErrorResponse?) {
        // A null response is refused; nullSafe() is the way to accept it.
        if (response == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Every property is written each time, including nulls, under the same names fromJson
        // reads.
        writer.beginObject()
        writer.name("error")
        errorAdapter.toJson(writer, response.error)
        writer.name("success")
        booleanAdapter.toJson(writer, response.success)
        writer.name("errorCode")
        integerAdapter.toJson(writer, response.errorCode)
        writer.name("code")
        stringAdapter.toJson(writer, response.code)
        writer.name("status")
        integerAdapter.toJson(writer, response.status)
        writer.name("prompt")
        stringAdapter.toJson(writer, response.prompt)
        writer.name("message")
        stringAdapter.toJson(writer, response.message)
        writer.name("retryCount")
        integerAdapter.toJson(writer, response.retryCount)
        writer.name("title")
        stringAdapter.toJson(writer, response.title)
        writer.name("detail")
        stringAdapter.toJson(writer, response.detail)
        writer.name("enabled")
        booleanAdapter.toJson(writer, response.enabled)
        writer.endObject()
    }

    /**
     * 35 is only the builder's starting capacity; the text always reads
     * GeneratedJsonAdapter(ErrorResponse).
     */
    override fun toString(): String =
        StringBuilder(35).append("GeneratedJsonAdapter(").append("ErrorResponse").append(')').toString()
}
