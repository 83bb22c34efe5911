/*
 * Reads and writes InitiateRegisterRequest as a JSON object with keys email, name and code.
 * fromJson stores each value it finds and records in a bitmask which of name and code appeared.
 * When both appeared it calls the plain constructor. Otherwise it calls the constructor that fills
 * absent parameters from their defaults, which it looks up once and caches in constructorRef.
 * toJson writes the three keys in a fixed order.
 */
package com.calnovex.patient.models.request.auth

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class InitiateRegisterRequestJsonAdapter(
  moshi: Moshi
) : JsonAdapter<InitiateRegisterRequest>() {
  /**
   * The index of each name here is what selectName returns, so it must match branches 0 to 2 in
   * fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("email",
      "name", "code")

  private val emailAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
      emptySet(), "email")

  private val nameAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "name")

  @Volatile
  private var constructorRef: Constructor<InitiateRegisterRequest>? = null

  override fun toString(): String = StringBuilder(45)
      .append("GeneratedJsonAdapter(").append("InitiateRegisterRequest").append(')')
      .toString()

  override fun fromJson(reader: JsonReader): InitiateRegisterRequest {
    var 
    emailValue: String? = null
    var nameValue: String? = null
    var codeValue: String? = null
    // All bits start set. Reading name clears bit 1 (value 2), and reading code clears bit 2
    // (value 4).
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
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
          nameValue = nameAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000002.inv()
        }
        2 -> {
          codeValue = nameAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000004.inv()
        }
      }
    }
    reader.endObject()
    // 0xFFFFFFF9 is -1 with bits 1 and 2 cleared, so both keys were present. With only name
    // present, mask0 is 0xFFFFFFFD and code takes its default.
    return if (mask0 == 0xFFFFFFF9.toInt()) {
      InitiateRegisterRequest(
        email = emailValue ?: throw Util.missingProperty("email", "email", reader),
        name = nameValue,
        code = codeValue
      )
    } else {
      val constructorRef = this.constructorRef ?:
          InitiateRegisterRequest::class.java.getDeclaredConstructor(String::class.java,
          String::class.java,  String::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also {
        this.constructorRef = it
      }
      // The trailing null fills the marker parameter. Each bit still set in mask0 makes the
      // constructor use that parameter's default.
      constructorRef.newInstance(
          emailValue ?: throw Util.missingProperty("email", "email", reader),
          nameValue,
          codeValue,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value: InitiateRegisterRequest?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("email")
    emailAdapter.toJson(writer, value.email)
    writer.name("name")
    nameAdapter.toJson(writer, value.name)
    writer.name("code")
    nameAdapter.toJson(writer, value.code)
    writer.endObject()
  }
}
