package app.res

import app.vitals.history.ContentModel

/**
 * State of the vitals home: the last logged vital of each kind, keyed by the vital's id.
 */
sealed class LatestVitalsState {
    /**
     * May be null, so every reader must handle a missing map.
     */
    abstract val map: Map<String, ContentModel>?
}

/**
 * The last logged vitals, whether a load is running, and the vitals of the graph window.
 */
data class VitalHomeState(
    override val map: Map<String, ContentModel>?,
    val isLoading: Boolean,
    val list: MutableList<ContentModel>?
) : LatestVitalsState() {
    val lastLoggedVitals: Map<String, ContentModel>? get() = map
    /**
     * items and payload both return list itself, not a copy, so later changes to list show through
     * both.
     */
    val items: List<ContentModel>? get() = list
    val payload: List<ContentModel>? get() = list
}
