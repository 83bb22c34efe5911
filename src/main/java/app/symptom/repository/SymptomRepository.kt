package app.symptom.repository

import com.calnovex.patient.models.response.DataWithSymptomContentResponse
import com.calnovex.patient.models.response.SymptomContent
import com.calnovex.patient.models.response.SymptomEvent
import kotlinx.coroutines.flow.Flow

/**
 * The symptom reads shared by SymptomRemoteDataSource and SymptomRepository2. The last flag asks
 * for the locally cached answer as well.
 */
interface SymptomRepository {

    /**
     * The nullable filters are sent only when set. With merged true the flow may emit more than
     * once, the cached answer alongside the fetched one.
     */
    suspend fun getSolteTix(
        patientId: String,
        limit: Int? = null,
        startTime: Long? = null,
        endTime: Long? = null,
        query: String? = null,
        merged: Boolean = false
    ): Flow<DataWithSymptomContentResponse<List<SymptomEvent>, SymptomContent>>

    /**
     * The merged flag works as in getSolteTix. The map's keys are Strings whose meaning is set by
     * the implementation.
     */
    suspend fun getLastRecordedSymptoms(
        patientId: String,
        merged: Boolean = false
    ): Flow<Map<String, SymptomEvent>>
}
