/*
 * Implements MessageApi by forwarding its one call to MessageRemoteDataSource unchanged, with no
 * caching or fallback, so results and exceptions come straight from the remote source.
 */
package app.message.data

import com.calnovex.patient.models.message.MessageResponse

class MessageRepository(
    private val remoteDataSource: MessageRemoteDataSource
) : MessageApi {
    override suspend fun getMessages(
        patientId: String,
        limit: Int?,
        startTime: Long?,
        endTime: Long?,
        cursor: String?
    ): MessageResponse {
        return remoteDataSource.getMessages(patientId, limit, startTime, endTime, cursor)
    }
}
