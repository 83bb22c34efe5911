/*
 * Exposes the library version string through a companion property.
 */
package app.content2

class Version {
  companion object {
    val version: String
      get() = "0.11.0"
  }
}
