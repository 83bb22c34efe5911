/*
 * Sealed root of the loading and response states the view model emits.
 */
package nb

sealed class ViewState
