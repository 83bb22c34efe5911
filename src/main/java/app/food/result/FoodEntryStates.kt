package app.food.result

import com.calnovex.patient.models.ErrorResponse
import com.calnovex.patient.models.food.Food

/** A food save, edit or delete is running. */
class FoodLoading(loading: Boolean, food: Food?) : FoodEntryState(loading, food)

/** The food passed validation. */
class FoodValid(loading: Boolean, food: Food?) : FoodEntryState(loading, food)

/** The food failed validation: each error with the message to show for it. */
class FoodListResult(loading: Boolean, food: Food?, val error: List<Pair<Food.ValidationError, Int>>) : FoodEntryState(loading, food)

/** The food was saved; [food] as the server returned it. */
class FoodLogged(loading: Boolean, food: Food?) : FoodEntryState(loading, food)

/** The edited food was saved. */
class FoodEdited(loading: Boolean, food: Food?) : FoodEntryState(loading, food)

/** The food was deleted. */
class FoodDeleted(loading: Boolean, food: Food?, val error: ErrorResponse?) : FoodEntryState(loading, food)

/** Saving failed; [error] is the server's error when it sent one. */
class FoodLogError(loading: Boolean, food: Food?, val error: ErrorResponse?) : FoodEntryState(loading, food)

/** Saving the edit failed. */
class FoodEditError(loading: Boolean, food: Food?, val error: ErrorResponse?) : FoodEntryState(loading, food)

/** Deleting failed. */
class FoodDeleteError(loading: Boolean, food: Food?, val error: ErrorResponse?) : FoodEntryState(loading, food)
