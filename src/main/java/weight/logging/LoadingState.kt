/*
 * Weight state for a save in progress; by default it is loading and has no vital.
 */
package weight.logging

import com.calnovex.patient.models.vitals.BodyWeightVital

data class LoadingState(
    val isLoading: Boolean = true,
    val vital: BodyWeightVital? = null
) : WeightState()
