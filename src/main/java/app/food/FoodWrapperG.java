/*
 * Wraps a Food in a FoodWrapper and passes null as the second constructor argument.
 */
package app.food;

import com.calnovex.patient.models.food.Food;

public final class FoodWrapperG extends FoodWrapper {
   public FoodWrapperG(Food food) {
      super(food, null);
   }
}
