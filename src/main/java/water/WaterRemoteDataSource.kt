/*
 * Serves water entries straight from the patient API, with each call mapped to one API request.
 * getLastNDaysData turns a rolling time window into a cold flow that emits a single list. The
 * other methods return the API's response or saved entry as they are.
 */
package water

import calendar.WeekDates
import com.calnovex.patient.models.response.EventResponse
import com.calnovex.patient.models.water.WaterEntry
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import app.api.PatientApi

class WaterRemoteDataSource(
    private val apiService: PatientApi,
    private val dateUtils: WeekDates,
) : WaterRepository {

    override suspend fun getLastNDaysData(
        patientId: String,
        useCache: Boolean,
        days: Int,
    ): Flow<List<WaterEntry>> = flow {

        // Start is now minus days times WeekDates' day length: with days = 7 and a day of
        // 86,400,000 ms, start is 604,800,000 ms before now. Now is read again for end, so end can
        // be a few ms later.
        val response = apiService.getWaterEvents(
            patientId = patientId,
            start = System.currentTimeMillis() - (days * dateUtils.getDayMillis()),
            end = System.currentTimeMillis(),
            useLocalCache = useCache
        )

        // A null event list becomes an empty list, so every collection of this flow emits exactly
        // one list.
        val list: List<WaterEntry> = response.event ?: emptyList()

        emit(list)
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
        // Only a null filter gets a default, "water". Limit, time bounds, sort and useCache pass
        // through unchanged.
        return apiService.getWaterEvents(
            patientId,
            filter ?: "water",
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
        return apiService.logWater(patientId, entry)
    }

    override suspend fun getDallaNex(patientId: String, limit: Int?, date: String?): EventResponse<List<WaterEntry>> =
        apiService.getWaterEvents(patientId, limit = limit, next = date)
}
