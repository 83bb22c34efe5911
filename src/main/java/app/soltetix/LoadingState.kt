/*
 * History state used while loading, which defaults to loading with no symptoms.
 */
package app.soltetix

data class LoadingState (
    val isLoading: Boolean = true,
    override val symptoms: List<SolteTixByDate>? = null,
    override val next: String?
): HistoryState()
