/*
 * Wraps a remote symptom data source and passes each call straight through, except when a merged
 * read is requested. For merged event queries, it emits the merged stream first and then the
 * default stream. For the latest recorded symptoms, it runs both streams at the same time and
 * interleaves their maps. Errors from the merged stream are logged, so the default stream still
 * delivers.
 */
package app.symptom.repository

import logging.Logger
import com.calnovex.patient.models.response.DataWithSymptomContentResponse
import com.calnovex.patient.models.response.PatchSymptomBody
import com.calnovex.patient.models.response.SymptomContent
import com.calnovex.patient.models.response.SymptomEvent
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.asFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flattenMerge
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.onCompletion

class SymptomRepository2 (
    private val remoteDataSource: SymptomRemoteDataSource,
) : SymptomRepository {
    override suspend fun getSolteTix(
        symptomId: String,
        limit: Int?,
        startTime: Long?,
        endTime: Long?,
        sort: String?,
        merged: Boolean
    ): Flow<DataWithSymptomContentResponse<List<SymptomEvent>, SymptomContent>> {
        // A non-merged call leaves out the merged argument and returns the default source's flow
        // as it is.
        if (!merged) return remoteDataSource.getSolteTix(
            symptomId,
            limit, startTime, endTime, sort
        )
        return try {
            flow {
                // Once catch has logged a failure, the merged flow completes normally, so
                // onCompletion still runs and the default results follow.
                remoteDataSource.getSolteTix(
                    symptomId,
                    limit, startTime, endTime, sort, merged
                ).catch { Logger.e("Error in Cache") }
                    // once the merged source is done, follow up with the default source
                    .onCompletion {
                        // These emissions come after every merged result, so collectors see the
                        // merged data first and then the default data.
                        remoteDataSource.getSolteTix(
                            symptomId,
                            limit, startTime, endTime, sort
                        ).collect { emit(it) }
                    }
                    .collect { emit(it) }
            }
        } catch (ex: Exception) {
            remoteDataSource.getSolteTix(
                symptomId,
                limit, startTime, endTime, sort
            )
        }
    }

    suspend fun patchSymptom(
        body: PatchSymptomBody,
        componentId: String,
        profileId: String
    ): SymptomEvent = remoteDataSource.patchSymptom(
        body, componentId, profileId
    )

    override suspend fun getLastRecordedSymptoms(
        recordKey: String,
        merged: Boolean
    ): Flow<Map<String, SymptomEvent>> {
        if (!merged) return remoteDataSource.getLastRecordedSymptoms(recordKey)
        // flattenMerge collects both flows concurrently, so the order between the two sources'
        // maps is not fixed.
        return arrayOf(
            remoteDataSource.getLastRecordedSymptoms(recordKey, merged).catch {
                Logger.e(it)
            },
            remoteDataSource.getLastRecordedSymptoms(recordKey)
        ).asFlow().flattenMerge()
    }

    suspend fun saveSymptomEvent(event: SymptomEvent, profileId: String): SymptomEvent {
        return remoteDataSource.createSymptomEvent(event, profileId)
    }

}
