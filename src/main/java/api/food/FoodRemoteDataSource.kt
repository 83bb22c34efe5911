/*
 * Forwards each food operation to PatientApi and renames the parameters on the way: query becomes
 * patientId, foodId becomes eventId, and refresh becomes useLocalCache for history.
 */
package api.food

import com.calnovex.patient.models.food.DeleteFoodResponse
import com.calnovex.patient.models.food.Food
import com.calnovex.patient.models.food.FoodSearchResult
import com.calnovex.patient.models.response.EventResponse
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import app.api.PatientApi

class FoodRemoteDataSource(private val apiService: PatientApi) : FoodApi {

    /**
     * Returns a cold single-value flow, so getFoodEvents runs once per collection rather than when
     * getHistory is called, and a failing request surfaces to the collector.
     */
    override suspend fun getHistory(
        query: String,
        limit: Int?,
        fromTime: Long?,
        toTime: Long?,
        type: String,
        refresh: Boolean,
        next: String?
    ): Flow<EventResponse<List<Food>>> = flow {
        emit(
            apiService.getFoodEvents(
                patientId = query,
                limit = limit,
                start = fromTime,
                end = toTime,
                type = type,
                next = next,
                useLocalCache = refresh
            )
        )
    }

    override suspend fun searchFood(query: String, refresh: Boolean): List<FoodSearchResult> {
        return apiService.searchFood(
            query,
            refresh
        )
    }

    /**
     * PatientApi takes the date before the food, the reverse of this method's parameter order.
     */
    override suspend fun addFood(food: Food, date: String): Food {
        return apiService.addFood(
            date, food
        )
    }

    /**
     * The date and food stay positional on either side of the named eventId argument.
     */
    override suspend fun updateFood(food: Food, date: String, foodId: String): Food {
        return apiService.updateFood(
            date,
            eventId = foodId,
            food
        )
    }

    /**
     * Only date and foodId reach deleteFood on PatientApi.
     */
    override suspend fun deleteFood(
        date: String,
        foodId: String,
        refresh: Boolean
    ): DeleteFoodResponse {
        return apiService.deleteFood(
            date,
            eventId = foodId
        )
    }

}
