/*
 * Root type for the states of the blood-pressure logging screen.
 */
package app.bloodpressure

sealed class BloodPressureState
