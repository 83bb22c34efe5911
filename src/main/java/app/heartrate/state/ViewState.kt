/*
 * Sealed base for the states that LogHeartRateViewModel posts to observers.
 */
package app.heartrate.state

sealed class ViewState
