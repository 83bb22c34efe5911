/*
 * Bowel record state holding a received response; loading defaults to false.
 */
package app.bowel.state

import com.calnovex.patient.models.bowel.Bowel

data class ResponseReceivedState(
    override val isLoading: Boolean = false,
    val response: Bowel
) : BowelRecordState()
