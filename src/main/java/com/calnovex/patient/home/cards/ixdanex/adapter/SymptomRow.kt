package com.calnovex.patient.home.cards.ixdanex.adapter

import app.ixdanex.rows.CardContent
import com.calnovex.patient.models.response.SymptomContent

/**
 * A symptom of the care plan: its content, the event logged for it (to edit), and how far its goal
 * is; the yes/no toggle shows until the symptom is logged with details or its goal is met.
 */
data class SymptomRow(
    val symptomContent: SymptomContent,
    val symptomIdToPatch: String?,
    val state: State,
    val title: String?,
    val subtitle: String?,
    val iconUrl: String?,
    val isAnimateYesNo: Boolean,
    val isAnimateTargetComplete: Boolean,
    val targetCompleteString: String?
) : CardContent() {
    /**
     * Where the symptom stands: not started, in progress either not experienced or without data,
     * or its goal met.
     */
    enum class State { NOT_STARTED, IN_PROGRESS_NOT_EXPERIENCED, IN_PROGRESS_NO_DATA, TARGET_ACHIEVED }
}
