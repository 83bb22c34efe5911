/*
 * Dashboard payload: optional text, plus required progress entries, content maps and events typed
 * as the base LabeledEntry.
 */
package com.calnovex.patient.models.ixdanex

import com.squareup.moshi.JsonClass
import app.chart.model.LabeledEntry

@JsonClass(generateAdapter = true)
class IxdaNexDashboardResponse(
        val text: String?,
        val progress: List<IxdaNexProgress>,
        val content: IxdaNexContent,
        val event: List<LabeledEntry>
)
