/*
 * Wraps WaterRemoteDataSource and adds only a cache-then-network order to getLastNDaysData.
 * fetchWaterEntries, saveWaterEntry and getDallaNex forward their arguments unchanged and return
 * the data source's results as they are.
 */
package water

import com.calnovex.patient.models.response.EventResponse
import com.calnovex.patient.models.water.WaterEntry
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.onCompletion
import logging.Logger

class WaterRepository2(
    private val remoteDataSource: WaterRemoteDataSource
) : WaterRepository {

    override suspend fun getLastNDaysData(
        patientId: String,
        useCache: Boolean,
        days: Int,
    ): Flow<List<WaterEntry>> {
        // Without the cache, one uncached query is made. The data source's own default sends
        // useCache as false.
        return if (!useCache) {
            remoteDataSource.getLastNDaysData(patientId, days = days)
        } else {
            try {
                flow {
                    // Try cache first
                    val cacheFlow = remoteDataSource.getLastNDaysData(patientId, true, days)

                    // Collectors get the cached list first. When the cached flow ends,
                    // onCompletion runs an uncached query and emits its list. A normal run
                    // therefore yields two lists, cached and then fresh.
                    cacheFlow
                        .catch {
                            // The catch logs the error and swallows it, so the flow ends normally.
                            // onCompletion still fetches from the network, and only the fresh list
                            // is emitted.
                            Logger.error("Error in Cache")
                        }
                        .onCompletion {
                            // Then fetch from remote
                            remoteDataSource.getLastNDaysData(patientId, days = days)
                                .collect { emit(it) }
                        }
                        .collect { emit(it) }
                }
            } catch (e: Exception) {
                // If anything fails, fetch fresh data
                remoteDataSource.getLastNDaysData(patientId, days = days)
            }
        }

    }


    override suspend fun fetchWaterEntries(
        patientId: String,
        filter: String?,
        limit: Int?,
        startTime: Long?,
        endTime: Long?,
        sort: String?,
        useCache: Boolean
    ): EventResponse<List<WaterEntry>> {
        return remoteDataSource.fetchWaterEntries(
            patientId,
            filter,
            limit,
            startTime,
            endTime,
            sort,
            useCache
        )
    }

    override suspend fun saveWaterEntry(
        entry: WaterEntry,
        patientId: String
    ): WaterEntry {
        return remoteDataSource.saveWaterEntry(entry, patientId)
    }

    override suspend fun getDallaNex(patientId: String, limit: Int?, date: String?): EventResponse<List<WaterEntry>> =
        remoteDataSource.getDallaNex(patientId, limit, date)

}
