/*
 * Fetches a patient's message page directly from PatientApi, passing startTime, endTime and cursor
 * as the start, end and next arguments. Null filters are passed through unchanged.
 */
package app.message.data

import app.api.PatientApi
import com.calnovex.patient.models.message.MessageResponse

class MessageRemoteDataSource(private val apiService: PatientApi) : MessageApi {
    override suspend fun getMessages(
        patientId: String,
        limit: Int?,
        startTime: Long?,
        endTime: Long?,
        cursor: String?
    ): MessageResponse {
        return apiService.getMessages(
            patientId,
            limit = limit,
            start = startTime,
            end = endTime,
            next = cursor
        )
    }
}
