/*
 * Converts ForgotPasswordVerifyTokenResponse to and from a JSON object with keys "set_password",
 * "valid", "auth" and "access_token". Only two adapters are kept: one primitive Boolean adapter
 * serves both flags and one String adapter serves both strings. fromJson requires both flags,
 * throwing on a JSON null or an absent key, while the strings may be null or missing. toJson
 * writes all four keys in the order listed and rejects a null value.
 */
package com.calnovex.patient.models.response.auth

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * [JsonAdapter] for adapting [ForgotPasswordVerifyTokenResponse] to/from JSON.
 */
public class ForgotPasswordVerifyTokenResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ForgotPasswordVerifyTokenResponse>() {
  /**
   * Indices run 0 to 3 in this order, matching the when branches in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("set_password", "valid", "auth",
      "access_token")

  /**
   * Fetched for the primitive boolean type and reused for "valid" as well, both on read and write.
   */
  private val setPasswordAdapter: JsonAdapter<Boolean> =
      moshi.adapter(Boolean::class.javaPrimitiveType, emptySet(), "setPassword")

  /**
   * Also used for access_token, since both properties share the String type.
   */
  private val authAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "auth")

  @Suppress("VARARG_OUTSIDE_PARENTHESES")
  public override fun fromJson(reader: JsonReader): ForgotPasswordVerifyTokenResponse {
    var setPassword: Boolean? = null
    var valid: Boolean? = null
    var auth: String? = null
    var accessToken: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> setPassword = setPasswordAdapter.fromJson(reader) ?: throw Util.unexpectedNull("setPassword",
            "set_password", reader)
        1 -> valid = setPasswordAdapter.fromJson(reader) ?: throw Util.unexpectedNull("valid", "valid",
            reader)
        // No null check, so auth and accessToken stay null when the JSON value is null or the key
        // is absent.
        2 -> auth = authAdapter.fromJson(reader)
        3 -> accessToken = authAdapter.fromJson(reader)
      }
    }
    reader.endObject()
    return ForgotPasswordVerifyTokenResponse(
        setPassword = setPassword ?: throw Util.missingProperty("setPassword", "set_password", reader),
        valid = valid ?: throw Util.missingProperty("valid", "valid", reader),
        auth = auth,
        accessToken = accessToken
    )
  }

  public override fun toJson(writer: JsonWriter, value: ForgotPasswordVerifyTokenResponse?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("set_password")
    setPasswordAdapter.toJson(writer, value.setPassword)
    writer.name("valid")
    setPasswordAdapter.toJson(writer, value.valid)
    writer.name("auth")
    authAdapter.toJson(writer, value.auth)
    writer.name("access_token")
    authAdapter.toJson(writer, value.accessToken)
    writer.endObject()
  }

  /**
   * Capacity 55 is 21 for "GeneratedJsonAdapter(", 33 for the type name and 1 for the parenthesis.
   */
  public override fun toString(): String = buildString(55) {
      append("GeneratedJsonAdapter(").append("ForgotPasswordVerifyTokenResponse").append(')')
  }
}
