package app.checklist

/**
 * Base type for values published on historyLiveData, such as ShowDataState.
 */
sealed class ViewState
