/*
 * Sealed root of the loading and response states posted by the weight-saving view model.
 */
package weight.logging

sealed class WeightState
