/*
 * Sealed parent of the nav states posted through navState.
 */
package app.selterio

@Suppress("UNUSED")
sealed class SelteRioNavState
