/*
 * Abstract base type for the values carried by RouterViewModel.routeState.
 */
package app.router

abstract class RouterState
