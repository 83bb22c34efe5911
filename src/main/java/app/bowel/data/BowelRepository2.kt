/*
 * Implements BowelRepository by forwarding each call, with its arguments unchanged, to a
 * BowelRemoteDataSource. It adds no caching, mapping or error handling of its own.
 */
package app.bowel.data

import com.calnovex.patient.models.bowel.Bowel
import com.calnovex.patient.models.response.EventResponse
import com.calnovex.utils.network.CachePolicy
import kotlinx.coroutines.flow.Flow

class BowelRepository2(private val remoteDataSource: BowelRemoteDataSource) : BowelRepository {
    override suspend fun getHistory(
        patientId: String,
        limit: Int?,
        startTime: Long?,
        endTime: Long?,
        pageToken: String?,
        cachePolicy: CachePolicy
    ): Flow<EventResponse<List<Bowel>>> {
        // History comes back as a Flow of EventResponse, so callers collect it rather than getting
        // one result.
        return remoteDataSource.getHistory(
            patientId = patientId,
            limit = limit,
            startTime = startTime,
            endTime = endTime,
            pageToken = pageToken,
            cachePolicy = cachePolicy
        )
    }

    override suspend fun saveBowel(bowel: Bowel, patientId: String): Bowel {
        return remoteDataSource.saveBowel(bowel, patientId)
    }
}
