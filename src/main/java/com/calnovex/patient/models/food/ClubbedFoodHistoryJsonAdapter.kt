/*
 * Converts ClubbedFoodHistory to and from a JSON object with keys date, history and isDaily. Each
 * value goes through an adapter obtained from Moshi once, when the adapter is constructed.
 * fromJson accepts the keys in any order, skips unknown ones, and builds the data class only after
 * all three are present. toJson writes the three keys in a fixed order.
 */
package com.calnovex.patient.models.food

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class ClubbedFoodHistoryJsonAdapter(moshi: Moshi) : JsonAdapter<ClubbedFoodHistory>() {

    /**
     * Key order here fixes the indexes selectName returns: 0 is date, 1 is history and 2 is
     * isDaily, so it must match the when branches below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("date", "history", "isDaily")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "date")

    private val historyAdapter: JsonAdapter<History> = moshi.adapter(Types.newParameterizedType(Map::class.java, MealCategory::class.java, Types.newParameterizedType(List::class.java, Food::class.java)), emptySet(), "history")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType!!, emptySet(), "isDaily")

    override fun toString(): String {
        // Capacity 40 is 21 + 18 + 1 characters, the exact length of the finished string.
        val description = StringBuilder(40)
            .append("GeneratedJsonAdapter(")
            .append("ClubbedFoodHistory")
            .append(')')
            .toString()
        return description
    }

    override fun fromJson(reader: JsonReader): ClubbedFoodHistory {
        reader.beginObject()

        var date: String? = null
        var history: History? = null
        var isDaily: Boolean? = null

        while (reader.hasNext()) {
            // Unknown keys give -1 and are skipped with their values; a repeated known key
            // overwrites the earlier value.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    date = stringAdapter.fromJson(reader)
                    // An explicit JSON null fails here at once, while an absent key is only caught
                    // after endObject.
                    if (date == null) {
                        throw Util.unexpectedNull("date", "date", reader)
                    }
                }
                1 -> {
                    history = historyAdapter.fromJson(reader)
                    if (history == null) {
                        throw Util.unexpectedNull("history", "history", reader)
                    }
                }
                2 -> {
                    isDaily = booleanAdapter.fromJson(reader)
                    if (isDaily == null) {
                        throw Util.unexpectedNull("isDaily", "isDaily", reader)
                    }
                }
            }
        }
        reader.endObject()

        // Checks run in field order, so for {"date":"d","isDaily":true} the date check passes and
        // the error reports history.
        if (date == null) {
            throw Util.missingProperty("date", "date", reader)
        }

        if (history == null) {
            throw Util.missingProperty("history", "history", reader)
        }

        if (isDaily == null) {
            throw Util.missingProperty("isDaily", "isDaily", reader)
        }

        return ClubbedFoodHistory(
            date = date,
            history = history,
            isDaily = isDaily
        )
    }

    override fun toJson(writer: JsonWriter, history: ClubbedFoodHistory?) {
        // A null value is refused rather than written as JSON null.
        history ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("date")
        stringAdapter.toJson(writer, history.date)
        writer.name("history")
        historyAdapter.toJson(writer, history.history)
        writer.name("isDaily")
        booleanAdapter.toJson(writer, history.isDaily)
        writer.endObject()
    }
}
