/*
 * Converts Ticket to and from JSON, with the JSON key category_id standing for the categoryId
 * property. categoryId and text are required and non-null; phone and provider may be absent or
 * null. Values are gathered in locals while the keys are scanned, then checked after the object
 * closes.
 */
package com.calnovex.patient.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class TicketJsonAdapter(moshi: Moshi) : JsonAdapter<Ticket>() {
    private val options: JsonReader.Options = JsonReader.Options.of("category_id", "text", "phone",
            "provider")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
			"categoryId")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
			emptySet(), "phone")

    override fun fromJson(reader: JsonReader): Ticket {
        var categoryId: String? = null
        var text: String? = null
        var phone: String? = null
        var provider: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // Errors name both the property (categoryId) and the JSON key (category_id).
                0 -> categoryId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("categoryId",
						"category_id", reader)
                1 -> text = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("text", "text",
						reader)
                // phone and provider accept null or absence and stay null.
                2 -> phone = nullableStringAdapter.fromJson(reader)
                3 -> provider = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // fromJson does not call Ticket.validate, so a decoded ticket with empty text or a short
        // phone is still returned.
        return Ticket(
				categoryId = categoryId ?: throw Util.missingProperty("categoryId", "category_id",
						reader),
				text = text ?: throw Util.missingProperty("text", "text", reader),
				phone = phone,
				provider = provider
        )
    }

    /**
     * Writes all four keys in a fixed order, and a null ticket throws.
     */
    override fun toJson(writer: JsonWriter, value: Ticket?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("category_id")
        stringAdapter.toJson(writer, value.categoryId)
        writer.name("text")
        stringAdapter.toJson(writer, value.text)
        writer.name("phone")
        nullableStringAdapter.toJson(writer, value.phone)
        writer.name("provider")
        nullableStringAdapter.toJson(writer, value.provider)
        writer.endObject()
    }

    /**
     * 28 = 21 (prefix) + 6 (type name) + 1 (closing parenthesis).
     */
    override fun toString(): String = buildString(28) {
        append("GeneratedJsonAdapter(").append("Ticket").append(')')
    }
}
