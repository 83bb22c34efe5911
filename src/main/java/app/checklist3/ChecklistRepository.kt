/*
 * Delegates checklist reads and merges to the remote data source. When caching is allowed,
 * getChecklists returns a flow that first emits the results of a cached request. It then emits the
 * results of a fresh request that skips the cache, so a collector can receive the cached list
 * before the current one.
 */
package app.checklist3

import com.calnovex.models.checklist.Checklist
import com.calnovex.models.checklist.ChecklistTask
import com.calnovex.models.checklist.MergedChecklist
import com.calnovex.patient.models.response.EventResponse
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.onCompletion
import logging.Logger

class ChecklistRepository(
    private val remoteDataSource: ChecklistRemoteDataSource
) : ChecklistApi {

    override suspend fun getChecklists(
        patientId: String,
        limit: Int?,
        from: Long?,
        to: Long?,
        type: String?,
        useCache: Boolean
    ): Flow<EventResponse<List<MergedChecklist>>> {
        // Without the cache, the remote flow is returned as is, with no second pass.
        if (!useCache) return remoteDataSource.getChecklists(patientId, limit, from, to, type, false)
        try {
            return flow {
                // The catch sits before onCompletion, so an error in the cached pass is only
                // logged and the flow still completes normally, which starts the uncached request.
                remoteDataSource.getChecklists(
                    patientId,
                    limit,
                    from,
                    to,
                    type,
                    useCache
                ).catch { Logger.log("Error in Cache") }.onCompletion {
                    // Afterwards the data is fetched again without the cache
                    remoteDataSource.getChecklists(patientId, limit, from, to, type, false)
                        .collect {
                            // Values from the uncached pass are emitted into the same outer flow
                            // after those from the cached pass.
                            emit(it)
                        }
                }.collect {
                    emit(it)
                }
            }
        } catch (e: Exception) {
            return remoteDataSource.getChecklists(patientId, limit, from, to, type, false)
        }
    }

    override suspend fun getChecklist(id: String, version: String, patientId: Long): Checklist? =
        remoteDataSource.getChecklist(id, version, patientId)

    override suspend fun mergeChecklist(id: String, version: String, tasks: List<ChecklistTask>): MergedChecklist =
        remoteDataSource.mergeChecklist(id, version, tasks)
}
