/*
 * Wraps FoodRemoteDataSource to add refresh handling to history and search, while add, update and
 * delete pass straight through. With refresh set, getHistory chains a read with useLocalCache on
 * ahead of one without it, all in one flow. With refresh set, searchFood starts a search with
 * refresh false in the background and returns one with refresh true. Without refresh, each makes
 * one plain call.
 */
package api.food

import com.calnovex.patient.models.food.DeleteFoodResponse
import com.calnovex.patient.models.food.Food
import com.calnovex.patient.models.food.FoodSearchResult
import com.calnovex.patient.models.response.EventResponse
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flattenConcat
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.launch
import retrofit2.HttpException
import logging.Logger

class FoodRepository(
    private val remoteDataSource: FoodRemoteDataSource
) : FoodApi {

    override suspend fun getHistory(
        query: String,
        limit: Int?,
        fromTime: Long?,
        toTime: Long?,
        type: String,
        refresh: Boolean,
        next: String?
    ): Flow<EventResponse<List<Food>>> {
        // Without refresh, the default false leaves useLocalCache off, so one request is made.
        if (!refresh) {
            return remoteDataSource.getHistory(query, limit, fromTime, toTime, type, next = next)
        }

        return try {
            // Errors from this flow are only logged so the other flow still emits
            val cachedFlow: Flow<EventResponse<List<Food>>> =
                remoteDataSource.getHistory(query, limit, fromTime, toTime, type, true, next = next).catch { e ->
                    Logger.error(e)
                }

            // Its errors are not caught, so they reach the collector after the first flow's value.
            val refreshedFlow: Flow<EventResponse<List<Food>>> =
                remoteDataSource.getHistory(query, limit, fromTime, toTime, type, next = next)

            // The cached answer first, then the fresh one, so the fresh one is shown last.
            return flowOf(cachedFlow, refreshedFlow).flattenConcat()

        } catch (e: HttpException) {
            // Only failures while *creating* the flows end up here,
            // not those while *collecting* them.
            return remoteDataSource.getHistory(query, limit, fromTime, toTime, type, next = next)
        }
    }

    override suspend fun searchFood(
        query: String,
        refresh: Boolean
    ): List<FoodSearchResult> {
        if (!refresh) {
            return remoteDataSource.searchFood(query)
        }
        return try {

            // The job is not bound to the caller's scope, so it keeps running after this method
            // returns, and its result is dropped. Any exception it throws is logged as a warning
            // instead of being propagated.
            GlobalScope.launch {
                try {
                    Logger.debug("Refresh start")
                    remoteDataSource.searchFood(query, false)
                    Logger.debug("Refresh end")
                } catch (e: Exception) {
                    Logger.warn("Exception inside Global Scope")
                }
            }

            Logger.debug("Return")
            // The caller receives this result, which is awaited while the background search may
            // still be running.
            return remoteDataSource.searchFood(query, true)
        } catch (e: HttpException) {
            remoteDataSource.searchFood(query, false)
        }
    }

    override suspend fun addFood(food: Food, date: String): Food {
        return remoteDataSource.addFood(food, date)
    }

    override suspend fun updateFood(
        food: Food,
        date: String,
        foodId: String
    ): Food {
        return remoteDataSource.updateFood(food, date, foodId)
    }

    override suspend fun deleteFood(
        date: String,
        foodId: String,
        refresh: Boolean
    ): DeleteFoodResponse {
        return remoteDataSource.deleteFood(date, foodId, refresh)
    }

}
