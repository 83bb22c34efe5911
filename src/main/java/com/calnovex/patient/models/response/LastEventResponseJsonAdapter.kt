/*
 * Converts LastEventResponse for one concrete T, which the caller supplies in types. The map
 * adapter for "last_event" is built from it once, and other keys are skipped.
 */
package com.calnovex.patient.models.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.lang.reflect.Type

class LastEventResponseJsonAdapter<T>(moshi: Moshi, types: Array<Type>) : JsonAdapter<LastEventResponse<T>>() {
    init {
        // T is the only type variable, so anything other than exactly one type fails at
        // construction.
        if (types.size != 1) throw IllegalArgumentException(StringBuilder().append("TypeVariable mismatch: Expecting 1 type for generic type variables [T], but received ").append(types.size).toString())
    }
    private val options: JsonReader.Options = JsonReader.Options.of("last_event")
    /**
     * types[0] stands for T: a value type X gives an adapter for Map<String, X>.
     */
    private val lastEventAdapter: JsonAdapter<Map<String, T>?> = moshi.adapter(Types.newParameterizedType(Map::class.java, String::class.java, types[0]), emptySet(), "lastEvent")
    override fun toString(): String = StringBuilder(39).append("GeneratedJsonAdapter(").append("LastEventResponse").append(')').toString()
    override fun fromJson(reader: JsonReader): LastEventResponse<T> {
        reader.beginObject()
        var lastEvent: Map<String, T>? = null
        while (reader.hasNext()) when (reader.selectName(options)) {
            -1 -> {
                reader.skipName()
                reader.skipValue()
            }
            0 -> lastEvent = lastEventAdapter.fromJson(reader)
        }
        reader.endObject()
        // If "last_event" was absent, the response holds a null lastEvent rather than raising an
        // error.
        return LastEventResponse(lastEvent)
    }

    /**
     * Null values are refused, just as in the HomeDashboard adapter.
     */
    override fun toJson(writer: JsonWriter, value: LastEventResponse<T>?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("last_event")
        lastEventAdapter.toJson(writer, value?.lastEvent)
        writer.endObject()
    }
}
