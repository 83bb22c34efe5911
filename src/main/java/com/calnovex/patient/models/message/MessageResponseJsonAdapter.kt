/*
 * Converts MessageResponse to and from JSON. fromJson walks the object's keys and hands each value
 * to a list, content or string adapter taken from Moshi at construction. It skips unknown keys,
 * and only event is required, while the rest default to null. toJson writes all four keys in a
 * fixed order, using ref_event as the JSON name of refEvent.
 */
package com.calnovex.patient.models.message

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class MessageResponseJsonAdapter(moshi: Moshi) : JsonAdapter<MessageResponse>() {

	/**
	 * Order must match the numbered branches in fromJson, since selectName returns the position of
	 * the matched key.
	 */
	private val options: JsonReader.Options = JsonReader.Options.of("event",
			"content",
			"ref_event",
			"next")

	private val listOfMessageAdapter: JsonAdapter<List<Message>> =
			moshi.adapter(Types.newParameterizedType(List::class.java, Message::class.java),
					emptySet(), "event")

	private val messageContentAdapter: JsonAdapter<MessageContent?> =
			moshi.adapter(MessageContent::class.java, emptySet(), "content")

	private val listOfMessageRefEventAdapter: JsonAdapter<List<MessageRefEvent>?> =
			moshi.adapter(Types.newParameterizedType(List::class.java, MessageRefEvent::class.java),
					emptySet(), "refEvent")

	private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
			emptySet(), "next")

	override fun fromJson(jsonReader: JsonReader): MessageResponse {
		jsonReader.beginObject()
		var event: List<Message>? = null
		var content: MessageContent? = null
		var refEvent: List<MessageRefEvent>? = null
		var next: String? = null
		while (jsonReader.hasNext()) {
			when (jsonReader.selectName(options)) {
				// A JSON null for event fails here at once, before the object is even finished.
				0 -> event = listOfMessageAdapter.fromJson(jsonReader) ?: throw Util.unexpectedNull("event", "event", jsonReader)
				1 -> content = messageContentAdapter.fromJson(jsonReader)
				2 -> refEvent = listOfMessageRefEventAdapter.fromJson(jsonReader)
				3 -> next = stringAdapter.fromJson(jsonReader)
				-1 -> {
					// Unknown name, skip it.
					jsonReader.skipName()
					jsonReader.skipValue()
				}
			}
		}
		jsonReader.endObject()
		// A response without an event key throws, while missing content, ref_event or next keys
		// simply leave those properties null.
		return MessageResponse(
				event = event ?: throw Util.missingProperty("event", "event", jsonReader),
				content = content,
				refEvent = refEvent,
				next = next
		)
	}

	override fun toJson(jsonWriter: JsonWriter, messageResponse: MessageResponse?) {
		if (messageResponse == null) {
			throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
		}
		jsonWriter.beginObject()
		jsonWriter.name("event")
		listOfMessageAdapter.toJson(jsonWriter, messageResponse.event)
		jsonWriter.name("content")
		messageContentAdapter.toJson(jsonWriter, messageResponse.content)
		jsonWriter.name("ref_event")
		listOfMessageRefEventAdapter.toJson(jsonWriter, messageResponse.refEvent)
		jsonWriter.name("next")
		stringAdapter.toJson(jsonWriter, messageResponse.next)
		jsonWriter.endObject()
	}

	/**
	 * 37 is the exact output length: 21 characters of prefix, 15 for "MessageResponse" and the
	 * closing parenthesis.
	 */
	override fun toString(): String = buildString(37) {
		append("GeneratedJsonAdapter(").append("MessageResponse").append(')')
	}

}
