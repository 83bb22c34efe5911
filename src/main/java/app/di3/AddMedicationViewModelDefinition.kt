package app.di3

import app.medication.addnew.AddMedicationViewModel
import medication.MedicationRepository
import org.koin.core.scope.Scope

/**
 * Adding a medication needs only the medication repository here.
 */
val AddMedicationViewModelDefinition: Scope.(ym.a_2) -> AddMedicationViewModel = { params ->
    AddMedicationViewModel(
        get<MedicationRepository>()
    )
}
