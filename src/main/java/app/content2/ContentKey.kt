/*
 * Splits an id of the form prefix#modality into its parts, giving an empty prefix and no modality
 * for an empty id.
 */
package app.content2

class ContentKey(private val id: String) {
  val prefix: String
    get() = if (id.isEmpty()) {
      ""
    } else {
      id.split("#")[0]
    }

  val modality: Modality?
    get() = if (id.isEmpty()) {
      null
    } else {
      val splits = id.split("#")
      // Only an id with exactly one '#' yields a modality, so "a#content#x" gives null.
      if (splits.size == 2) Modality.fromValue(splits[1]) else null
    }

  fun hasModality(modality: Modality): Boolean {
    return this.modality == modality
  }

  companion object
}
