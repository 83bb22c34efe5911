package app.resources3

/**
 * Sealed, so every subclass carries a value string and must share this package and module.
 */
sealed class Validation(val value: String)
