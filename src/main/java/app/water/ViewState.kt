/*
 * Sealed, so a when over ViewState subclasses can be exhaustive.
 */
package app.water

sealed class ViewState
