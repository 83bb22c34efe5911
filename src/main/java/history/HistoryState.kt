package history

/**
 * Sealed, so a when over the states needs no else branch.
 */
sealed class HistoryState

/** Every answered questionnaire read so far. */
data class HistoryContent(val items: List<HistoryItem>) : HistoryState()
