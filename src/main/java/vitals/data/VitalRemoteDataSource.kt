/*
 * Fetches vital event data from PatientApi, passing callWithCacheStrategy the CachePolicy with two
 * versions of each request: one with useLocalCache = true and one without it. getHistory fulfils
 * the VitalDataSource contract. The other two calls map the resulting Flow to a single field and
 * drop null values.
 */
package vitals.data

import app.api.PatientApi
import app.network.callWithCacheStrategy
import com.calnovex.utils.network.CachePolicy
import kotlinx.coroutines.flow.mapNotNull

class VitalRemoteDataSource(private val apiService: PatientApi) :
    VitalDataSource {

    /**
     * A null type becomes "vital" in both lambdas, so history is never requested without a type.
     * limit, from, to and next pass through unchanged.
     */
    override suspend fun getHistory(
        uid: String,
        limit: Int?,
        from: Long?,
        to: Long?,
        type: String?,
        next: String?,
        cachePolicy: CachePolicy
    ) = callWithCacheStrategy(
        cachePolicy,
        { apiService.getVitalEvents(uid, limit = limit, start = from, end = to, type = type ?: "vital", next = next, useLocalCache = true) },
        { apiService.getVitalEvents(uid, limit = limit, start = from, end = to, type = type ?: "vital", next = next) }
    )


    /**
     * No limit or type is sent, so getVitalEvents falls back to its own parameter defaults. Only
     * non-null event values are emitted.
     */
    suspend fun getLastNDaysData(
        uid: String,
        from: Long?,
        to: Long?,
        cachePolicy: CachePolicy
    ) = callWithCacheStrategy(
        cachePolicy,
        {
            apiService.getVitalEvents(
                uid,
                start = from,
                end = to,
                useLocalCache = true
            )
        },
        {
            apiService.getVitalEvents(
                uid,
                start = from,
                end = to
            )
        }
    ).mapNotNull { it.event }

    /**
     * Emits only non-null lastEvent values, so a response without a last event is skipped rather
     * than passed on as null.
     */
    suspend fun getLastRecordedVitals(
        uid: String,
        cachePolicy: CachePolicy
    ) = callWithCacheStrategy(
        cachePolicy,
        {
            apiService.getLastVitals(
                uid,
                useLocalCache = true
            )
        },
        {
            apiService.getLastVitals(
                uid
            )
        }
    ).mapNotNull { it.lastEvent }
}
