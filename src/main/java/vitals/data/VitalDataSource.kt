package vitals.data

import app.vitals.history.ContentModel
import com.calnovex.patient.models.response.EventResponse
import com.calnovex.utils.network.CachePolicy
import kotlinx.coroutines.flow.Flow

/**
 * Source of the patient's vital events: one page of history, newest first, with the cursor of the
 * next page.
 */
interface VitalDataSource {
    /**
     * A null argument leaves that filter unset. Pass the previous page's next to get the following
     * page, or null for the first. cachePolicy has no default.
     */
    suspend fun getHistory(
        uid: String,
        limit: Int? = null,
        from: Long? = null,
        to: Long? = null,
        type: String? = null,
        next: String? = null,
        cachePolicy: CachePolicy
    ): Flow<EventResponse<List<ContentModel>>>
}
