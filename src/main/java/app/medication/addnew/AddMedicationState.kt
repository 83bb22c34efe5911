package app.medication.addnew

/**
 * What the add or edit medication screen shows: loading, a validation error or the saved result.
 */
sealed class AddMedicationState {
    /**
     * Each state says whether the loading indicator shows with it.
     */
    abstract val isLoading: Boolean
}
