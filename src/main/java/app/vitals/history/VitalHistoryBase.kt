package app.vitals.history

/**
 * Sealed base with an empty constructor; its subclasses must share this package and module.
 */
sealed class VitalHistoryBase()
