/*
 * Chooses how activity history is loaded and forwards every other call to ActivityRemoteDataSource
 * unchanged. Without the cache, the caller gets the plain remote flow. With it, the caller gets
 * one flow that first replays the cached response and then the freshly fetched one, so collectors
 * should expect up to two emissions in that order.
 */
package app.activity.repository

import com.calnovex.patient.models.PhysicalActivityQuestion
import com.calnovex.patient.models.activities.PhysicalActivity
import com.calnovex.patient.models.response.EventResponse
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.onCompletion
import logging.Logger

class ActivityRepository(private val remoteDataSource: ActivityRemoteDataSource) :
    ComplianceInterval {
    override suspend fun getHistory(
        patientId: String?,
        limit: Int?,
        startTime: Long?,
        endTime: Long?,
        query: String?,
        useCache: Boolean
    ): Flow<EventResponse<List<PhysicalActivity>>> {
        if (!useCache) {
            // Leaves out useCache, so the interface's default for that parameter applies.
            return remoteDataSource.getHistory(
                patientId,
                limit,
                startTime,
                endTime,
                query
            )
        } else {

            try {
                // Emit the cached history first, then always follow with a fresh fetch.
                val response = flow {
                    val cache = remoteDataSource.getHistory(
                        patientId,
                        limit,
                        startTime,
                        endTime,
                        query,
                        useCache
                    )

                    // catch logs and swallows a failing cache read, so onCompletion still runs and
                    // the fresh fetch follows. For example, a cache error yields only the fresh
                    // response.
                    emitAll(cache.catch {
                        Logger.log("Error in Cache")
                    }.onCompletion {
                        // Emits into the same downstream collector after the cached flow ends,
                        // which keeps cached results ahead of fresh ones.
                        remoteDataSource.getHistory(
                            patientId,
                            limit,
                            startTime,
                            endTime,
                            query
                        ).collect {
                            emit(it)
                        }
                    })
                }
                return response

            } catch (e: Exception) {
                // Falls back to the plain remote flow if building the combined flow throws.
                return remoteDataSource.getHistory(patientId, limit, startTime, endTime, query)
            }


        }
    }


    override suspend fun getQuestions(patientId: String): List<PhysicalActivityQuestion> {
        return remoteDataSource.getQuestions(patientId)
    }

    override suspend fun submitActivity(patientId: String, activity: PhysicalActivity): Any? {
        return remoteDataSource.submitActivity(patientId, activity)
    }

    override suspend fun logUserActivity(type: String, value: String, id: String) : Any? {
        return remoteDataSource.logUserActivity(type, value, id)
    }

}
