/*
 * Declares the suspend calls for activity history, the question list, submitting an activity and
 * logging a user action. Only getHistory returns a Flow; the others return once.
 */
package app.activity.repository

import com.calnovex.patient.models.PhysicalActivityQuestion
import com.calnovex.patient.models.activities.PhysicalActivity
import com.calnovex.patient.models.response.EventResponse
import kotlinx.coroutines.flow.Flow

/**
 * The activity data calls shared by ActivityRemoteDataSource and ActivityRepository.
 */
interface ComplianceInterval {
    /**
     * Only patientId and limit must be passed; the time range and query default to null, useCache
     * defaults to false, and patientId may be null here, unlike in the other calls.
     */
    suspend fun getHistory(
        patientId: String?,
        limit: Int?,
        startTime: Long? = null,
        endTime: Long? = null,
        query: String? = null,
        useCache: Boolean = false
    ): Flow<EventResponse<List<PhysicalActivity>>>

    /**
     * Returns the whole list in one result, not as a stream.
     */
    suspend fun getQuestions(patientId: String): List<PhysicalActivityQuestion>

    /**
     * Returns Any?, so callers cannot depend on a typed result.
     */
    suspend fun submitActivity(patientId: String, activity: PhysicalActivity): Any?

    suspend fun logUserActivity(type: String, value: String, id: String): Any?
}
