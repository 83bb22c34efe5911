/*
 * Final FoodEntryState subtype that forwards the loading flag and current Food unchanged and adds
 * no state.
 */
package app.food.result;

import com.calnovex.patient.models.food.Food;

public final class FoodHandled extends FoodEntryState {
    /**
     * State carrying the handled entry.
     */
    public FoodHandled(boolean isLoading, Food current) {
        super(isLoading, current);
    }
}
