package app.content

import app.api.PatientApi
import logging.Logger
import app.profile.common.ApiException
import com.calnovex.core.models.Doctor
import com.calnovex.patient.models.activities.ExerciseCategory
import com.calnovex.patient.models.activities.MindfulnessCategory
import com.calnovex.patient.models.activities.YogaCategory
import com.calnovex.patient.models.learn.ArticleCategory
import com.calnovex.patient.models.response.ContentResponse
import com.calnovex.patient.models.response.SymptomContent
import com.calnovex.utils.network.CachePolicy
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * Content data source: getUserContent combines cache-then-network,
 * while cache-first-on-exception tries cache first, falls back to network on exception.
 */
class ContentRemoteDataSourceImpl(private val apiService: PatientApi):
    ContentDataSource {

    override suspend fun getYogaCategories(userId: String): Flow<List<YogaCategory>> {
        TODO("Not yet implemented")
    }

    override fun getDoctors(): List<Doctor> {
        TODO("Not yet implemented")
    }

    override suspend fun getUserContent(userId: String, cachePolicy: CachePolicy): Flow<ContentResponse> {
        return when(cachePolicy) {
            // Emits exactly one response: the importedAssets result if that call succeeds,
            // otherwise a plain fetch, whatever exception the cached call ends with (a cache miss
            // answers 504).
            CachePolicy.CACHE_IF_EXCEPTION_NETWORK -> {
                flow {
                    // Only the call sits in the try, so an exception thrown by the collector is not
                    // caught here.
                    val response = try {
                        Logger.info("$cachePolicy Content fetch from cache")
                        apiService.getUserContent(userId, useLocalCache = true)
                    } catch (je: Exception) {
                        // Fall through to remote fetch below
                        null
                    }
                    if (response != null) {
                        emit(response)
                        // Returning here skips the plain fetch, so collectors never see two values
                        // on this path.
                        return@flow
                    }
                    Logger.info("$cachePolicy Content fetch from network")
                    val remoteResponse = apiService.getUserContent(userId)
                    emit(remoteResponse)
                }
            }

            CachePolicy.CACHE_THEN_NETWORK -> {
                flow {
                    // Normally emits two values, the importedAssets result first and then the
                    // plain result. If the second call fails after the first emit, the fallback
                    // adds another value, so collectors may see cached, then fallback. Only the
                    // calls sit in a try, so an exception thrown by the collector is not caught.
                    val cachedResponse = try {
                        Logger.info("$cachePolicy Content fetch from cache")
                        apiService.getUserContent(userId, useLocalCache = true)
                    } catch (e: Exception) {
                        null
                    }
                    // A failed cache call goes straight to the fallback below.
                    val networkResponse = if (cachedResponse == null) null else {
                        emit(cachedResponse)
                        try {
                            Logger.info("$cachePolicy Content fetch from network")
                            apiService.getUserContent(userId)
                        } catch (e: Exception) {
                            null
                        }
                    }
                    // Any failure falls back to a single network fetch
                    emit(networkResponse ?: apiService.getUserContent(userId).also {
                        // Logged only after the fallback succeeds. If the fallback throws, nothing
                        // is logged and the exception propagates.
                        Logger.error("Exception when trying to fetch from cache")
                    })
                }
            }

            CachePolicy.NETWORK_ONLY -> {
                // Logged when the flow is built, not when it is collected. The fetch itself runs
                // only on collection.
                Logger.info("$cachePolicy Content fetch from network")
                flow {
                    emit(apiService.getUserContent(userId))
                }
            }

        }
    }

    override suspend fun getExerciseCategories(userId: String): Flow<List<ExerciseCategory>> {
        TODO("Not yet implemented")
    }

    override suspend fun getMindfulnessCategories(userId: String): Flow<List<MindfulnessCategory>> {
        TODO("Not yet implemented")
    }

    override suspend fun getArticleCategories(
        userId: String,
        cachePolicy: CachePolicy
    ): Flow<List<ArticleCategory>> {
        TODO("Not yet implemented")
    }

    override suspend fun getSymptomContent(
        userId: String
    ): Flow<Pair<List<SymptomContent>, List<SymptomContent>>> {
        TODO("Not yet implemented")
    }

}
