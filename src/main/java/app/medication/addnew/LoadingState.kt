/*
 * Marks a save or edit in progress; failures reuse it with isLoading false.
 */
package app.medication.addnew

data class LoadingState(override val isLoading: Boolean = true) : AddMedicationState()
