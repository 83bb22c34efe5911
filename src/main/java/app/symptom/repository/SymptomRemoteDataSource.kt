/*
 * Serves a patient's symptom events from PatientApi as a SymptomRepository. The two reads wrap one
 * API call in a cold flow, so the request runs when the flow is collected, not when the method
 * returns. The two writes call the API directly and return its SymptomEvent.
 */
package app.symptom.repository

import com.calnovex.patient.models.response.DataWithSymptomContentResponse
import com.calnovex.patient.models.response.PatchSymptomBody
import com.calnovex.patient.models.response.SymptomContent
import com.calnovex.patient.models.response.SymptomEvent
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.mapNotNull
import app.api.PatientApi

class SymptomRemoteDataSource(
    private val apiService: PatientApi,
) : SymptomRepository {
    override suspend fun getLastRecordedSymptoms(
        patientId: String,
        includeInactive: Boolean
    ): Flow<Map<String, SymptomEvent>> {
        // The flow emits once. mapNotNull drops a response whose lastEvent is null, so the
        // collector then gets no value and the flow just completes.
        return flow {
            emit(
                apiService.getLastSymptoms(
                    patientId = patientId,
                    useLocalCache = includeInactive
                )
            )
        }.mapNotNull { it.lastEvent }
    }
    
    override suspend fun getSolteTix(
        patientId: String,
        limit: Int?,
        startTime: Long?,
        endTime: Long?,
        query: String?,
        includeInactive: Boolean
    ): Flow<DataWithSymptomContentResponse<List<SymptomEvent>, SymptomContent>> {
         // Each collection repeats the request. query is passed as the next argument and
         // includeInactive as useLocalCache.
         return flow {
                emit(
                     apiService.getSymptomEvents(
                        patientId = patientId,
                        limit = limit,
                        start = startTime,
                        end = endTime,
                        next = query,
                        useLocalCache = includeInactive,
                     )
                )
            }
    }

    /**
     * Not declared in SymptomRepository, so callers need this concrete type.
     */
    suspend fun patchSymptom(
        body: PatchSymptomBody,
        symptomId: String,
        patientId: String
    ): SymptomEvent {
        return apiService.updateSymptom(
            patientId = patientId,
            eventId = symptomId,
            request = body
        )
    }

    suspend fun createSymptomEvent(
        event: SymptomEvent,
        patientId: String
    ): SymptomEvent {
        return apiService.addSymptomEvent(patientId, event)
    }
}
