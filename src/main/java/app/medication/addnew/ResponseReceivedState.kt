/*
 * Marks that a save, an edit, or an unchanged edit has finished.
 */
package app.medication.addnew

data class ResponseReceivedState(override val isLoading: Boolean = false) : AddMedicationState()
