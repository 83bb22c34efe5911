package app.food

import com.calnovex.patient.models.food.Food

/** A quick-add save, edit or delete is running. */
class QuickFoodLoadingState(override val foodItem: Food?) : FoodWrapper(foodItem)

/** The quick-add food was saved; [foodItem] is the food as the server returned it. */
class QuickFoodLoggedState(override val foodItem: Food?) : FoodWrapper(foodItem)

/** The edited quick-add food was saved. */
class QuickFoodEditedState(override val foodItem: Food?) : FoodWrapper(foodItem)

/** The quick-add food was deleted. */
class QuickFoodDeletedState(override val foodItem: Food?) : FoodWrapper(foodItem)

/** Saving failed. */
class QuickFoodErrorState(override val foodItem: Food?) : FoodWrapper(foodItem)

/** Saving an edit failed. */
class QuickFoodEditErrorState(override val foodItem: Food?) : FoodWrapper(foodItem)

/** Deleting failed. */
class QuickFoodDeleteErrorState(override val foodItem: Food?) : FoodWrapper(foodItem)
