/*
 * Final FoodEntryState subtype whose constructor accepts an ErrorResponse but forwards only the
 * loading flag and current Food.
 */
package app.food.result;

import com.calnovex.patient.models.ErrorResponse;
import com.calnovex.patient.models.food.Food;

public final class FoodSaveError extends FoodEntryState {
    public FoodSaveError(boolean isLoading, Food current, ErrorResponse errors) {
        // The errors argument is dropped.
        super(isLoading, current);
    }
}
