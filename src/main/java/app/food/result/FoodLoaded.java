package app.food.result;

import com.calnovex.patient.models.food.Food;

public final class FoodLoaded extends FoodEntryState {
    /**
     * State carrying the loaded entry; the third base argument is always null.
     */
    public FoodLoaded(boolean isLoading, Food current) {
        super(isLoading, current, null);
    }
}
