/*
 * Published before a fetch starts: loading is true, data is null and the requested cursor is kept.
 */
package app.dallanex

import com.calnovex.patient.models.water.DallaNexByDate

data class LoadingState(
    val isLoading: Boolean = true,
    val data: List<DallaNexByDate>? = null,
    override val next: String?,
) : DallaNexState()
