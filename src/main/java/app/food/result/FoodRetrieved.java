package app.food.result;

import com.calnovex.patient.models.food.Food;

public final class FoodRetrieved extends FoodEntryState {
    /**
     * State carrying the retrieved entry; the third base argument is always null.
     */
    public FoodRetrieved(boolean isLoading, Food current) {
        super(isLoading, current, null);
    }
}
