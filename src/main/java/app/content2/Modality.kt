/*
 * Maps the string form of a modality to its enum entry.
 */
package app.content2

enum class Modality(val value: String) {
  Content("content");

  companion object {
    /**
     * Returns null when no entry has that value.
     */
    fun fromValue(value: String) = Modality.values().find { it.value == value }
  }
}
