package app.vitals.history

/**
 * Base of the protocol entries of a vital, told apart by their type ("message", "select").
 */
abstract class VitalHistoryBase() {
    abstract val type: String
}
