/*
 * Reads and writes PatchUserRequest as a JSON object with eight optional keys, each handled by an
 * adapter built once from the supplied Moshi. While reading, each recognised key stores its value
 * and clears one mask bit, so the mask records which keys appeared. If all eight appeared, the
 * primary constructor is called directly. Otherwise a reflectively found constructor gets the
 * values plus the mask, so absent properties take their declared defaults. Writing always emits
 * all eight names in the same fixed order.
 */
package com.calnovex.patient.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class PatchUserRequestJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<PatchUserRequest>() {
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "gender",
            "birthdate",
            "height",
            "email_disabled",
            "phone_disabled",
            "push_disabled",
            "camera_disabled",
            "microphone_disabled",
        )

    private val genderAdapter: JsonAdapter<Gender?> = moshi.adapter(Gender::class.java, emptySet(), "gender")
    private val birthdateAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "birthdate")
    private val heightAdapter: JsonAdapter<UserHeight?> = moshi.adapter(UserHeight::class.java, emptySet(), "height")
    /**
     * One boxed Boolean adapter, chosen through javaObjectType, is shared by all five *_disabled
     * keys so that their nullable values can be carried.
     */
    private val booleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(Boolean::class.javaObjectType, emptySet(), "emailNotificationsDisabled")

    @Volatile
    private var constructorRef: Constructor<PatchUserRequest>? = null

    override fun fromJson(reader: JsonReader): PatchUserRequest {
        var gender: Gender? = null
        var birthdate: String? = null
        var height: UserHeight? = null
        var emailDisabled: Boolean? = null
        var phoneDisabled: Boolean? = null
        var pushDisabled: Boolean? = null
        var cameraDisabled: Boolean? = null
        var microphoneDisabled: Boolean? = null
        // Starts with every bit set. Bits 0 to 7 match the options indices 0 to 7 and are cleared
        // when that key is read, even if its JSON value is null. Example: with only gender and
        // height present, -1 and ~0x1 and ~0x4 gives 0xFFFFFFFA.
        var mask = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    gender = genderAdapter.fromJson(reader)
                    mask = mask and (0x1.inv())
                }

                1 -> {
                    birthdate = birthdateAdapter.fromJson(reader)
                    mask = mask and (0x2.inv())
                }

                2 -> {
                    height = heightAdapter.fromJson(reader)
                    mask = mask and (0x4.inv())
                }

                3 -> {
                    emailDisabled = booleanAdapter.fromJson(reader)
                    mask = mask and (0x8.inv())
                }

                4 -> {
                    phoneDisabled = booleanAdapter.fromJson(reader)
                    mask = mask and (0x10.inv())
                }

                5 -> {
                    pushDisabled = booleanAdapter.fromJson(reader)
                    mask = mask and (0x20.inv())
                }

                6 -> {
                    cameraDisabled = booleanAdapter.fromJson(reader)
                    mask = mask and (0x40.inv())
                }

                7 -> {
                    microphoneDisabled = booleanAdapter.fromJson(reader)
                    mask = mask and (0x80.inv())
                }

                -1 -> {
                    // Both the name and the value of an unknown key are dropped, so the mask never
                    // changes for it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // 0xFFFFFF00 means all eight low bits were cleared, so every key was present and no
        // defaults are needed.
        if (mask == 0xFFFFFF00.toInt()) {
            return PatchUserRequest(
                gender = gender,
                birthdate = birthdate,
                height = height,
                emailNotificationsDisabled = emailDisabled,
                phoneNotificationsDisabled = phoneDisabled,
                pushNotificationsDisabled = pushDisabled,
                cameraPermissionDisabled = cameraDisabled,
                micPermissionDisabled = microphoneDisabled,
            )
        } else {
            // Some properties were absent: use the synthetic defaults constructor with the mask.
            val localConstructor = constructorRef ?: PatchUserRequest::class.java.getDeclaredConstructor(
                Gender::class.java,
                String::class.java,
                UserHeight::class.java,
                Boolean::class.javaObjectType,
                Boolean::class.javaObjectType,
                Boolean::class.javaObjectType,
                Boolean::class.javaObjectType,
                Boolean::class.javaObjectType,
                Integer.TYPE,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            )?.also {
                // Stored so that later reads with missing keys skip getDeclaredConstructor;
                // threads racing here each look up and store a constructor with the same
                // signature.
                constructorRef = it
            }

            // Arguments follow the parameter order of the lookup: the eight values, then the mask
            // as an int, then null for the marker parameter. The set bits of the mask tell the
            // constructor which arguments to replace with defaults.
            return localConstructor!!.newInstance(
                gender,
                birthdate,
                height,
                emailDisabled,
                phoneDisabled,
                pushDisabled,
                cameraDisabled,
                microphoneDisabled,
                mask,
                null
            )
        }
    }

    override fun toJson(
        writer: JsonWriter,
        value: PatchUserRequest?,
    ) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        // Every property is written, including nulls; whether a null pair appears in the output
        // depends on the writer's serializeNulls setting.
        writer.beginObject()
        writer.name("gender")
        genderAdapter.toJson(writer, value.gender)

        writer.name("birthdate")
        birthdateAdapter.toJson(writer, value.birthdate)

        writer.name("height")
        heightAdapter.toJson(writer, value.height)

        writer.name("email_disabled")
        booleanAdapter.toJson(writer, value.emailNotificationsDisabled)

        writer.name("phone_disabled")
        booleanAdapter.toJson(writer, value.phoneNotificationsDisabled)

        writer.name("push_disabled")
        booleanAdapter.toJson(writer, value.pushNotificationsDisabled)

        writer.name("camera_disabled")
        booleanAdapter.toJson(writer, value.cameraPermissionDisabled)

        writer.name("microphone_disabled")
        booleanAdapter.toJson(writer, value.micPermissionDisabled)

        writer.endObject()
    }

    override fun toString(): String =
        buildString(38) {
            append("GeneratedJsonAdapter(").append("PatchUserRequest").append(')')
        }
}
