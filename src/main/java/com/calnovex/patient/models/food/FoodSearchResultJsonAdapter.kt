/*
 * Converts FoodSearchResult values to and from JSON objects with Moshi, using one cached adapter
 * per property type. fromJson takes keys in any order, matches each to an index in the options
 * table and passes its value to the adapter for that property. id and description are required and
 * the rest may be null or absent. toJson writes all eight properties in a fixed order through the
 * same adapters.
 */
package com.calnovex.patient.models.food

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class FoodSearchResultJsonAdapter(moshi: Moshi) : JsonAdapter<FoodSearchResult>() {
  /**
   * These indexes must match the branches of fromJson's when: 0 is foodClass and 7 is
   * servingSizeUnit, so reordering or inserting a name shifts every later case.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("foodClass", "id", "description",
      "brandOwner", "foodMeasures", "categoryName", "foodNutrients", "servingSizeUnit")

  private val foodClassAdapter: JsonAdapter<FoodSource?> = moshi.adapter(FoodSource::class.java,
      emptySet(), "foodClass")

  private val idAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "id")

  private val descriptionAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "description")

  /**
   * One String adapter serves brandOwner, categoryName and servingSizeUnit, since all three are
   * nullable strings with no annotations.
   */
  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "brandOwner")

  private val foodMeasuresAdapter: JsonAdapter<List<FoodMeasure>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, FoodMeasure::class.java),
      emptySet(), "foodMeasures")

  private val foodNutrientsAdapter: JsonAdapter<List<NutrientValue>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, NutrientValue::class.java),
      emptySet(), "foodNutrients")

  override fun fromJson(reader: JsonReader): FoodSearchResult {
    // Locals start null so that after the loop null means the key never appeared; a key repeated
    // in the input overwrites its earlier value.
    var foodClass: FoodSource? = null
    var id: Int? = null
    var description: String? = null
    var brandOwner: String? = null
    var foodMeasures: List<FoodMeasure>? = null
    var categoryName: String? = null
    var foodNutrients: List<NutrientValue>? = null
    var servingSizeUnit: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> foodClass = foodClassAdapter.fromJson(reader)
        // A null here fails at once through unexpectedNull, while a missing key is only caught
        // after the loop.
        1 -> id = idAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        2 -> description = descriptionAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("description", "description", reader)
        3 -> brandOwner = stringAdapter.fromJson(reader)
        4 -> foodMeasures = foodMeasuresAdapter.fromJson(reader)
        5 -> categoryName = stringAdapter.fromJson(reader)
        6 -> foodNutrients = foodNutrientsAdapter.fromJson(reader)
        7 -> servingSizeUnit = stringAdapter.fromJson(reader)
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Required fields are checked only here: for input {"id": 5}, id is set but description is
    // still null, so missingProperty throws naming description.
    return FoodSearchResult(
        foodClass = foodClass,
        id = id ?: throw Util.missingProperty("id", "id", reader),
        description = description ?: throw Util.missingProperty("description", "description",
            reader),
        brandOwner = brandOwner,
        foodMeasures = foodMeasures,
        categoryName = categoryName,
        foodNutrients = foodNutrients,
        servingSizeUnit = servingSizeUnit
    )
  }

  override fun toJson(writer: JsonWriter, value: FoodSearchResult?) {
    // A null top-level value is rejected instead of being written as JSON null.
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("foodClass")
    foodClassAdapter.toJson(writer, value.foodClass)
    writer.name("id")
    idAdapter.toJson(writer, value.id)
    writer.name("description")
    descriptionAdapter.toJson(writer, value.description)
    writer.name("brandOwner")
    stringAdapter.toJson(writer, value.brandOwner)
    writer.name("foodMeasures")
    foodMeasuresAdapter.toJson(writer, value.foodMeasures)
    writer.name("categoryName")
    stringAdapter.toJson(writer, value.categoryName)
    writer.name("foodNutrients")
    foodNutrientsAdapter.toJson(writer, value.foodNutrients)
    writer.name("servingSizeUnit")
    stringAdapter.toJson(writer, value.servingSizeUnit)
    writer.endObject()
  }

  /**
   * Capacity 38 is the exact label length: 21 characters for the prefix with its parenthesis, 16
   * for FoodSearchResult and 1 for the closing parenthesis.
   */
  override fun toString(): String = buildString(38) {
      append("GeneratedJsonAdapter(").append("FoodSearchResult").append(')')
   }
}
