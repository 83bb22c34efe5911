/*
 * Maps CategoryWithActivityList to a JSON object with the keys category and activities, and back.
 * fromJson reads both keys in any order into nullable locals and skips unknown keys. It builds the
 * object only once both keys are found, and toJson writes them in a fixed order.
 */
package com.calnovex.patient.models.activities

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class CategoryWithActivityListJsonAdapter(
  moshi: Moshi
) : JsonAdapter<CategoryWithActivityList>() {
  private val options: JsonReader.Options = JsonReader.Options.of("category", "activities")

  private val categoryAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "category")

  private val activitiesAdapter: JsonAdapter<List<GenericActivity>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, GenericActivity::class.java),
      emptySet(), "activities")

  
  override fun toString(): String = buildString(46) {
      append("GeneratedJsonAdapter(").append("CategoryWithActivityList").append(')') }

  override fun fromJson(reader: JsonReader): CategoryWithActivityList {
    var category: String? = null
    var activities: List<GenericActivity>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns the key's index in options, or -1 for any other name; a key that
      // repeats overwrites the earlier value.
      when (reader.selectName(options)) {
        // An explicit JSON null is rejected at once through unexpectedNull, which is kept apart
        // from a key that never appears.
        0 -> category = categoryAdapter.fromJson(reader) ?: throw Util.unexpectedNull("category",
              "category", reader)
        1 -> activities = activitiesAdapter.fromJson(reader) ?: throw Util.unexpectedNull("activities", "activities", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A missing key is reported through missingProperty, with category checked before activities.
    return CategoryWithActivityList(
        category = category ?: throw Util.missingProperty("category", "category", reader),
        activities = activities ?: throw Util.missingProperty("activities", "activities", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: CategoryWithActivityList?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("category")
    categoryAdapter.toJson(writer, value_.category)
    writer.name("activities")
    activitiesAdapter.toJson(writer, value_.activities)
    writer.endObject()
  }
}
