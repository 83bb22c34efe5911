package app.activity.generic

/**
 * Emitted while the yoga or exercise content loads.
 */
class LoadingState(val isLoading: Boolean = true) : StringResources()
