/*
 * Declares an empty sealed class that has no members of its own.
 */
package food.list

sealed class FoodListConstants
