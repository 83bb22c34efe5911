/*
 * Builds an AddMedicationViewModel around the MedicationRepository resolved from the Koin scope,
 * ignoring any passed parameters.
 */
package app.di3

import app.medication.addnew.AddMedicationViewModel
import medication.MedicationRepository
import org.koin.core.scope.Scope

val AddMedicationViewModelDefinition: Scope.(org.koin.core.parameter.ParametersHolder) -> AddMedicationViewModel = { params ->
    AddMedicationViewModel(
        get<MedicationRepository>()
    )
}
