/*
 * Converts HelpResponse to and from a JSON object whose only recognised key is help. The list
 * adapter is built once from the given Moshi; it turns each array element into a Help and back.
 * fromJson skips any other key and requires help to be present and non-null. toJson writes exactly
 * that one key.
 */
package com.calnovex.help.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class HelpResponseJsonAdapter(moshi: Moshi) : JsonAdapter<HelpResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of(
            "help")
    /**
     * The element type passed here is Help, so each array item is decoded through whatever adapter
     * Moshi holds for Help.
     */
    private val listOfHelpAdapter: JsonAdapter<List<Help>> =
            moshi.adapter(Types.newParameterizedType(List::class.java, Help::class.java), emptySet(), "help")

    override fun fromJson(reader: JsonReader): HelpResponse {
        return reader.run {
            var help: List<Help>? = null
            beginObject()
            while (hasNext()) {
                when (selectName(options)) {
                    // Null fails here, but an empty array is accepted and yields an empty list.
                    0 -> help = listOfHelpAdapter.fromJson(this) ?: throw Util.unexpectedNull("help", "help", reader)
                    -1 -> {
                        // Unknown name, skip it.
                        skipName()
                        skipValue()
                    }
                }
            }
            endObject()
            // Example: {"other":5} throws missingProperty, while {"help":[]} yields an empty help
            // list.
            HelpResponse(
                    help = help ?: throw Util.missingProperty("help", "help", reader)
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: HelpResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.run {
            beginObject()
            name("help")
            listOfHelpAdapter.toJson(this, value.help)
            endObject()
        }
    }

    /**
     * The capacity of 34 is the exact length of GeneratedJsonAdapter(HelpResponse).
     */
    override fun toString(): String = buildString(34) {
        append("GeneratedJsonAdapter(").append("HelpResponse").append(')')
    }
}
