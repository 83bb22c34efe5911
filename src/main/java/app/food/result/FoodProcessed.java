package app.food.result;

import com.calnovex.patient.models.food.Food;

public final class FoodProcessed extends FoodEntryState {
    /**
     * State carrying the processed entry; the third base argument is always null.
     */
    public FoodProcessed(boolean isLoading, Food current) {
        super(isLoading, current, null);
    }
}
