/*
 * Supplies a patient's help categories as a Flow by passing the cache policy and two request
 * lambdas to callWithCacheStrategy and returning the Flow it builds.
 */
package app.help.repository

import app.api.PatientApi
import app.network.callWithCacheStrategy
import com.calnovex.help.model.HelpResponse
import com.calnovex.utils.network.CachePolicy
import kotlinx.coroutines.flow.Flow

class HelpRemoteDataSource(private val apiService: PatientApi) : HelpRepository {
    override suspend fun getHelpCategoriesData(
        patientId: String,
        cachePolicy: CachePolicy,
    ): Flow<HelpResponse> =
        callWithCacheStrategy(
            cachePolicy,
            {
                // The first request sets useLocalCache to true; the second, below, leaves that
                // argument at its default.
                apiService.getHelp(
                    patientId,
                    useLocalCache = true,
                )
            },
            {
                apiService.getHelp(
                    patientId,
                )
            },
        )
}
