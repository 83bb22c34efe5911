/*
 * Base state for the history screen, carrying the next-page cursor.
 */
package medication.history

sealed class ScheduleState {
    abstract val next: String?
}
