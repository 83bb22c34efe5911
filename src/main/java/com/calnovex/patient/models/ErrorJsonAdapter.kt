/*
 * Converts Error to and from a JSON object with keys message, code, status, retry_delay and
 * prompt. Each key is read into a nullable local, so after the loop an absent key can be told
 * apart from a present one. message may be missing or null, while the other four are required and
 * non-null. The property retryDelay is bound to the JSON name retry_delay in both directions.
 */
package com.calnovex.patient.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class ErrorJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Error>() {
  private val options: JsonReader.Options = JsonReader.Options.of("message", "code", "status",
      "retry_delay", "prompt")

  private val messageAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "message")

  /**
   * Shared by code and prompt, which are both non-null strings.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "code")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(),
      "status")

  private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.javaPrimitiveType,
      emptySet(), "retryDelay")

  public override fun fromJson(reader: JsonReader): Error {
    var message: String? = null
    var code: String? = null
    // Boxed nullable locals for the primitive fields, where null means the key never appeared.
    var status: Int? = null
    var retryDelay: Double? = null
    var prompt: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // message has no null check, so an absent key and a JSON null both yield null.
        0 -> message = messageAdapter.fromJson(reader)
        1 -> code = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("code", "code",
            reader)
        2 -> status = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("status", "status",
            reader)
        3 -> retryDelay = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("retryDelay",
            "retry_delay", reader)
        4 -> prompt = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("prompt",
            "prompt", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Missing-property errors give the Kotlin name first and the JSON name second, for example
    // retryDelay and then retry_delay.
    return Error(
        message = message,
        code = code ?: throw Util.missingProperty("code", "code", reader),
        status = status ?: throw Util.missingProperty("status", "status", reader),
        retryDelay = retryDelay ?: throw Util.missingProperty("retryDelay", "retry_delay", reader),
        prompt = prompt ?: throw Util.missingProperty("prompt", "prompt", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value: Error?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    // Every key is written in a fixed order, and message is included even when it is null.
    writer.name("message")
    messageAdapter.toJson(writer, value.message)
    writer.name("code")
    stringAdapter.toJson(writer, value.code)
    writer.name("status")
    intAdapter.toJson(writer, value.status)
    writer.name("retry_delay")
    doubleAdapter.toJson(writer, value.retryDelay)
    writer.name("prompt")
    stringAdapter.toJson(writer, value.prompt)
    writer.endObject()
  }

  public override fun toString(): String = buildString(27) {
      append("GeneratedJsonAdapter(").append("Error").append(')') }
}
