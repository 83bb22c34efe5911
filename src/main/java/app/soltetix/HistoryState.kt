/*
 * Shared shape of history states: grouped symptoms plus a nullable next string.
 */
package app.soltetix

sealed class HistoryState {
    abstract val symptoms: List<SolteTixByDate>?
    abstract val next: String?
}
