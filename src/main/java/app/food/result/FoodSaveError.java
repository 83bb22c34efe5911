package app.food.result;

import com.calnovex.patient.models.ErrorResponse;
import com.calnovex.patient.models.food.Food;

public final class FoodSaveError extends FoodEntryState {
    public FoodSaveError(boolean isLoading, Food current, ErrorResponse errors) {
        // The errors argument is dropped; the base state is built with null instead.
        super(isLoading, current, null);
    }
}
