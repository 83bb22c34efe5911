/*
 * Final FoodEntryState subtype taking an ErrorResponse; the superclass receives only the loading
 * flag and current Food.
 */
package app.food.result;

import com.calnovex.patient.models.ErrorResponse;
import com.calnovex.patient.models.food.Food;

public final class FoodSyncError extends FoodEntryState {
    /**
     * The errors argument is not kept.
     */
    public FoodSyncError(boolean isLoading, Food current, ErrorResponse errors) {
        super(isLoading, current);
    }
}
