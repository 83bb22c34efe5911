package support

/**
 * Sealed, so every subclass has to be declared in this package and module.
 */
sealed class ResultBase
