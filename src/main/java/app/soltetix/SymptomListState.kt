/*
 * Screen state listing the loaded days with the next-page cursor.
 */
package app.soltetix

data class SymptomListState(
    val isLoading: Boolean = false,
    override val symptoms: List<SolteTixByDate>?,
    var isFirstTime: Boolean = true,
    override val next: String?,
) : HistoryState()
