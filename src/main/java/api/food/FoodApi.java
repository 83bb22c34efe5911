/*
 * Declares food-log operations in the Kotlin coroutine calling convention: each takes a
 * Continuation and returns either its result or a marker that the call suspended. getHistory
 * yields a Flow of event responses holding food lists, and searchFood returns a plain list of
 * matches. addFood and updateFood return a single Food, and deleteFood returns a delete response.
 * The defaults class covers searchFood, getHistory and deleteFood, putting null or false in place
 * of each argument flagged as omitted in a bit mask before calling the interface method.
 */
package api.food;

import com.calnovex.patient.models.food.DeleteFoodResponse;
import com.calnovex.patient.models.food.Food;
import com.calnovex.patient.models.food.FoodSearchResult;
import com.calnovex.patient.models.response.EventResponse;

import java.util.List;

import kotlinx.coroutines.flow.Flow;

import kotlin.coroutines.Continuation;

public interface FoodApi {
    Object getHistory(String id, Integer limit, Long from, Long to, String filter, boolean refresh, Continuation<? super Flow<EventResponse<List<Food>>>> continuation);

    Object searchFood(String query, boolean refresh, Continuation<? super List<FoodSearchResult>> continuation);

    Object addFood(Food food, String id, Continuation<? super Food> continuation);

    Object updateFood(Food food, String id, String foodId, Continuation<? super Food> continuation);

    Object deleteFood(String id, String foodId, boolean refresh, Continuation<? super DeleteFoodResponse> continuation);

    public static final class FoodApiDefaults {
        public static Object searchFood$default(
                FoodApi foodApi,
                String query,
                boolean refresh,
                d_2 continuation,
                int mask,
                Object handler
        ) {
            if (handler != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: searchFood");
            }
            // Bit 2 marks refresh as omitted and makes it false; query is always forwarded
            // unchanged.
            return foodApi.searchFood(query, (mask & 2) != 0 ? false : refresh, continuation);
        }

        public static Object getHistory$default(
                FoodApi foodApi,
                String id,
                Integer limit,
                Long from,
                Long to,
                String filter,
                boolean refresh,
                d_2 continuation,
                int mask,
                Object handler
        ) {
            if (handler != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getHistory");
            }
            // Bits 2, 4, 8 and 16 replace limit, from, to and filter with null, and bit 32 forces
            // refresh to false; bit 1 is never read, so id always passes through. With mask 12
            // (4+8), only from and to become null.
            return foodApi.getHistory(id, (mask & 2) != 0 ? null : limit, (mask & 4) != 0 ? null : from, (mask & 8) != 0 ? null : to, (mask & 16) != 0 ? null : filter, (mask & 32) != 0 ? false : refresh, continuation);
        }

        public static Object deleteFood$default(
                FoodApi foodApi,
                String id,
                String foodId,
                boolean refresh,
                d_2 continuation,
                int mask,
                Object handler
        ) {
            if (handler != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: deleteFood");
            }
            // Only bit 4, the third parameter, is read, and it sets refresh to false; id and
            // foodId are always passed unchanged.
            return foodApi.deleteFood(id, foodId, (mask & 4) != 0 ? false : refresh, continuation);
        }
    }
}
