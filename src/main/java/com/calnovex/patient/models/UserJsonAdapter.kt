/*
 * Converts User to and from a JSON object with fourteen keys, using one adapter per field type
 * obtained from Moshi. Reading matches each name against the options list by index, stores it in a
 * local that starts as null, and skips unknown keys. Because every User field is nullable, missing
 * keys simply stay null. Writing emits all fourteen keys in the same order; whether null values
 * appear in the output depends on the writer's serializeNulls setting.
 */
package com.calnovex.patient.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class UserJsonAdapter(
  moshi: Moshi
) : JsonAdapter<User>() {
  /**
   * Each name's position is the index that selectName returns and the when branches below use, so
   * reordering this list without changing those branches would put values in the wrong fields.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("email", "given_name", "family_name", "phone",
      "birthdate", "gender", "height", "email_disabled", "phone_disabled", "push_disabled",
      "camera_disabled", "microphone_disabled", "profile", "name")

  /**
   * Shared by all six string fields: email, given_name, family_name, phone, birthdate and name.
   */
  private val nullableStringAdapter: JsonAdapter<String?>  = moshi.adapter(String::class.java, emptySet(), "email")

  private val nullableGenderAdapter: JsonAdapter<Gender?>  = moshi.adapter(Gender::class.java, emptySet(), "gender")

  private val nullableUserHeightAdapter: JsonAdapter<UserHeight?>  = moshi.adapter(UserHeight::class.java, emptySet(), "height")

  /**
   * The boxed Boolean type gives an adapter that accepts null, shared by all five disabled flags.
   */
  private val nullableBooleanAdapter: JsonAdapter<Boolean?>  = moshi.adapter(Boolean::class.javaObjectType, emptySet(), "emailNotificationsDisabled")

  /**
   * The parameterized List<String> type makes each element be read as a string rather than an
   * untyped value.
   */
  private val nullableListOfStringAdapter: JsonAdapter<List<String>?>  = moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(), "profile")

  /**
   * If a key appears twice, the later value wins, and an explicit JSON null overwrites an earlier
   * value with null.
   */
  override fun fromJson(reader: JsonReader): User {
    var email: String? = null
    var firstName: String? = null
    var lastName: String? = null
    var phone: String? = null
    var birthdate: String? = null
    var gender: Gender? = null
    var height: UserHeight? = null
    var emailNotificationsDisabled: Boolean? = null
    var phoneNotificationsDisabled: Boolean? = null
    var pushNotificationsDisabled: Boolean? = null
    var cameraPermissionDisabled: Boolean? = null
    var micPermissionDisabled: Boolean? = null
    var profile: List<String>? = null
    var name: String? = null

    reader.beginObject()
    while (reader.hasNext()) {
      // Returns the matching index in options, or -1 when the name is not listed.
      when (reader.selectName(options)) {
        0 -> email = nullableStringAdapter.fromJson(reader)
        1 -> firstName = nullableStringAdapter.fromJson(reader)
        2 -> lastName = nullableStringAdapter.fromJson(reader)
        3 -> phone = nullableStringAdapter.fromJson(reader)
        4 -> birthdate = nullableStringAdapter.fromJson(reader)
        5 -> gender = nullableGenderAdapter.fromJson(reader)
        // The nested object goes to the UserHeight adapter, which throws if its "value" is missing
        // or null, so one bad height fails the whole user.
        6 -> height = nullableUserHeightAdapter.fromJson(reader)
        7 -> emailNotificationsDisabled = nullableBooleanAdapter.fromJson(reader)
        8 -> phoneNotificationsDisabled = nullableBooleanAdapter.fromJson(reader)
        9 -> pushNotificationsDisabled = nullableBooleanAdapter.fromJson(reader)
        10 -> cameraPermissionDisabled = nullableBooleanAdapter.fromJson(reader)
        11 -> micPermissionDisabled = nullableBooleanAdapter.fromJson(reader)
        12 -> profile = nullableListOfStringAdapter.fromJson(reader)
        13 -> name = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Skipping the value as well as the name consumes it whole, even when it is a nested
          // object or array, so the loop resumes at the next name.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // No User parameter has a default, so the primary constructor is called directly without any
    // mask.
    return User(
      email = email,
      firstName = firstName,
      lastName = lastName,
      phone = phone,
      birthdate = birthdate,
      gender = gender,
      height = height,
      emailNotificationsDisabled = emailNotificationsDisabled,
      phoneNotificationsDisabled = phoneNotificationsDisabled,
      pushNotificationsDisabled = pushNotificationsDisabled,
      cameraPermissionDisabled = cameraPermissionDisabled,
      micPermissionDisabled = micPermissionDisabled,
      profile = profile,
      name = name
    )
  }

  override fun toJson(writer: JsonWriter, value: User?) {
    // Null is rejected, so callers must wrap the adapter with nullSafe to write a null user.
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Keys are written in the same order as the options list, using the same JSON names as on the
    // way in, so the output can be read back by fromJson.
    writer.beginObject()
    writer.name("email")
    nullableStringAdapter.toJson(writer, value.email)
    writer.name("given_name")
    nullableStringAdapter.toJson(writer, value.firstName)
    writer.name("family_name")
    nullableStringAdapter.toJson(writer, value.lastName)
    writer.name("phone")
    nullableStringAdapter.toJson(writer, value.phone)
    writer.name("birthdate")
    nullableStringAdapter.toJson(writer, value.birthdate)
    writer.name("gender")
    nullableGenderAdapter.toJson(writer, value.gender)
    writer.name("height")
    nullableUserHeightAdapter.toJson(writer, value.height)
    writer.name("email_disabled")
    nullableBooleanAdapter.toJson(writer, value.emailNotificationsDisabled)
    writer.name("phone_disabled")
    nullableBooleanAdapter.toJson(writer, value.phoneNotificationsDisabled)
    writer.name("push_disabled")
    nullableBooleanAdapter.toJson(writer, value.pushNotificationsDisabled)
    writer.name("camera_disabled")
    nullableBooleanAdapter.toJson(writer, value.cameraPermissionDisabled)
    writer.name("microphone_disabled")
    nullableBooleanAdapter.toJson(writer, value.micPermissionDisabled)
    writer.name("profile")
    nullableListOfStringAdapter.toJson(writer, value.profile)
    writer.name("name")
    nullableStringAdapter.toJson(writer, value.name)
    writer.endObject()
  }

  override fun toString(): String = buildString(26) {
    append("GeneratedJsonAdapter(").append("User").append(')')
  }
}
