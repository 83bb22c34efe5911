/*
 * Final FoodEntryState subtype that hands its loading flag and current Food to the superclass
 * unchanged.
 */
package app.food.result;

import com.calnovex.patient.models.food.Food;

public final class FoodRetrieved extends FoodEntryState {
    /**
     * State carrying the retrieved entry.
     */
    public FoodRetrieved(boolean isLoading, Food current) {
        super(isLoading, current);
    }
}
