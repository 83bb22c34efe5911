/*
 * Section state for vital history grouped by date, not loading by default.
 */
package app.vitals.ui

import com.calnovex.patient.models.vitals.VitalHistoryByDate

data class DefaultState(val isLoading: Boolean= false,
                        val data: List<VitalHistoryByDate>?, override val next: String?
):SectionItem()
