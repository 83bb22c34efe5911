/*
 * Declares the suspend contract for reading, searching, adding, updating and deleting food
 * entries. Each method may throw HttpException, which @Throws makes visible to callers in other
 * languages. getHistory alone returns a Flow of event responses, so its work happens when the flow
 * is collected.
 */
package api.food

import com.calnovex.patient.models.food.DeleteFoodResponse
import com.calnovex.patient.models.food.Food
import com.calnovex.patient.models.food.FoodSearchResult
import com.calnovex.patient.models.response.EventResponse
import retrofit2.HttpException
import kotlinx.coroutines.flow.Flow

/**
 * Implemented by FoodRemoteDataSource and by FoodRepository, which wraps it and delegates to it.
 */
interface FoodApi {

    /**
     * Callers must handle HttpException; the Kotlin side only declares it so callers from other languages
     * see the exception.
     */
    @Throws(HttpException::class)
    suspend fun getHistory(
        query: String,
        limit: Int?,
        fromTime: Long?,
        toTime: Long?,
        type: String,
        refresh: Boolean = false,
        next: String? = null
    ): Flow<EventResponse<List<Food>>>

    @Throws(HttpException::class)
    suspend fun searchFood(
        query: String,
        refresh: Boolean = false
    ): List<FoodSearchResult>

    @Throws(HttpException::class)
    suspend fun addFood(food: Food, date: String): Food

    @Throws(HttpException::class)
    suspend fun updateFood(food: Food, date: String, foodId: String): Food

    @Throws(HttpException::class)
    suspend fun deleteFood(date: String, foodId: String, refresh: Boolean): DeleteFoodResponse

}
