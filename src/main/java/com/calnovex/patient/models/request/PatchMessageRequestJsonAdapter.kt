/*
 * Converts PatchMessageRequest to and from a JSON object with one required numeric key, accepted.
 * fromJson skips unknown keys and throws when accepted is missing or null. toJson rejects a null
 * request and writes only that key.
 */
package com.calnovex.patient.models.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class PatchMessageRequestJsonAdapter(moshi: Moshi) : JsonAdapter<PatchMessageRequest>() {

	private val options: JsonReader.Options = JsonReader.Options.of("accepted")

	/**
	 * Uses the primitive long type, matching the non-null accepted property.
	 */
	private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType,
			emptySet(), "accepted")

	override fun fromJson(jsonReader: JsonReader): PatchMessageRequest {
		jsonReader.beginObject()
		// Kept boxed and initialised to null so a missing key can be told apart from a real zero
		// value.
		var accepted: Long? = null
		while (jsonReader.hasNext()) {
			when (jsonReader.selectName(options)) {
				0 -> accepted = longAdapter.fromJson(jsonReader) ?: throw Util.unexpectedNull("accepted",
						"accepted", jsonReader)
				-1 -> {
					// Unknown name, skip it.
					jsonReader.skipName()
					jsonReader.skipValue()
				}
			}
		}
		jsonReader.endObject()
		return PatchMessageRequest(
				accepted = accepted ?: throw Util.missingProperty("accepted", "accepted", jsonReader)
		)
	}

	override fun toJson(jsonWriter: JsonWriter, patchMessageRequest: PatchMessageRequest?) {
		if (patchMessageRequest == null) {
			throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
		}
		jsonWriter.beginObject()
		jsonWriter.name("accepted")
		longAdapter.toJson(jsonWriter, patchMessageRequest.accepted)
		jsonWriter.endObject()
	}

	/**
	 * 41 is the exact output length: 21 prefix characters, 19 for the class name and one
	 * parenthesis.
	 */
	override fun toString(): String = buildString(41) {
		append("GeneratedJsonAdapter(").append("PatchMessageRequest").append(')')
	}

}
