/*
 * Converts MessageRefEvent objects to and from JSON objects with keys type, id, time, completed
 * and item, where item holds the tasks list. fromJson collects values in any key order through
 * adapters obtained from Moshi at construction, then builds the event once the object closes.
 * toJson writes all five keys in a fixed order.
 */
package com.calnovex.patient.models.message

import com.calnovex.models.checklist.ChecklistTask
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class MessageRefEventJsonAdapter(moshi: Moshi) : JsonAdapter<MessageRefEvent>() {

	/**
	 * selectName returns the position of the matched key, and the branches in fromJson use the
	 * same numbers, so this order and those branches must change together.
	 */
	private val options: JsonReader.Options = JsonReader.Options.of("type",
			"id",
			"time",
			"completed",
			"item")

	private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
			emptySet(), "type")

	private val longAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType,
			emptySet(), "time")

	private val listOfChecklistTaskAdapter: JsonAdapter<List<ChecklistTask>?> =
			moshi.adapter(Types.newParameterizedType(List::class.java, ChecklistTask::class.java),
					emptySet(), "tasks")

	override fun fromJson(jsonReader: JsonReader): MessageRefEvent {
		jsonReader.beginObject()
		var type: String? = null
		var id: String? = null
		var time: Long? = null
		var completed: Long? = null
		var tasks: List<ChecklistTask>? = null
		while (jsonReader.hasNext()) {
			// An unrecognised key yields -1 and is skipped along with its value, so extra fields
			// do not make parsing fail.
			when (jsonReader.selectName(options)) {
				0 -> type = stringAdapter.fromJson(jsonReader) ?: throw Util.unexpectedNull("type",
						"type", jsonReader)
				1 -> id = stringAdapter.fromJson(jsonReader) ?: throw Util.unexpectedNull("id",
						"id", jsonReader)
				2 -> time = longAdapter.fromJson(jsonReader)
				3 -> completed = longAdapter.fromJson(jsonReader)
				4 -> tasks = listOfChecklistTaskAdapter.fromJson(jsonReader)
				-1 -> {
					// Unknown name, skip it.
					jsonReader.skipName()
					jsonReader.skipValue()
				}
			}
		}
		jsonReader.endObject()
		// type and id throw here when their keys never appeared, since explicit nulls already
		// threw inside the loop; time, completed and tasks simply stay null when absent.
		return MessageRefEvent(
				type = type ?: throw Util.missingProperty("type", "type", jsonReader),
				id = id ?: throw Util.missingProperty("id", "id", jsonReader),
				time = time,
				completed = completed,
				tasks = tasks
		)
	}

	override fun toJson(jsonWriter: JsonWriter, messageRefEvent: MessageRefEvent?) {
		if (messageRefEvent == null) {
			throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
		}
		jsonWriter.beginObject()
		jsonWriter.name("type")
		stringAdapter.toJson(jsonWriter, messageRefEvent.type)
		jsonWriter.name("id")
		stringAdapter.toJson(jsonWriter, messageRefEvent.id)
		jsonWriter.name("time")
		longAdapter.toJson(jsonWriter, messageRefEvent.time)
		jsonWriter.name("completed")
		longAdapter.toJson(jsonWriter, messageRefEvent.completed)
		jsonWriter.name("item")
		listOfChecklistTaskAdapter.toJson(jsonWriter, messageRefEvent.tasks)
		jsonWriter.endObject()
	}

	/**
	 * 37 is the exact output length: 21 characters of "GeneratedJsonAdapter(", 15 for
	 * "MessageRefEvent" and one closing parenthesis.
	 */
	override fun toString(): String = buildString(37) {
		append("GeneratedJsonAdapter(").append("MessageRefEvent").append(')')
	}

}
