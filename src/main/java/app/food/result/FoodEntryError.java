/*
 * Final FoodEntryState subtype that takes an ErrorResponse, yet passes only the loading flag and
 * current Food to its superclass.
 */
package app.food.result;

import com.calnovex.patient.models.ErrorResponse;
import com.calnovex.patient.models.food.Food;

public final class FoodEntryError extends FoodEntryState {
    public FoodEntryError(boolean isLoading, Food current, ErrorResponse errors) {
        // The errors argument is not stored.
        super(isLoading, current);
    }
}
