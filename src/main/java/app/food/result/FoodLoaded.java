/*
 * Final FoodEntryState subtype that passes the loading flag and current Food straight through,
 * adding no fields.
 */
package app.food.result;

import com.calnovex.patient.models.food.Food;

public final class FoodLoaded extends FoodEntryState {
    /**
     * State carrying the loaded entry.
     */
    public FoodLoaded(boolean isLoading, Food current) {
        super(isLoading, current);
    }
}
