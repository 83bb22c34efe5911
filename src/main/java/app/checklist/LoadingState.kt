package app.checklist

/** The history is being fetched. */
object LoadingState : ViewState()
