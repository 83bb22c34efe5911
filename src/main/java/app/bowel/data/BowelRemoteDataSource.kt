/*
 * Fetches a patient's bowel movement history and logs new entries through PatientApi. For history
 * it builds two requests and hands both, with the given CachePolicy, to callWithCacheStrategy,
 * which returns the result. Paging and time-range arguments go unchanged into both requests.
 */
package app.bowel.data

import app.api.PatientApi
import app.network.callWithCacheStrategy
import com.calnovex.patient.models.bowel.Bowel
import com.calnovex.utils.network.CachePolicy

class BowelRemoteDataSource(private val apiService: PatientApi) : BowelRepository {
    override suspend fun getHistory(
        patientId: String,
        limit: Int?,
        startTime: Long?,
        endTime: Long?,
        pageToken: String?,
        cachePolicy: CachePolicy
    ) = callWithCacheStrategy(
        cachePolicy,
        {
            // This request differs from the second only in asking the API to use its local cache.
            apiService.getBowelMovementHistory(
                patientId = patientId,
                limit = limit,
                start = startTime,
                end = endTime,
                next = pageToken,
                useLocalCache = true
            )
        },
        {
            apiService.getBowelMovementHistory(
                patientId = patientId,
                limit = limit,
                start = startTime,
                end = endTime,
                next = pageToken
            )
        }
    )

    override suspend fun saveBowel(bowel: Bowel, patientId: String) = apiService.logBowel(patientId, bowel)
}
