/*
 * Section state that defaults to loading, with no vital history yet.
 */
package app.vitals.ui

import com.calnovex.patient.models.vitals.VitalHistoryByDate

data class LoadingState(val isLoading: Boolean= true,
                        val data: List<VitalHistoryByDate>?=null,override val next:String?
):SectionItem()
