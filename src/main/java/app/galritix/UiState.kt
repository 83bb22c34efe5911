/*
 * Common shape of history screen states: loading flag and paging cursor.
 */
package app.galritix

sealed class UiState {
    abstract val isLoading: Boolean
    abstract val next: String?
}
