/*
 * Weight state after a successful save, holding the vital that the API returned.
 */
package weight.logging

import com.calnovex.patient.models.vitals.BodyWeightVital

data class ResponseReceivedState(val isLoading: Boolean = false,
                                 val vital: BodyWeightVital?): WeightState()
