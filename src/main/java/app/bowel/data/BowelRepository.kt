package app.bowel.data

import com.calnovex.patient.models.bowel.Bowel
import com.calnovex.patient.models.response.EventResponse
import com.calnovex.utils.network.CachePolicy
import kotlinx.coroutines.flow.Flow

/**
 * Bowel movement records: pages of the history (by time window or by the previous page's cursor)
 * and saving one record. The Kotlin form of BowelRepository.java.
 */
interface BowelRepository {
    suspend fun getHistory(
        patientId: String,
        limit: Int? = null,
        startTime: Long? = null,
        endTime: Long? = null,
        pageToken: String? = null,
        cachePolicy: CachePolicy = CachePolicy.NETWORK_ONLY
    ): Flow<EventResponse<List<Bowel>>>

    suspend fun saveBowel(bowel: Bowel, patientId: String): Bowel
}
