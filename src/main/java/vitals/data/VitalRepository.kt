/*
 * Forwards every call to VitalRemoteDataSource with the arguments unchanged, adding no caching or
 * mapping of its own. It meets the VitalDataSource contract through getHistory.
 */
package vitals.data

import com.calnovex.utils.network.CachePolicy

class VitalRepository(private val remoteDataSource: VitalRemoteDataSource) :
    VitalDataSource {

    override suspend fun getHistory(
        uid: String,
        limit: Int?,
        from: Long?,
        to: Long?,
        type: String?,
        next: String?,
        cachePolicy: CachePolicy
    ) =
        remoteDataSource.getHistory(uid, limit, from, to, type, next, cachePolicy)

    /**
     * userId, startedAt and endedAt map by position to the data source's uid, from and to.
     */
    suspend fun getLastNDaysData(
        userId: String,
        startedAt: Long?,
        endedAt: Long?,
        cachePolicy: CachePolicy
    ) = remoteDataSource.getLastNDaysData(userId, startedAt, endedAt, cachePolicy)

    suspend fun getLastRecordedVitals(
        userId: String,
        cachePolicy: CachePolicy
    ) = remoteDataSource.getLastRecordedVitals(userId, cachePolicy)
}
