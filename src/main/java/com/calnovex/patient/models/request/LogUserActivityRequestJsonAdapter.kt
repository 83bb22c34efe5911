/*
 * Converts LogUserActivityRequest to and from a JSON object holding a single required string key,
 * type. fromJson skips any other key and throws when type is absent or null. toJson rejects a null
 * request and writes just the type key.
 */
package com.calnovex.patient.models.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class LogUserActivityRequestJsonAdapter(moshi: Moshi) : JsonAdapter<LogUserActivityRequest>() {

	private val options: JsonReader.Options = JsonReader.Options.of("type")

	private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
			emptySet(), "type")

	override fun fromJson(jsonReader: JsonReader): LogUserActivityRequest {
		jsonReader.beginObject()
		var type: String? = null
		// Keys can arrive in any order, and if type is repeated, each assignment overwrites the
		// previous one, so the last value wins.
		while (jsonReader.hasNext()) {
			when (jsonReader.selectName(options)) {
				0 -> type = stringAdapter.fromJson(jsonReader) ?: throw Util.unexpectedNull("type",
						"type", jsonReader)
				-1 -> {
					// Unknown name, skip it.
					jsonReader.skipName()
					jsonReader.skipValue()
				}
			}
		}
		jsonReader.endObject()
		return LogUserActivityRequest(
				type = type ?: throw Util.missingProperty("type", "type", jsonReader)
		)
	}

	override fun toJson(jsonWriter: JsonWriter, logUserActivityRequest: LogUserActivityRequest?) {
		if (logUserActivityRequest == null) {
			throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
		}
		jsonWriter.beginObject()
		jsonWriter.name("type")
		stringAdapter.toJson(jsonWriter, logUserActivityRequest.type)
		jsonWriter.endObject()
	}

	/**
	 * 44 is the exact output length: 21 prefix characters, 22 for the class name and one
	 * parenthesis.
	 */
	override fun toString(): String = buildString(44) {
		append("GeneratedJsonAdapter(").append("LogUserActivityRequest").append(')')
	}

}
