package user.data

import com.calnovex.patient.models.PatchUserRequest

/**
 * Sends a partial update of the user record (PATCH /user/{id}).
 */
interface PatchUserSource {
    /**
     * Suspends until the call ends. The answer is untyped, so callers cast it or ignore it.
     */
    suspend fun patchUser(userId: String, request: PatchUserRequest): Any?
}
