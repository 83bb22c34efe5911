/*
 * Result of one page fetch: the day groups and next cursor, with null data after a failed fetch.
 */
package app.dallanex

import com.calnovex.patient.models.water.DallaNexByDate

data class LoadedState(
    val isLoading: Boolean = false,
    val data: List<DallaNexByDate>?,
    override val next: String?
) : DallaNexState() {
    override fun toString(): String {
        return "DefaultState(isLoading=$isLoading, data=$data, next=$next)"
    }
}
