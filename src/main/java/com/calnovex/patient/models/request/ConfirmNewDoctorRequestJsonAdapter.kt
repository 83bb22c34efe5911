/*
 * Converts ConfirmNewDoctorRequest to and from a JSON object with keys provider and
 * confirmation_token, both required strings. One string adapter from Moshi serves both fields.
 * fromJson collects values in any key order, skips unknown keys and throws if either key is
 * missing or null. toJson writes provider, then confirmation_token.
 */
package com.calnovex.patient.models.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ConfirmNewDoctorRequestJsonAdapter(moshi: Moshi) :
		JsonAdapter<ConfirmNewDoctorRequest>() {

	private val options: JsonReader.Options = JsonReader.Options.of("provider",
			"confirmation_token")

	private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
			emptySet(), "provider")

	override fun fromJson(jsonReader: JsonReader): ConfirmNewDoctorRequest {
		jsonReader.beginObject()
		var provider: String? = null
		var confirmationToken: String? = null
		while (jsonReader.hasNext()) {
			when (jsonReader.selectName(options)) {
				0 -> provider = stringAdapter.fromJson(jsonReader) ?: throw Util.unexpectedNull("provider",
						"provider", jsonReader)
				// The exception names the Kotlin property and the JSON key separately, because for
				// this field they differ.
				1 -> confirmationToken = stringAdapter.fromJson(jsonReader) ?: throw Util.unexpectedNull("confirmationToken",
						"confirmation_token", jsonReader)
				-1 -> {
					// Unknown name, skip it.
					jsonReader.skipName()
					jsonReader.skipValue()
				}
			}
		}
		jsonReader.endObject()
		// A value still null at this point was never seen, since explicit nulls already threw
		// inside the loop.
		return ConfirmNewDoctorRequest(
				provider = provider ?: throw Util.missingProperty("provider", "provider",
						jsonReader),
				confirmationToken = confirmationToken ?: throw Util.missingProperty("confirmationToken",
						"confirmation_token", jsonReader)
		)
	}

	override fun toJson(jsonWriter: JsonWriter, confirmNewDoctorRequest: ConfirmNewDoctorRequest?) {
		if (confirmNewDoctorRequest == null) {
			throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
		}
		jsonWriter.beginObject()
		jsonWriter.name("provider")
		stringAdapter.toJson(jsonWriter, confirmNewDoctorRequest.provider)
		jsonWriter.name("confirmation_token")
		stringAdapter.toJson(jsonWriter, confirmNewDoctorRequest.confirmationToken)
		jsonWriter.endObject()
	}

	/**
	 * 45 is the exact output length: 21 prefix characters, 23 for the class name and one
	 * parenthesis.
	 */
	override fun toString(): String = buildString(45) {
		append("GeneratedJsonAdapter(").append("ConfirmNewDoctorRequest").append(')')
	}

}
