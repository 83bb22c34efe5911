/*
 * Declares the content reads for one user. Every read except getDoctors suspends and returns a
 * Flow, which the caller must collect from a coroutine to receive the lists or the response.
 * getDoctors returns a plain list and takes no user id. Only getUserContent and
 * getArticleCategories take a CachePolicy.
 */
package app.content

import com.calnovex.core.models.Doctor
import com.calnovex.patient.models.activities.ExerciseCategory
import com.calnovex.patient.models.activities.MindfulnessCategory
import com.calnovex.patient.models.activities.YogaCategory
import com.calnovex.patient.models.learn.ArticleCategory
import com.calnovex.patient.models.response.ContentResponse
import com.calnovex.patient.models.response.SymptomContent
import com.calnovex.utils.network.CachePolicy
import kotlinx.coroutines.flow.Flow

/** The patient's content (doctors, articles, activities, symptoms) as the backend serves it. */
interface ContentDataSource {
    suspend fun getYogaCategories(userId: String): Flow<List<YogaCategory>>

    fun getDoctors(): List<Doctor>

    suspend fun getUserContent(userId: String, cachePolicy: CachePolicy): Flow<ContentResponse>

    suspend fun getExerciseCategories(userId: String): Flow<List<ExerciseCategory>>

    suspend fun getMindfulnessCategories(userId: String): Flow<List<MindfulnessCategory>>

    suspend fun getArticleCategories(userId: String, cachePolicy: CachePolicy): Flow<List<ArticleCategory>>

    /**
     * The result pairs two lists of SymptomContent without naming either half, so implementations
     * and callers must agree on which list is first and which is second.
     */
    suspend fun getSymptomContent(userId: String): Flow<Pair<List<SymptomContent>, List<SymptomContent>>>
}
