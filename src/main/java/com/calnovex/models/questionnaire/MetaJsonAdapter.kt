/*
 * Converts Meta to and from JSON by matching each key against a twelve-entry options table whose
 * positions select the when branch. The eight string fields share one adapter, and the two time
 * fields get separate non-null and nullable Long adapters. Only device_time is required: a missing
 * key raises missingProperty and an explicit null raises unexpectedNull. Unknown keys are skipped.
 */
package com.calnovex.models.questionnaire

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class MetaJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Meta>() {
    /**
     * The index in this list is the value selectName returns, so 4 is device_time and 11 is phone;
     * keep this list in step with the when branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("device_model",
        "device_brand", "screen_size", "device_timezone", "device_time", "server_time",
        "app_version", "fcm_token", "platform", "os", "email", "phone")

    /**
     * Typed as non-null, but its results go into nullable variables without any check, so a null
     * returned for a string field is kept rather than rejected.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
        emptySet(), "deviceModel")

    /**
     * Non-null Long for the required device_time; server_time uses the boxed adapter below because
     * it may be null.
     */
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java,
        emptySet(), "deviceTime")

    private val nullableLongAdapter: JsonAdapter<Long?> =
        moshi.adapter(Long::class.javaObjectType, emptySet(), "serverTime")

    override fun fromJson(reader: JsonReader): Meta {
        reader.beginObject()
        // Null here means device_time has not been seen yet, and the check at construction turns
        // that into missingProperty.
        var deviceTime: Long? = null
        var deviceModel: String? = null
        var deviceBrand: String? = null
        var screenSize: String? = null
        var deviceTimezone: String? = null
        var serverTime: Long? = null
        var appVersion: String? = null
        var fcmToken: String? = null
        var platform: String? = null
        var os: String? = null
        var email: String? = null
        var phone: String? = null
        while (reader.hasNext()) 
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> deviceModel = stringAdapter.fromJson(reader)
                1 -> deviceBrand = stringAdapter.fromJson(reader)
                2 -> screenSize = stringAdapter.fromJson(reader)
                3 -> deviceTimezone = stringAdapter.fromJson(reader)
                4 -> {
                    // Example: {"device_time":null} stops here with unexpectedNull naming
                    // deviceTime and device_time, while {} gets past the loop and fails at
                    // construction instead.
                    deviceTime = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("deviceTime",
                                "device_time", reader)
                }
                5 -> serverTime = nullableLongAdapter.fromJson(reader)
                6 -> appVersion = stringAdapter.fromJson(reader)
                7 -> fcmToken = stringAdapter.fromJson(reader)
                8 -> platform = stringAdapter.fromJson(reader)
                9 -> os = stringAdapter.fromJson(reader)
                10 -> email = stringAdapter.fromJson(reader)
                11 -> phone = stringAdapter.fromJson(reader)
                
            }
        
        reader.endObject()
        return Meta(
            deviceModel = deviceModel,
            deviceBrand = deviceBrand,
            screenSize = screenSize,
            deviceTimezone = deviceTimezone,
            deviceTime = deviceTime ?: throw Util.missingProperty("deviceTime", "device_time",
                    reader),
            serverTime = serverTime,
            appVersion = appVersion,
            fcmToken = fcmToken,
            platform = platform,
            os = os,
            email = email,
            phone = phone
        )
    }

    override fun toJson(writer: JsonWriter, value: Meta?) {
        // A nullable value must be handled by wrapping this adapter with nullSafe(); a bare null
        // fails this check with IllegalArgumentException.
        requireNotNull(value) { "value_ was null! Wrap in .nullSafe() to write nullable values." }
        // Keys are written in the same order as the options table.
        writer.beginObject()
        writer.name("device_model")
        stringAdapter.toJson(writer, value.deviceModel)
        writer.name("device_brand")
        stringAdapter.toJson(writer, value.deviceBrand)
        writer.name("screen_size")
        stringAdapter.toJson(writer, value.screenSize)
        writer.name("device_timezone")
        stringAdapter.toJson(writer, value.deviceTimezone)
        writer.name("device_time")
        longAdapter.toJson(writer, value.deviceTime)
        writer.name("server_time")
        nullableLongAdapter.toJson(writer, value.serverTime)
        writer.name("app_version")
        stringAdapter.toJson(writer, value.appVersion)
        writer.name("fcm_token")
        stringAdapter.toJson(writer, value.fcmToken)
        writer.name("platform")
        stringAdapter.toJson(writer, value.platform)
        writer.name("os")
        stringAdapter.toJson(writer, value.os)
        writer.name("email")
        stringAdapter.toJson(writer, value.email)
        writer.name("phone")
        stringAdapter.toJson(writer, value.phone)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(" + "Meta" + ")"
    }
}
