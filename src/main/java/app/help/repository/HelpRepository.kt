package app.help.repository

import com.calnovex.help.model.HelpResponse
import com.calnovex.utils.network.CachePolicy
import kotlinx.coroutines.flow.Flow

/** The help page's content for a patient, fetched as [cachePolicy] says. */
interface HelpRepository {
    /**
     * The patient id and policy are passed through; content arrives by collecting the Flow.
     */
    suspend fun getHelpCategoriesData(patientId: String, cachePolicy: CachePolicy): Flow<HelpResponse>
}
