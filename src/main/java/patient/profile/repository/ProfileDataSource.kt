package patient.profile.repository

import com.calnovex.core.models.Doctor
import com.calnovex.patient.models.PatchUserRequest
import com.calnovex.patient.models.User
import kotlinx.coroutines.flow.Flow

/** The profile calls of the backend; [forced] asks for the stored copy of the answer. */
interface ProfileDataSource {
    /**
     * Has the same shape as ProfileRemoteDataSource under other names, but the two are unrelated
     * types, so neither can stand in for the other.
     */
    suspend fun updateUser(userId: String, request: PatchUserRequest): Any
    suspend fun getUser(userId: String, forced: Boolean = false): Flow<User>
    suspend fun logout(userId: String): Any
    suspend fun getDoctors(userId: String, forced: Boolean = false): Flow<List<Doctor>>
}

/** The profile as the screens read and change it; [ProfileRepository] serves it. */
interface ProfileRemoteDataSource {
    suspend fun patchUser(userId: String, request: PatchUserRequest): Any
    suspend fun getUser(userId: String, forceRefresh: Boolean = false): Flow<User>
    suspend fun deleteUser(userId: String): Any
    suspend fun getDoctors(userId: String, forceRefresh: Boolean = false): Flow<List<Doctor>>
}
