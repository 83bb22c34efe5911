/*
 * Pairs an amount with its Nutrient and defines value equality over both fields, read and written
 * through Moshi.
 */
package com.calnovex.patient.models.food

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class NutrientValue(
  val value: Float,
  val nutrient: Nutrient
) {

  override fun equals(other: Any?): Boolean {
    if (this === other) {
      return true
    }
    if (other !is NutrientValue) {
      return false
    }
    if (value != other.value) {
      return false
    }
    // This relies on Nutrient's data-class equality, so separately parsed copies with equal fields
    // compare equal.
    if (nutrient != other.nutrient) {
      return false
    }
    return true
  }

  /**
   * Combines both field hashes, weighting the amount's by 31.
   */
  override fun hashCode(): Int {
    return value.hashCode()*31 +
      nutrient.hashCode()
  }

  override fun toString(): String {
    return "NutrientValue(value=$value, nutrient=$nutrient)"
  }
}
