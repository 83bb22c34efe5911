/*
 * Final FoodEntryState subtype holding the loading flag, the current Food and a list of
 * validation-error and integer pairs. The list is kept by reference, not copied.
 */
package app.food.result;

import com.calnovex.patient.models.food.Food;

import kotlin.Pair;

import java.util.List;

public final class FoodListResult extends FoodEntryState {
    private final List<Pair<Food.ValidationError, Integer>> foodPairs;

    /**
     * Takes a list of pairs of validation error and integer.
     */
    public FoodListResult(boolean isLoading, Food current,
                          List<? extends Pair<? extends Food.ValidationError, Integer>> foodPairs) {
        super(isLoading, current);
        // The double cast only narrows the wildcard type; generics are erased, so no element is
        // checked.
        @SuppressWarnings("unchecked")
        List<Pair<Food.ValidationError, Integer>> safeFoods = (List<Pair<Food.ValidationError, Integer>>) (List<?>) foodPairs;
        this.foodPairs = safeFoods;
    }
}
