/*
 * Final FoodEntryState subtype taking an ErrorResponse beside the loading flag and Food; only
 * those two go to the superclass.
 */
package app.food.result;

import com.calnovex.patient.models.ErrorResponse;
import com.calnovex.patient.models.food.Food;

public final class FoodRemoveError extends FoodEntryState {
    /**
     * The errors argument is discarded here.
     */
    public FoodRemoveError(boolean isLoading, Food current, ErrorResponse errors) {
        super(isLoading, current);
    }
}
