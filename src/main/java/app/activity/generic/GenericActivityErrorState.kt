/*
 * Screen state with only a loading flag, false by default.
 */
package app.activity.generic

data class GenericActivityErrorState(
  val isLoading: Boolean = false
) : StringResources()
