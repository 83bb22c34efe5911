package app.soltetix

data class SymptomListState(
    override val isLoading: Boolean = false,
    override val symptoms: List<SolteTixByDate>?,
    var isFirstTime: Boolean = true,
    override val next: String?,
) : HistoryState()
