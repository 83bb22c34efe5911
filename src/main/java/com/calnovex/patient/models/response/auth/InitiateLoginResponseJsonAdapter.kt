/*
 * Reads and writes the two-field login-initiation response with Moshi, matching JSON names through
 * a precomputed options table. fromJson collects each field into a local and tracks in a bit mask
 * whether "light" was seen. If it was, fromJson calls the primary constructor; if not, it calls a
 * default-argument constructor that is looked up by reflection once and then cached. Email is
 * required, an explicit JSON null for either field is rejected, and toJson writes both names in a
 * fixed order.
 */
package com.calnovex.patient.models.response.auth

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * Specialized JsonAdapter for serialization and deserialization of [InitiateLoginResponse]
 */
class InitiateLoginResponseJsonAdapter(moshi: Moshi) : JsonAdapter<InitiateLoginResponse>() {

    /**
     * The order of names here fixes the indexes selectName returns: 0 for email, 1 for light, -1
     * for any other name.
     */
    private val optionsProperty = JsonReader.Options.of("email", "light")
    private val stringNullableAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "email")
    private val booleanNonNullAdapter: JsonAdapter<Boolean> = moshi.adapter(
        Boolean::class.java,
        emptySet(),
        "light"
    )
    /**
     * Default-argument constructor, looked up only on the first read that lacks "light"; volatile
     * so a reference stored by one thread is visible to readers on other threads.
     */
    @Volatile
    private var constructorRef: Constructor<InitiateLoginResponse>? = null

    /**
     * Deserialize the json into an instance of [InitiateLoginResponse]
     *
     * @param reader the Json reader
     *
     * @return an instance of [InitiateLoginResponse]
     */
    override fun fromJson(reader: JsonReader): InitiateLoginResponse {
        var emailProperty: String? = null
        // Starts as false rather than null so the reflective call gets a non-null value for the
        // primitive boolean slot; Kotlin's default-argument constructor ignores it while the
        // matching mask bit stays set.
        var lightProperty: Boolean? = false
        // All bits set means every defaultable parameter is still marked to take its default.
        var maskProperty = -1

        reader.beginObject()

        while(reader.hasNext()) {
            when(reader.selectName(optionsProperty)) {
                0 -> {
                    emailProperty = stringNullableAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("email",
                            "email", reader)
                }
                1 -> {
                    lightProperty = booleanNonNullAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("light",
                            "light", reader)
                    // Example: -1 and the inverse of 2 gives -3, the exact value the check below
                    // looks for.
                    maskProperty = maskProperty and 2.inv()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        reader.endObject()

        // Bit 1 of the mask is cleared once "light" was read; otherwise the synthetic
        // default-argument constructor supplies its default value.
        if (maskProperty == -3) {
            return InitiateLoginResponse(
                email = emailProperty
                    ?: throw Util.missingProperty("email",
                        "email",
                        reader),
                light = lightProperty!!
            )
        } else {
            // Reached when "light" was absent, e.g. {"email":"x"} leaves the mask at -1; the
            // trailing Int and marker parameter types match the signature Kotlin gives
            // default-argument constructors.
            val localConstructor = constructorRef
                ?: InitiateLoginResponse::class.java.getDeclaredConstructor(
                    String::class.java, Boolean::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { constructorRef = it }
            return localConstructor
                .newInstance(emailProperty ?:
                throw Util.missingProperty("email",
                    "email",
                    reader), lightProperty, maskProperty, null)

        }
    }

    /**
     * Serializes an instance of [InitiateLoginResponse]
     */
    override fun toJson(writer: JsonWriter, value: InitiateLoginResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        } else {
            writer.beginObject()
            writer.name("email")
            stringNullableAdapter.toJson(writer, value.email)
            writer.name("light")
            booleanNonNullAdapter.toJson(writer, value.light)
            writer.endObject()
        }
    }


    override fun toString(): String {
        return "GeneratedJsonAdapter(InitiateLoginResponse)"
    }
}
