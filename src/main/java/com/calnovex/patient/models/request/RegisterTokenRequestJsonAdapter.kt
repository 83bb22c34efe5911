/*
 * Converts RegisterTokenRequest to and from a JSON object with required string keys gcm_token and
 * android_version. One string adapter from Moshi handles both. fromJson fills them in any key
 * order, skips unknown keys and throws when either is missing or null. toJson writes gcm_token,
 * then android_version.
 */
package com.calnovex.patient.models.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class RegisterTokenRequestJsonAdapter(moshi: Moshi) : JsonAdapter<RegisterTokenRequest>() {

	/**
	 * Index 0 maps to gcmToken and 1 to android_version in fromJson, so this order and the branch
	 * numbers must change together.
	 */
	private val options: JsonReader.Options = JsonReader.Options.of("gcm_token",
			"android_version")

	private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
			emptySet(), "gcmToken")

	override fun fromJson(jsonReader: JsonReader): RegisterTokenRequest {
		jsonReader.beginObject()
		var gcmToken: String? = null
		var android_version: String? = null
		while (jsonReader.hasNext()) {
			when (jsonReader.selectName(options)) {
				0 -> gcmToken = stringAdapter.fromJson(jsonReader) ?: throw Util.unexpectedNull("gcmToken",
						"gcm_token", jsonReader)
				1 -> android_version = stringAdapter.fromJson(jsonReader) ?: throw Util.unexpectedNull("android_version",
						"android_version", jsonReader)
				-1 -> {
					// Unknown name, skip it.
					jsonReader.skipName()
					jsonReader.skipValue()
				}
			}
		}
		jsonReader.endObject()
		// Each missing-key error reports the property name and, for gcmToken, its different JSON
		// name, gcm_token.
		return RegisterTokenRequest(
				gcmToken = gcmToken ?: throw Util.missingProperty("gcmToken", "gcm_token", jsonReader),
				android_version = android_version ?: throw Util.missingProperty("android_version", "android_version", jsonReader)
		)
	}

	override fun toJson(jsonWriter: JsonWriter, registerTokenRequest: RegisterTokenRequest?) {
		if (registerTokenRequest == null) {
			throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
		}
		jsonWriter.beginObject()
		jsonWriter.name("gcm_token")
		stringAdapter.toJson(jsonWriter, registerTokenRequest.gcmToken)
		jsonWriter.name("android_version")
		stringAdapter.toJson(jsonWriter, registerTokenRequest.android_version)
		jsonWriter.endObject()
	}

	/**
	 * 42 is the exact output length: 21 prefix characters, 20 for the class name and one
	 * parenthesis.
	 */
	override fun toString(): String = buildString(42) {
		append("GeneratedJsonAdapter(").append("RegisterTokenRequest").append(')')
	}

}
