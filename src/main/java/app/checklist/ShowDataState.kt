package app.checklist

import com.calnovex.models.checklist.MergedChecklist

/**
 * Holds all loaded history, the cursor for the next page, and the newest page alone.
 */
data class ShowDataState(val totalHistory: List<MergedChecklist>, val next: String?, val newPage: List<MergedChecklist>?) : ViewState()
