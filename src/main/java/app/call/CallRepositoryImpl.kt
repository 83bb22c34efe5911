/*
 * Implements MeetingRepository by passing each call, with its arguments unchanged, to the matching
 * PatientApi method and returning that result.
 */
package app.call

import app.api.PatientApi
import app.meeting.MeetingRepository
import com.calnovex.patient.models.PatchUserRequest

/** The meeting calls of the patient API. */
class CallRepositoryImpl(private val api: PatientApi) : MeetingRepository {
    override suspend fun getMeeting(userId: String) = api.getMeeting(userId)

    override suspend fun updateUser(userId: String, request: PatchUserRequest) = api.updateUser(userId, request)
}
