/*
 * Passes activity logging unchanged to the remote data source and returns its result.
 */
package app.activitylog.data

class ActivityLogRepository(private val remoteDataSource: ActivityLogRemoteDataSource) {

    suspend fun logActivity(patientId: String, activity: String) =
        remoteDataSource.logActivity(patientId, activity)
}
