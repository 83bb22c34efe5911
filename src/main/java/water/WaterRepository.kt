/*
 * Declares how patient water entries are read and saved. The defaults differ by method.
 * getLastNDaysData bypasses the cache and covers seven days. fetchWaterEntries uses the cache and
 * sets no filter, limit, time bounds or sort, so implementations decide what a bare call returns.
 */
package water

import com.calnovex.patient.models.response.EventResponse
import com.calnovex.patient.models.water.WaterEntry
import kotlinx.coroutines.flow.Flow

interface WaterRepository {

    suspend fun getLastNDaysData(
        patientId: String,
        useCache: Boolean = false,
        days: Int = 7,
    ): Flow<List<WaterEntry>>

    suspend fun fetchWaterEntries(
        patientId: String,
        filter: String? = null,
        limit: Int? = null,
        startTime: Long? = null,
        endTime: Long? = null,
        sort: String? = null,
        useCache: Boolean = true
    ): EventResponse<List<WaterEntry>>

    /**
     * Returns the entry as the implementation gives it back after saving.
     */
    suspend fun saveWaterEntry(entry: WaterEntry,patientId: String): WaterEntry

    /** One page of the water history, newest first; [date] is the previous page's next cursor. */
    suspend fun getDallaNex(patientId: String, limit: Int?, date: String?): EventResponse<List<WaterEntry>>

}
