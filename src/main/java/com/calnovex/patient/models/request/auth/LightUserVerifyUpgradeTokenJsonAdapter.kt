/*
 * Maps LightUserVerifyUpgradeToken to and from a JSON object with keys email and upgrade_token,
 * reading and writing both through one String adapter. fromJson skips unknown keys and rejects an
 * explicit null for either key as soon as it is read. It rejects a missing key only after the
 * whole object has been consumed. toJson writes both keys in that order and refuses a null value.
 */
package com.calnovex.patient.models.request.auth

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class LightUserVerifyUpgradeTokenJsonAdapter(
  moshi: Moshi
) : JsonAdapter<LightUserVerifyUpgradeToken>() {
  private val options: JsonReader.Options = JsonReader.Options.of("email",
      "upgrade_token")

  private val emailAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
      emptySet(), "email")

  override fun toString(): String = StringBuilder(49)
      .append("GeneratedJsonAdapter(").append("LightUserVerifyUpgradeToken").append(')')
      .toString()

  override fun fromJson(reader: JsonReader): LightUserVerifyUpgradeToken {
    var 
    emailValue: String? = null
    var upgradeTokenValue: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // Branch numbers are indexes into options: 0 is email and 1 is upgrade_token, while
      // unmatched names give -1.
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          emailValue = emailAdapter.fromJson(reader)
              ?: throw Util.unexpectedNull("email", "email", reader)
        }
        1 -> {
          upgradeTokenValue = emailAdapter.fromJson(reader)
              ?: throw Util.unexpectedNull("upgradeToken", "upgrade_token", reader)
        }
      }
    }
    reader.endObject()
    // A value still null here means its key never appeared; the error carries both the Kotlin
    // property name and the JSON name.
    return LightUserVerifyUpgradeToken(
        email = emailValue ?: throw Util.missingProperty("email", "email", reader),
        upgradeToken = upgradeTokenValue ?: throw Util.missingProperty("upgradeToken", "upgrade_token", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: LightUserVerifyUpgradeToken?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("email")
    emailAdapter.toJson(writer, value.email)
    writer.name("upgrade_token")
    emailAdapter.toJson(writer, value.upgradeToken)
    writer.endObject()
  }
}
