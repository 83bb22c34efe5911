/*
 * Each history screen state exposes next, the key for the following page.
 */
package medication.schedule

sealed class HistoryState {

    abstract val next: String?
}
