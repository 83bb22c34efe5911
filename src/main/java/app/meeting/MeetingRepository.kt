package app.meeting

import com.calnovex.models.video.GetMeetingResponse
import com.calnovex.patient.models.PatchUserRequest

/** The user's current video meeting, and the user record the call screens update. */
interface MeetingRepository {
    suspend fun getMeeting(userId: String): GetMeetingResponse

    /**
     * The result is typed Any, so callers get no typed response.
     */
    suspend fun updateUser(userId: String, request: PatchUserRequest): Any
}
