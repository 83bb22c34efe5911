/*
 * Final FoodEntryState subtype whose constructor forwards the loading flag and current Food and
 * adds nothing else.
 */
package app.food.result;

import com.calnovex.patient.models.food.Food;

public final class FoodProcessed extends FoodEntryState {
    /**
     * State carrying the processed entry.
     */
    public FoodProcessed(boolean isLoading, Food current) {
        super(isLoading, current);
    }
}
