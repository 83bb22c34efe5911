package app.food.result;

import com.calnovex.patient.models.food.Food;

public final class FoodHandled extends FoodEntryState {
    /**
     * State carrying the handled entry; the third base argument is always null.
     */
    public FoodHandled(boolean isLoading, Food current) {
        super(isLoading, current, null);
    }
}
