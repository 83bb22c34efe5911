/*
 * Sends a patient's activity text to the remote API, wrapped in a LogUserActivityRequest, and
 * returns the API call's result.
 */
package app.activitylog.data

import app.api.PatientApi
import com.calnovex.patient.models.request.LogUserActivityRequest

class ActivityLogRemoteDataSource(private val apiService: PatientApi) {
    suspend fun logActivity(patientId: String, activity: String) =
        apiService.logUserActivity(
            patientId,
            LogUserActivityRequest(activity)
        )
}
