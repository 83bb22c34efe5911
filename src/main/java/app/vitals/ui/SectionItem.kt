/*
 * Declares a sealed base type whose subclasses each expose a nullable next string.
 */
package app.vitals.ui

sealed class SectionItem {
    abstract val next: String?
}
