package surveys

/** The row the answered-questionnaire list shows at its end while the next page loads. */
object HistoryLoader {
    /**
     * Layout resource id of the loading row.
     */
    val loadingItem = R.layout.history_loading_item
}
