/*
 * Carries the medication's validation errors to the form, with isLoading defaulting to false.
 */
package app.medication.addnew

import com.calnovex.patient.models.medication.Medication

data class ErrorState(override val isLoading: Boolean = false, val errors: List<Medication.ValidationError>) : AddMedicationState()
