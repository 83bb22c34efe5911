/*
 * Forwards each help-category request, with its patient id and cache policy, to
 * HelpRemoteDataSource and returns that Flow unchanged, adding no logic of its own.
 */
package app.help.repository

import com.calnovex.help.model.HelpResponse
import com.calnovex.utils.network.CachePolicy
import kotlinx.coroutines.flow.Flow

class HelpRepositoryImpl(private val dataSource: HelpRemoteDataSource) :
    HelpRepository {
    override suspend fun getHelpCategoriesData(
        patientId: String,
        cachePolicy: CachePolicy,
    ): Flow<HelpResponse> =
        dataSource.getHelpCategoriesData(patientId, cachePolicy = cachePolicy)
}
